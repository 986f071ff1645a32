/*
 * Lists scheduled class times grouped by course title. Each group shows its title only on its
 * first row, with the price per class hour added when a price is known for that course level.
 * Prices come from the constructor's list, keyed by course level id. Rows flagged as gifts show
 * the gift icon after the time text, and taps on the time are passed to a TimeClick set through
 * setTimeClick.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemCourseTimeBinding;
import com.tortatia.android.info.CourseTime;
import com.tortatia.android.model.CoursePriceModel;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseTimeAdapter extends QinTongBaseAdapter<ItemCourseTimeBinding, CourseTime> {
    /**
     * Maps course level id to price; a later list entry with the same id replaces an earlier one.
     */
    private Map<Integer, Double> priceMap = new HashMap<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Drawable giftDrawable;
    private TimeClick timeClick;

    public CourseTimeAdapter(Context context, List<CoursePriceModel.CoursePrice> priceList) {
        super(context);
        if (priceList != null && priceList.size() > 0) {
            for (CoursePriceModel.CoursePrice p : priceList) {
                priceMap.put(p.getCourseLvlId(), p.getPrice());
            }
        }
        giftDrawable = this.context.getResources().getDrawable(R.drawable.free_class);
        // setCompoundDrawables uses the drawable's current bounds, so they are set here once;
        // without them the icon would have zero size and not appear.
        giftDrawable.setBounds(0, 0, giftDrawable.getMinimumWidth(), giftDrawable.getMinimumHeight());
    }

    @Override
    public void setViewData(ItemCourseTimeBinding binding, final int position) {
        binding.setCourse(getItem(position));
        // Map Sunday-based day (0..6) to a Monday-first index
        int dayIndex = getItem(position).getCourseTime().getDay() == 0 ? 6 : getItem(position).getCourseTime().getDay() - 1;
        // Joins the class number with the formatted start time and the weekday name taken from
        // week_str at the Monday-first index; for example, day 3 picks index 2.
        binding.time.setText(context.getString(R.string.course_time_index, getItem(position).getCourseIndex()) + "   " + context.getString(R.string.course_time_text, sdf.format(getItem(position).getCourseTime()), context.getResources().getStringArray(R.array.week_str)[dayIndex]));
        Log.e("time-adapter", getItem(position).getCourse() + "couse");
        Log.e("time-adapter", priceMap + "priceMap");
        if (getItem(position).getCourse() != null && priceMap.containsKey(getItem(position).getCourse().getCourseLvlId())) {
            binding.title.setText(getItem(position).getCouseTitle() + "（￥" + String.valueOf(priceMap.get(getItem(position).getCourse().getCourseLvlId())) + "/课时）");
        } else {
            binding.title.setText(getItem(position).getCouseTitle());
        }
        // A row starts a new group when its title differs from the previous row's, so the list
        // must be ordered by course for the groups to stay together. A group's first row has a
        // white time background, and later rows alternate between white and grey by even or odd
        // position.
        if (position == 0 ||
                !TextUtils.equals(getItem(position).getCouseTitle(), getItem(position - 1).getCouseTitle())) {
            binding.title.setVisibility(View.VISIBLE);
            binding.time.setBackgroundColor(Color.WHITE);
        } else {
            binding.title.setVisibility(View.GONE);
            if (position % 2 == 0) {
                binding.time.setBackgroundColor(Color.WHITE);
            } else {
                binding.time.setBackgroundColor(Color.parseColor("#F1F3F3"));
            }
        }
        binding.time.setCompoundDrawables(null, null, getItem(position).isGift() ? giftDrawable : null, null);
        binding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeClick != null) {
                    timeClick.click(v, position, getItem(position));
                }
            }
        });
    }


    public void setTimeClick(TimeClick timeClick) {
        this.timeClick = timeClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_time;
    }

    public interface TimeClick {
        void click(View view, int pos, CourseTime courseTime);
    }
}
