/*
 * Binds lessons of a package to rows, filling in a placeholder teacher when none is assigned, and
 * wires the row tap, a start-lesson button and an inline requirements field. The row tap opens
 * lesson details, and the start button picks a live activity by lesson method. Finishing an edit
 * stores the text in the model and reports it with the lesson id through the Callback, if one is
 * set. The processing flag fixed at construction goes to every row binding.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.activity.course.LessonDetailActivity;
import com.tortatia.android.activity.course.LivePracticeActivity;
import com.tortatia.android.activity.course.LiveplayActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemPackageLessonBinding;
import com.tortatia.android.model.PackageLessonModel;
import com.tortatia.android.commom.LessonMethod;
import com.tortatia.android.constants.LeaveStatus;
import com.zero.commonLibrary.util.DeviceUtils;

public class PackageLessonAdapter extends QinTongBaseAdapter<ItemPackageLessonBinding, PackageLessonModel> {

    private boolean processing = true;
    private Callback callback;

    public PackageLessonAdapter(Context context, boolean processing) {
        super(context);
        this.processing = processing;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setViewData(final ItemPackageLessonBinding binding, final int position) {
        final PackageLessonModel model = getItem(position);

        binding.setProcessing(processing);
        // A teacherId of zero or less means no teacher. The placeholder name is written into the
        // list item itself before binding, so it stays on the model and is what the binding shows.
        if (getItem(position).getTeacherId() <= 0) {
            getItem(position).setTeacherName("系统推荐教师");
        }
        binding.setLesson(getItem(position));
        if (getItem(position).getTeacherId() <= 0) {
            binding.headPic.setImageResource(R.drawable.ic_default_head_pic);
        }
        // Only the first row gets a 30dp top padding; the others are set to 0 explicitly so a
        // reused view does not keep the first row's padding.
        binding.getRoot().setPadding(0, position == 0 ? DeviceUtils.dp2px(30) : 0, 0, 0);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lesson cannot be opened when both the teacher and the user leave statuses are
                // LEAVE.
                if (getItem(position).getLessonLeaveTeacherStatus() == LeaveStatus.LEAVE && getItem(position).getLessonLeaveUserStatus() == LeaveStatus.LEAVE) return;
                Intent intent = new Intent(context, LessonDetailActivity.class);
                intent.putExtra("package_lesson", getItem(position));
                context.startActivity(intent);
            }
        });

        binding.lessonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageLessonModel lesson = getItem(position);

                Intent intent = new Intent();
                // video2 opens LiveplayActivity, video1 opens LivePracticeActivity, and any other
                // method makes the button do nothing.
                if (lesson.getLessonMethod() == LessonMethod.video2) {
                    intent.setClass(context, LiveplayActivity.class);
                } else if (lesson.getLessonMethod() == LessonMethod.video1) {
                    intent.setClass(context, LivePracticeActivity.class);
                } else {
                    return;
                }
                intent.putExtra("lesson_id", lesson.getLessonId());
                // The course title and level title are joined with no separator.
                intent.putExtra("course", lesson.getCourseTitle() + lesson.getCourseLvlTitle());
                intent.putExtra("icon", lesson.getTeacherPicUrl());
                intent.putExtra("teacher", lesson.getTeacherName());
                intent.putExtra("package_id", lesson.getPackageId());
                context.startActivity(intent);
            }
        });

        // The watcher kept in the tag is removed before a new one is added, so a rebound row
        // carries only its own watcher.
        Object oldWatcher = binding.requires.getTag();
        if (oldWatcher instanceof TextWatcher) {
            binding.requires.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted by this change. Typing gives 1 and
                // hides the edit icon; deleting gives 0 and shows it again.
                if (count == 0) {
                    binding.iconEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.iconEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };
        binding.requires.addTextChangedListener(watcher);
        binding.requires.setTag(watcher);

        binding.requires.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
                    }
                    model.setRequires(v.getText().toString());
                    // The model keeps the edited text either way; only the report is skipped when
                    // no callback has been set.
                    if (callback != null) {
                        callback.updateRequires(model.getLessonId(), model.getRequires());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_package_lesson;
    }

    public interface Callback {
        void updateRequires(int lessonId, String requires);
    }
}
