/*
 * Click handler for a course item that picks a screen based on the logged-in user's trial lessons.
 * When a user is logged in and has used up the trial limit, it opens FragmentActivity on the
 * course-purchase fragment with the course and a normal lesson type; otherwise it shows a
 * CourseDialog for the course.
 */
package com.tortatia.android.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tortatia.android.activity.FragmentActivity;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.clickEvent.base.BaseClick;
import com.tortatia.android.commom.LessonType;
import com.tortatia.android.dialog.CourseDialog;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.constants.FragmentType;

/**
 *  课程的点击操作
 */
public class CourseClick extends BaseClick {
    private CourseModel model;
    private UserManager userManager;

    public CourseClick(Context context, CourseModel model) {
        super(context);
        this.model = model;
        this.userManager = new UserManager(context);
    }

    @Override
    public void onClick(View v) {
        // 登录了，试课用完了
        if (GlobalInfo.loginUserModel != null &&
                userManager.hasLogin() &&
                GlobalInfo.loginUserModel.getUser().getTryLessonCount() >= GlobalInfo.loginUserModel.getUser().getTryLessonLimitCount()) {

            // A trial count of 3 against a limit of 3 takes this branch, while 2 of 3 shows the
            // dialog instead.
            Intent intent = new Intent(context, FragmentActivity.class);
            intent.putExtra("jump_fragment", FragmentType.BUY_COURSE);
            intent.putExtra("course", model);
            intent.putExtra("LESSON_TYPE", LessonType.NORMAL);
            context.startActivity(intent);
        } else {
            CourseDialog courseDialog = new CourseDialog()
                    .setCourse(model);
            // The context must be a QinTongBaseActivity, because the dialog is shown on that
            // activity's support fragment manager under the tag "course".
            courseDialog.show(((QinTongBaseActivity) context).getSupportFragmentManager(), "course");
        }
    }
}
