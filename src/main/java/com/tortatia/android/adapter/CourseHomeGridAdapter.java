/*
 * Fills the home-screen course grid with at most eight cells: up to seven courses followed by a
 * More cell that opens the full course list. getItemCount and getItem together add the placeholder
 * cell. setViewData gives the last cell the adapter's own click handler and gives every other cell
 * a CourseClick for its course.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.callback.CourseClick;
import com.tortatia.android.databinding.ItemHomeCourseGridBinding;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.constants.FragmentType;

public class CourseHomeGridAdapter extends QinTongBaseAdapter<ItemHomeCourseGridBinding, CourseModel>
		implements View.OnClickListener {
	private CourseModel moreModel;

	public CourseHomeGridAdapter(Context context) {
		super(context);
		moreModel = new CourseModel();
		moreModel.setMore(true);
		moreModel.setNameEng("More");
	}

	@Override
	public void setViewData(ItemHomeCourseGridBinding binding, int position) {
		CourseModel model = getItem(position);

		binding.setCourse(model);

		if (!TextUtils.isEmpty(model.getColorTag())) {
			binding.setColor(Color.parseColor(model.getColorTag()));
		} else {
			binding.setColor(Color.RED);
		}

		// The last position is always the More cell, because getItemCount counts exactly one cell
		// past the courses shown.
		if (position == getItemCount() - 1) {
			binding.getRoot().setOnClickListener(this);
		} else {
			binding.getRoot().setOnClickListener(new CourseClick(context, model));
		}
	}

	@Override
	public int getItemCount() {
		// For example, 12 courses give 8 cells (7 courses plus More), 3 courses give 4 cells, and
		// an empty list hides the grid, including the More cell.
		if (dataList.size() >= 8) {
			return 8;
		} else if (dataList.size() > 0) {
			return dataList.size() + 1;
		}
		return 0;
	}

	// The 8th cell of a full grid, and positions past the data, return the "More" placeholder
	@Override
	public CourseModel getItem(int position) {
		if (dataList.size() >= 8) {
			if (position < 7) {
				return dataList.get(position);
			} else {
				return moreModel;
			}

		} else {
			if (position < dataList.size()) {
				return dataList.get(position);
			} else {
				return moreModel;
			}
		}
	}

	@Override
	public void onClick(View v) {
		ActivityUtils.jump(context, FragmentType.ALL_COURSE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_home_course_grid;
	}

}
