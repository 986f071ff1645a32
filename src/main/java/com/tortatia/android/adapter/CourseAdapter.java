/*
 * Lists courses, binding each model into the item_course row and attaching a CourseClick built
 * from the adapter's context and that row's course, so the tap action is handled by CourseClick.
 */
package com.tortatia.android.adapter;

import android.content.Context;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.callback.CourseClick;
import com.tortatia.android.databinding.ItemCourseBinding;
import com.tortatia.android.model.CourseModel;

public class CourseAdapter extends QinTongBaseAdapter<ItemCourseBinding, CourseModel> {
    public CourseAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemCourseBinding binding, final int position) {
        binding.setCourse(getItem(position));
        binding.getRoot().setOnClickListener(new CourseClick(context, getItem(position)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course;
    }
}
