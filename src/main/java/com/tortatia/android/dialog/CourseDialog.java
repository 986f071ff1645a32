/*
 * A course detail dialog from the support library, bound to the CourseModel given to setCourse.
 * The buy and trial buttons both first ask the host activity for a login check. If it passes, they
 * open FragmentActivity on the BUY_COURSE fragment with the course and a lesson type, then close
 * the dialog; the close button only closes. setCourse must be called before the view is created,
 * because onCreateView binds the model.
 */
package com.tortatia.android.dialog;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;
import com.tortatia.android.activity.FragmentActivity;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.databinding.DialogCourseBinding;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.constants.FragmentType;
import com.tortatia.android.commom.LessonType;

public class CourseDialog extends DialogFragment implements View.OnClickListener {

    private DialogCourseBinding binding;
    private CourseModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in, and with no parent.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_course, null, false);
        binding.close.setOnClickListener(this);
        binding.buyCourse.setOnClickListener(this);
        binding.tryCourse.setOnClickListener(this);
        binding.setCourse(model);
        // Touching outside no longer closes the dialog. Because cancelable is left at its default,
        // the back key still does.
        getDialog().setCanceledOnTouchOutside(false);
        return binding.getRoot();
    }

    public CourseDialog setCourse(CourseModel course) {
        this.model = course;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.close) {
            close();
        } else if (v == binding.buyCourse) {
            // The host must be a QinTongBaseActivity, or this cast throws. If checkLogin returns
            // false, the dialog stays open.
            if (((QinTongBaseActivity)getActivity()).checkLogin()) {
                Intent intent = new Intent(getActivity(), FragmentActivity.class);
                // Both buttons open the same fragment, BUY_COURSE. Only LESSON_TYPE differs: the buy
                // button sends NORMAL and the trial button sends TEST.
                intent.putExtra("jump_fragment", FragmentType.BUY_COURSE);
                intent.putExtra("course", model);
                intent.putExtra("LESSON_TYPE", LessonType.NORMAL);
                getActivity().startActivity(intent);
                close();
            }
        } else if (v == binding.tryCourse) {
            if (((QinTongBaseActivity)getActivity()).checkLogin()) {
                Intent intent = new Intent(getActivity(), FragmentActivity.class);
                intent.putExtra("jump_fragment", FragmentType.BUY_COURSE);
                intent.putExtra("course", model);
                intent.putExtra("LESSON_TYPE", LessonType.TEST);
                getActivity().startActivity(intent);
                close();
            }
        }
    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws when the
     * host's state is already saved, which can happen just after starting another activity.
     */
    private void close() {
        dismissAllowingStateLoss();
    }
}
