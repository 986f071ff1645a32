/*
 * Supplies tag views for a flow layout from a fixed array of tag models, inflating a new
 * data-bound item_course_tag view for each position with no view reuse.
 */
package com.tortatia.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.databinding.ItemCourseTagBinding;
import com.tortatia.android.model.TagModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class CourseTagAdapter extends TagAdapter<TagModel> {
    private LayoutInflater inflater;

    public CourseTagAdapter(Context context, TagModel[] datas) {
        super(datas);
        // The context must be an Activity, because its layout inflater is obtained by a cast.
        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public View getView(FlowLayout parent, int position, TagModel model) {
        ItemCourseTagBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_course_tag, null, false);
        binding.setTag(model);
        return binding.getRoot();
    }
}
