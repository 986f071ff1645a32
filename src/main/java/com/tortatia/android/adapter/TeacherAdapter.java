/*
 * Binds teachers to rows and opens TeacherDetailActivity with the tapped teacher. The picture
 * always opens the detail screen. A tap on the whole row goes to the caller's click listener when
 * one is set, with the teacher attached as the view's tag; otherwise it falls back to the same
 * detail screen.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.teacher.TeacherDetailActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemTeacherBinding;
import com.tortatia.android.model.TeacherModel;

public class TeacherAdapter extends QinTongBaseAdapter<ItemTeacherBinding,TeacherModel>{

    private View.OnClickListener clickListener;

    public TeacherAdapter(Context context){
        super(context);
    }

    @Override
    public void setViewData(final ItemTeacherBinding binding, final int position) {
        binding.setTeacher(getItem(position));
        binding.pic.setOnClickListener(new TeacherDetailClick(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener==null){
                    new TeacherDetailClick(position).onClick(v);
                }else{
                    // The tag is how the external listener learns which teacher was tapped, since
                    // it receives only the view.
                    v.setTag(getItem(position));
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setItemClick(View.OnClickListener clickListener){
        this.clickListener=clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_teacher;
    }

    /**
     * An inner class, so it can use the adapter's context and getItem; it looks the item up by
     * position when clicked, not at bind time.
     */
    class TeacherDetailClick implements View.OnClickListener{

        private int position;

        public TeacherDetailClick(int position){
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            Intent intent=new Intent(context, TeacherDetailActivity.class);
            intent.putExtra("teacher",getItem(position));
            context.startActivity(intent);
        }
    }

}
