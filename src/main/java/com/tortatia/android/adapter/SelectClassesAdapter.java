/*
 * Renders course levels as rows where the user adjusts lesson hours and toggles a buy selection.
 * The hour buttons write straight into the CourseLevelModel through HourListener. The buy button
 * flips the model's local_select flag and then reports the model to an optional
 * SelectClickListener. While a row is selected, its hour buttons are disabled and the hour text
 * turns grey, so the count is frozen once bought. For the TEST lesson type the hour buttons are
 * hidden altogether.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.commom.LessonType;
import com.tortatia.android.databinding.ItemSelectClassesBinding;
import com.tortatia.android.model.CourseLevelModel;

public class SelectClassesAdapter extends QinTongBaseAdapter<ItemSelectClassesBinding,CourseLevelModel> {

    /**
     * Fixed per adapter instance; only LessonType.TEST changes the row layout, by hiding the hour
     * buttons.
     */
    @LessonType.TYPE
    private int lessonType;

    private SelectClickListener selectClickListener;

    public SelectClassesAdapter(Context context,@LessonType.TYPE int lessonType) {
        super(context);
        this.lessonType=lessonType;
    }

    @Override
    public void setViewData(final ItemSelectClassesBinding binding, final int position) {
        binding.setLevel(getItem(position));
        binding.expandTextView.setText(context.getString(R.string.select_classes_level_content,getItem(position).getInfoContent()));
        binding.addHour.setOnClickListener(new HourListener(true,getItem(position),binding));
        binding.subHour.setOnClickListener(new HourListener(false,getItem(position),binding));
        // Button state is rebuilt from the model on every bind, so a recycled row shows this
        // item's selection and not the previous item's.
        binding.buy.setSelected(getItem(position).isLocal_select());
        binding.addHour.setEnabled(!binding.buy.isSelected());
        binding.subHour.setEnabled(!binding.buy.isSelected());
        if(binding.buy.isSelected()){
            binding.buy.setText(context.getResources().getString(R.string.select_classes_level_unbuy));
            binding.hour.setTextColor(context.getResources().getColor(R.color.grayless_text));
        }else{
            binding.buy.setText(context.getResources().getString(R.string.select_classes_level_buy));
            binding.hour.setTextColor(context.getResources().getColor(R.color.normal_text));
        }
        binding.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                if(v.isSelected()){
                    ((TextView)v).setText(context.getResources().getString(R.string.select_classes_level_unbuy));
                    binding.addHour.setEnabled(false);
                    binding.subHour.setEnabled(false);
                    binding.hour.setTextColor(context.getResources().getColor(R.color.grayless_text));
                }else{
                    ((TextView)v).setText(context.getResources().getString(R.string.select_classes_level_buy));
                    binding.addHour.setEnabled(true);
                    binding.subHour.setEnabled(true);
                    binding.hour.setTextColor(context.getResources().getColor(R.color.normal_text));
                }
                // Negates the model flag rather than copying v.isSelected(). The two stay in step
                // only because the button was set from the model during binding. The listener runs
                // after the flip, so it sees the new state.
                getItem(position).setLocal_select(!getItem(position).isLocal_select());
                if(selectClickListener!=null)selectClickListener.select(getItem(position));
            }
        });
        if(lessonType==LessonType.TEST){
            binding.addHour.setVisibility(View.GONE);
            binding.subHour.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_classes;
    }

    /**
     * Captures the model and binding at bind time, so each click edits that item and refreshes its
     * hour label directly, without notifying the adapter. Decrement stops at zero: a minus click
     * at 0 leaves 0 and just rewrites the text.
     */
    static class HourListener implements View.OnClickListener {
        private boolean isAdd;
        private CourseLevelModel model;
        private ItemSelectClassesBinding binding;

        public HourListener(boolean isAdd, CourseLevelModel model,ItemSelectClassesBinding binding) {
            this.isAdd = isAdd;
            this.model = model;
            this.binding=binding;
        }

        @Override
        public void onClick(View v) {
            if (isAdd) {
                model.setLessonHrsCount(model.getLessonHrsCount()+1);
            }else if(model.getLessonHrsCount()>0){
                model.setLessonHrsCount(model.getLessonHrsCount()-1);
            }
            binding.hour.setText(String.valueOf(model.getLessonHrsCount()));
        }
    }

    public void setSelectClickListener(SelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    /**
     * Called after each buy toggle with the level whose local_select has just been flipped.
     */
    public interface SelectClickListener{
        void select(CourseLevelModel course);
    }
}
