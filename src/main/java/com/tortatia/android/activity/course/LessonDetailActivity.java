/*
 * Shows one lesson and lets the user act on it, after being launched with a PackageLessonModel
 * extra. onCreate requests the lesson detail, and the asynchronous result arrives in onSuccess.
 * onSuccess stores the model, binds it to the layout, fills the picture pager and the homework
 * grid, and derives the states of the buttons. Clicks call PackageManager for leave, time edits,
 * accepting a time and completing the lesson, or open other screens and dialogs. Each successful
 * call or dialog callback updates the stored model in place and calls showBtnText again, so the
 * button labels always follow the model.
 */
package com.tortatia.android.activity.course;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.activity.FullMapActivity;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.ImageAttachmentAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.commom.SelectStringDialog;
import com.tortatia.android.databinding.ActivityLessonDetailBinding;
import com.tortatia.android.dialog.CommentLessonDialog;
import com.tortatia.android.dialog.SelectCalenderDialog;
import com.tortatia.android.info.CourseTime;
import com.tortatia.android.manager.PackageManager;
import com.tortatia.android.model.LessonDetailModel;
import com.tortatia.android.model.LessonModel;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.PackageLessonModel;
import com.tortatia.android.model.PicModel;
import com.tortatia.android.model.base.ApiResponse;
import com.tortatia.android.commom.LessonMethod;
import com.tortatia.android.commom.EditBtnType;
import com.tortatia.android.constants.LeaveStatus;
import com.zero.commonLibrary.activity.PhotosActivity;
import com.zero.commonLibrary.adapter.ViewPagerFragmentAdapter;
import com.zero.commonLibrary.fragment.PhotoItemFragment;
import com.zero.commonLibrary.util.DateTimeUtils;
import com.zero.commonLibrary.util.RecorderUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 课程详情页
 */
public class LessonDetailActivity extends QinTongBaseActivity<PackageManager> implements SimpleCallback<LessonDetailModel>,
        View.OnClickListener, SelectStringDialog.SelectStringListener,
        SelectCalenderDialog.ChangeTimeCallback,
        CommentLessonDialog.CommentCallback,
        ImageAttachmentAdapter.Callback{

    private static final int MSG_RECORD_END = 2;

    private static final int MSG_RECORD_START = 1;

    private ActivityLessonDetailBinding binding;

    private ImageAttachmentAdapter homeworkPicAdapter;

    /**
     * Read from the launching extra; used to fetch the detail, for the comment dialog, for time
     * edits and as the "lesson_id" extra for the live screens.
     */
    private int lessonId = 0;

    /**
     * Stays null until onSuccess runs; onClick checks it first, and every other reader runs only
     * after it is set.
     */
    private LessonDetailModel lessonDetailModel;

    private ViewPagerFragmentAdapter adapter;

    /**
     * Indicator dots; dot i belongs to page i because both lists are filled in the same loop.
     */
    private List<RadioButton> radioButtons;

    // 修改时间的开始时间最短是4小时之前
    private int EDIT_TIME_HOURS = 4;

    /**
     * 1000 * 60 * 15 = 900,000 ms, the lead time before the start during which the class can be
     * entered.
     */
    private int ALLOW_LIVE_PLAY_TIME_GAP = 1000 * 60 * 15;  // 提前15分钟进入课堂

    /**
     * 45 * 60 * 1000 = 2,700,000 ms after the start; together with the lead time it bounds the
     * in-lesson window in showBtnText.
     */
    private final int LESSON_RANGE = 45 * 60 * 1000;

    private long startRecordTime;

    private long endRecordTime;

    /**
     * A shared RecorderUtil instance; playCommentAudio checks it so a second tap does not restart
     * audio that is still playing.
     */
    private RecorderUtil recorderUtil;

    /**
     * Built lazily on the first playback and reused by later taps.
     */
    private AnimatorSet audioAnimSet = null;

    /**
     * Creates the app's own PackageManager around this activity; it is not Android's
     * PackageManager, which is written out in full where the call permission is checked.
     */
    @Override
    public PackageManager getManager() {
        return new PackageManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initView, which attaches listeners to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson_detail);

        initView();

        // The launching Intent must carry a PackageLessonModel under "package_lesson"; it is cast
        // and used without a null check.
        PackageLessonModel packageLessonModel = (PackageLessonModel) getIntent().getSerializableExtra("package_lesson");

        // Temporary title from the extra; onSuccess replaces it with the lesson title from the
        // server.
        setTitle(packageLessonModel.getCourseTitle() + packageLessonModel.getCourseLvlTitle());

        lessonId = packageLessonModel.getLessonId();

        // Asynchronous; the result is delivered to onSuccess because this activity is the
        // callback.
        getData();

        forceStartLocation();
    }

    /**
     * Every listener is this activity, so onClick tells the views apart by comparing references.
     */
    private void initView() {
        binding.btn1.setOnClickListener(this);
        binding.btn2.setOnClickListener(this);
        binding.btn3.setOnClickListener(this);
        binding.mapFrame.setOnClickListener(this);
        binding.topLayout.call.setOnClickListener(this);
        binding.audioCommentContent.setOnClickListener(this);
    }

    private void getData() {
        manager.getLessonDetail(lessonId, this);
    }

    @Override
    public void onSuccess(LessonDetailModel data) {
        setTitle(data.getInfo().getLessonTitle());
        // A teacher id of zero or below gets the fallback label meaning a teacher recommended by
        // the system.
        if (data.getInfo().getTeacherId() <= 0) {
            binding.topLayout.teacherName.setText("系统推荐教师");
        }
        // Stored before the init helpers below run, since they read the field rather than the
        // parameter.
        lessonDetailModel = data;


        LessonModel lessonModel = data.getInfo();
        // The order model is built from the lesson, then the procedure number, pending lesson time
        // and the teacher's name and phone are copied into its fields so the layout can show them.
        OrderModel orderModel = lessonModel.genOrderModel();
        orderModel.setLocal_prop_num(lessonModel.getProcNum());
        orderModel.setLocal_course_time_modify(lessonModel.getLessonTimePending());
        orderModel.setCustName(lessonModel.getTeacherName());
        orderModel.setCustPhone(lessonModel.getTeacherPhone());
        binding.setOrder(orderModel);

        binding.setLesson(lessonModel);

            // 图片轮播
            initMusicPicPager();

            // 作业图片
            initHomeworkPics();

            recorderUtil = RecorderUtil.getInstance();

            // Runs last because it needs the stored model.
            showBtnText();
    }

    private void initHomeworkPics() {
        // With no homework text the grid gets neither a layout manager nor an adapter, even when
        // homework pictures exist.
        if (TextUtils.isEmpty(lessonDetailModel.getInfo().getHomework())) { // 如果作业中文字描述是空，就直接不显示
            return;
        }

        // Three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.homeworkPics.setLayoutManager(gridLayoutManager);
        homeworkPicAdapter = new ImageAttachmentAdapter(this);
        homeworkPicAdapter.addData(lessonDetailModel.getInfo().getHomeworkPics());
        homeworkPicAdapter.setCallback(this);
        binding.homeworkPics.setAdapter(homeworkPicAdapter);
    }

    private void initMusicPicPager() {
        LessonModel lessonModel = lessonDetailModel.getInfo();
        // An empty picture array leaves the pager, dots and page listener unset, and radioButtons
        // stays null.
        if (lessonModel.getPics().length > 0) {
            radioButtons = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < lessonModel.getPics().length; i++) {

                // 添加轮播图片
                PhotoItemFragment photoItemFragment = new PhotoItemFragment();
                photoItemFragment.setData(lessonModel.getPics()[i].getPicUrl());
                fragments.add(photoItemFragment);

                // 添加圆点指示器
                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(R.drawable.selector_pic_tab);

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 3;
                params.rightMargin = 3;
                radioButton.setLayoutParams(params);
                // The dots only show the position; they cannot be clicked to change the page.
                radioButton.setClickable(false);
                binding.musicPicIndicator.addView(radioButton);
                radioButtons.add(radioButton);
                radioButtons.get(0).setChecked(true); // 选择第0个圆点
            }

            adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
            binding.lessonMusicPic.setAdapter(adapter);
            // Keeps up to three pages on each side of the current one alive.
            binding.lessonMusicPic.setOffscreenPageLimit(3);
            binding.lessonMusicPic.setCurrentItem(0);

            // 轮播切换监听
            binding.lessonMusicPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Checking a RadioButton inside the RadioGroup unchecks the others, so only
                    // the current page's dot is lit.
                    radioButtons.get(i).setChecked(true);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Derives the label and enabled state of the edit-time button (btn2) and the class-action
     * button (btn3) from the model and the current clock.
     */
    private void showBtnText() {
        // 修改时间按钮的状态
        if (lessonDetailModel.getInfo().getEditBtnType() == EditBtnType.CONFIRM) {   // 修改时间已确认
            setDisable(binding.btn2);
        }

        // The label comes from the model, which the click handlers rewrite after each successful
        // time request.
        binding.btn2.setText(lessonDetailModel.getInfo().getEditBtnTxt());

        // 进入课堂按钮的状态
        if (lessonDetailModel.getInfo().getLessonUserStatus() == 0) {
            // 根据课程时间与当前时间的间隔决定按钮文字和状态
            Date lessonDateTime = DateTimeUtils.parseTime(lessonDetailModel.getInfo().getLessonTime(), "yyyy-MM-dd HH:mm");

            // Example: a lesson at 10:00 checked at 9:30 gives gap = 1,800,000 ms, which is more
            // than 900,000, so the first branch shows the "not yet class time" text.
            long gap = lessonDateTime.getTime() - System.currentTimeMillis(); // 为正数则说明课程还未开始

            if (gap > ALLOW_LIVE_PLAY_TIME_GAP) {
                // 没有到上课时间, 按钮变灰
                binding.btn3.setText("未到上课时间");
                setDisable(binding.btn3);

            } else if (gap > -1 * LESSON_RANGE && gap < ALLOW_LIVE_PLAY_TIME_GAP) {

                // Inside the window. Example: a lesson at 10:00 checked at 9:50 gives gap =
                // 600,000 ms, which lies between -2,700,000 and 900,000. Video methods offer to
                // enter the class, enabled only while the room is open; other methods offer to
                // complete the lesson.
                if (lessonDetailModel.getInfo().getLessonMethod() == LessonMethod.video1 ||
                        lessonDetailModel.getInfo().getLessonMethod() == LessonMethod.video2) { // 如果是直播或在线则提示进入课堂

                    binding.btn3.setText("进入课堂");

                    if (!lessonDetailModel.getInfo().isRoomOpen()) {
                        setDisable(binding.btn3);
                    } else {
                        binding.btn3.setEnabled(true);
                    }
                } else {
                    binding.btn3.setText("完成课时");
                    binding.btn3.setEnabled(true);
                }

            } else {    // 课程时间已过

                // Past the window. Example: at 10:50 gap = -3,000,000 ms. Entering is offered only
                // for a video lesson whose room is still open; otherwise the button offers to
                // complete the lesson.
                if ((lessonDetailModel.getInfo().getLessonMethod() == LessonMethod.video1 ||
                        lessonDetailModel.getInfo().getLessonMethod() == LessonMethod.video2) && lessonDetailModel.getInfo().isRoomOpen()) { // 如果是直播或在线并且课堂已开放则显示进入课堂

                    binding.btn3.setText("进入课堂");
                    binding.btn3.setEnabled(true);
                } else {

                    binding.btn3.setText("完成课时");
                    binding.btn3.setEnabled(true);
                }
            }


        } else if (lessonDetailModel.getInfo().getLessonUserStatus() == 99) {
            // Status 99 (awaiting a comment) leaves the button enabled, and a click reopens the
            // comment dialog.
            binding.btn3.setText("待评价");
        } else if (lessonDetailModel.getInfo().getLessonUserStatus() == -99) {
            binding.btn3.setText("课程已取消");
        } else if (lessonDetailModel.getInfo().getLessonUserStatus() == 100) {
            // Status 100 is reached through comment() after a successful comment.
            binding.btn3.setText("已完成");
            setDisable(binding.btn3);
        }

        // 距上课不足4小时不能修改时间
        Date lessonDate = DateTimeUtils.parseTime(lessonDetailModel.getInfo().getLessonTime(), "yyyy-MM-dd HH:mm");

        // The cutoff is 4 * 60 * 60 * 1000 = 14,400,000 ms. Example: a lesson at 14:00 checked at
        // 10:30 is 12,600,000 ms away, so btn2 is disabled and relabelled, overriding the label
        // set above.
        if (lessonDate.getTime() - (new Date()).getTime() < EDIT_TIME_HOURS * 60 * 60 * 1000) {

            setDisable(binding.btn2);
            binding.btn2.setText("非可修改时间");
        }
    }

    /**
     * Greys out both the background tint and the text, and disables clicks.
     */
    private void setDisable(TextView view) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(getResources().getColor(R.color.grayless_text)));
        view.setTextColor(getResources().getColor(R.color.grayless_text));
        view.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // lessonDetailModel stays null until onSuccess arrives; clicks before then do nothing.
        if (lessonDetailModel == null) {
            return;
        }
        // Request leave; on success the leave status is set locally and the lesson is rebound so
        // the layout reflects it.
        if (v == binding.btn1) {

            manager.applyLeave(lessonDetailModel.getInfo().getLessonId(), new SimpleCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data) {
                    lessonDetailModel.getInfo().setLessonLeaveUserStatus(LeaveStatus.LEAVE);
                    binding.setLesson(lessonDetailModel.getInfo());
                }
            });

        } else if (v == binding.btn2) {    // 修改课程时间, 编辑修改时间，保证当前时间在课程时间的4个小时之前

            // A lesson time that cannot be parsed throws ParseException, which the catch below
            // swallows, so the click does nothing.
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                // Only the NORMAL state with more than 4 hours left opens the calendar dialog; the
                // chosen time comes back through changeTime.
                if (lessonDetailModel.getInfo().getEditBtnType() == EditBtnType.NORMAL &&
                        parseFormat.parse(lessonDetailModel.getInfo().getLessonTime()).getTime() - (new Date()).getTime() > EDIT_TIME_HOURS * 60 * 60 * 1000) {
                    SelectCalenderDialog dialog = new SelectCalenderDialog();

                    Bundle bundle = new Bundle();

                    CourseTime courseTime = new CourseTime(lessonDetailModel.getInfo().getCourseName(), lessonDetailModel.getInfo().getProcNum());
                    courseTime.setCourseTime(parseFormat.parse(lessonDetailModel.getInfo().getLessonTime()));
                    bundle.putSerializable("course_time", courseTime);
                    dialog.setArguments(bundle);

                    dialog.setCallback(this);
                    dialog.show(getSupportFragmentManager(), "calender_dialog");

                } else if (lessonDetailModel.getInfo().getEditBtnType() == EditBtnType.WAIT_CONFIRM) { //代表当前是修改时间，取消修改时间
                    // Cancelling a pending edit returns the state to NORMAL. The full cycle is
                    // NORMAL to WAIT_CONFIRM (changeTime) and back, or ACCEPT_EDIT to CONFIRM
                    // (accept).
                    manager.cancelEditTime(lessonDetailModel.getInfo().getLessonId(), new SimpleCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse data) {
                            lessonDetailModel.getInfo().setEditBtnTxt("修改时间");
                            lessonDetailModel.getInfo().setEditBtnType(EditBtnType.NORMAL);

                            showBtnText();
                        }
                    });

                } else if (lessonDetailModel.getInfo().getEditBtnType() == EditBtnType.ACCEPT_EDIT) { //代表对方已经修改时间，接受确定

                    // Accepting the other side's new time moves to CONFIRM, and showBtnText then
                    // disables btn2.
                    manager.acceptTime(lessonDetailModel.getInfo().getLessonId(), new SimpleCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse data) {
                            lessonDetailModel.getInfo().setEditBtnTxt("已确认");
                            lessonDetailModel.getInfo().setEditBtnType(EditBtnType.CONFIRM);

                            showBtnText();
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // A separate if rather than an else-if, but btn2 and btn3 are different views, so at most
        // one branch acts per click.
        if (v == binding.btn3) {
            if (lessonDetailModel.getInfo().getLessonUserStatus() == 0) {

                // The button label acts as the state here. Completing also needs the start time to
                // have passed: a non-video lesson ten minutes before its start shows the complete
                // label, but the click does nothing.
                if (binding.btn3.getText().equals("完成课时") &&
                        DateTimeUtils.parseTime(lessonDetailModel.getInfo().getLessonTime(), "yyyy-MM-dd HH:mm").before(new Date())) {
                    manager.completeLesson(lessonDetailModel.getInfo().getLessonId(), new SimpleCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse data) {
                            // Marks the lesson as awaiting a comment and opens the dialog without
                            // refreshing the buttons; comment() refreshes them once the comment
                            // succeeds.
                            lessonDetailModel.getInfo().setLessonUserStatus(99);
                            showCommonDialog();
                        }
                    });
                } else if (binding.btn3.getText().equals("进入课堂")) {
                    Intent intent = new Intent();
                    // video2 opens LiveplayActivity and video1 opens LivePracticeActivity;
                    // finish() then closes this screen.
                    if (lessonDetailModel.getInfo().getLessonMethod() == LessonMethod.video2) {
                        intent.setClass(this, LiveplayActivity.class);
                    } else if (lessonDetailModel.getInfo().getLessonMethod() == LessonMethod.video1) {
                        intent.setClass(this, LivePracticeActivity.class);
                    }
                    intent.putExtra("lesson_id", lessonId);
                    intent.putExtra("course", lessonDetailModel.getInfo().getCourseName() + lessonDetailModel.getInfo().getCourseLvlName());
                    intent.putExtra("icon", lessonDetailModel.getInfo().getTeacherPicUrl());
                    intent.putExtra("teacher", lessonDetailModel.getInfo().getTeacherName());
                    intent.putExtra("package_id", lessonDetailModel.getInfo().getPackageId());
                    startActivity(intent);
                    finish();
                }
            } else if (lessonDetailModel.getInfo().getLessonUserStatus() == 99) {
                showCommonDialog();
            }
        } else if (v == binding.mapFrame) {

            Intent intent = new Intent(this, FullMapActivity.class);
            // The coordinates and address come from the lesson last bound to the layout.
            intent.putExtra("x", binding.getLesson().getPos_x());
            intent.putExtra("y", binding.getLesson().getPos_y());
            intent.putExtra("ADDRESS", binding.getLesson().getAddress());
            startActivity(intent);

        } else if (v == binding.topLayout.call) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + lessonDetailModel.getInfo().getTeacherPhone()));
            // Without the CALL_PHONE permission the click returns without dialling or asking for
            // the permission.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        } else if (v == binding.audioCommentContent) {
            // 播放评语音频

            playCommentAudio();
        }
    }

    private boolean needToRecord = true;

    /**
     * Pulses three icons while the audio comment plays and stops them when playback ends.
     */
    private void playCommentAudio() {

        // 正在播放时不重复播放
        if (recorderUtil != null && recorderUtil.isPlaying()) {
            return;
        }

        if (audioAnimSet == null) {
            Log.i("20180326", "come to initial the animatorset");

            audioAnimSet = new AnimatorSet();

            // Four keyframes over 1800 ms give three 600 ms segments: icon 1 fades in during the
            // first, icon 2 during the second and icon 3 during the third, so they light up in
            // turn and the pattern repeats forever.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(binding.audioPlayAnim1, "alpha", 0f, 1.0f, 1.0f,1.0f).setDuration(1800);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.audioPlayAnim2, "alpha", 0f, 0.0f, 1.0f,1.0f).setDuration(1800);
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(binding.audioPlayAnim3, "alpha", 0f, 0.0f, 0.0f,1.0f).setDuration(1800);

            anim1.setRepeatCount(ValueAnimator.INFINITE);
            anim2.setRepeatCount(ValueAnimator.INFINITE);
            anim3.setRepeatCount(ValueAnimator.INFINITE);

            audioAnimSet.playTogether(anim1, anim2, anim3);
            // Set on the AnimatorSet, the interpolator applies to each of the three animators.
            audioAnimSet.setInterpolator(new LinearOutSlowInInterpolator());
        }
        audioAnimSet.start();

        recorderUtil = RecorderUtil.getInstance();
        recorderUtil.playSound(lessonDetailModel.getInfo().getAudioComment().getAudioUrl(), new RecorderUtil.Callback() {
            @Override
            public void endAudioPlay() {
                // end() moves the infinite animators to their end values, leaving all three icons
                // visible.
                if (audioAnimSet != null)
                    audioAnimSet.end();
            }
        });

    }

    private void showCommonDialog() {
        CommentLessonDialog dialog = new CommentLessonDialog();
        dialog.setLessonId(lessonId);
        dialog.setCommentCallback(this);
        // The comment tags are a single string separated by ";", so "a;b;c" becomes three choices.
        dialog.setContent(Arrays.asList(lessonDetailModel.getCommentTags().split(";")));
        dialog.show(getSupportFragmentManager(), "comment_lesson_dialog");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the base activity's tipView each time this screen resumes.
        tipView.setVisibility(View.GONE);
    }

    /**
     * Required by SelectStringListener; no string selection is handled on this screen.
     */
    @Override
    public void select(String value, int position) {

    }

    @Override
    public void changeTime(int offset, Date oldTime, Date newTime) {

        // Sends only the new time; on success the state becomes WAIT_CONFIRM, so the next btn2
        // click cancels the request.
        manager.editTime(lessonId, newTime, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {

                lessonDetailModel.getInfo().setEditBtnTxt("取消修改时间");
                lessonDetailModel.getInfo().setEditBtnType(EditBtnType.WAIT_CONFIRM);

                showBtnText();

            }
        });

    }

    @Override
    public void comment(boolean success) {
        // A failed comment leaves the status at 99, so btn3 can reopen the dialog.
        if (success) {
            lessonDetailModel.getInfo().setLessonUserStatus(100);
            showBtnText();
        }
    }

    @Override
    public void browserImage(int position) {
        // Collects every homework picture URL and opens the viewer at the tapped index; a null or
        // empty array opens nothing.
        ArrayList<CharSequence> picUrls = new ArrayList<>();
        if (lessonDetailModel.getInfo().getHomeworkPics() != null && lessonDetailModel.getInfo().getHomeworkPics().length != 0) {
            PicModel[] pics = lessonDetailModel.getInfo().getHomeworkPics();

            for (PicModel model : pics) {
                picUrls.add(model.getPicUrl());
            }

            Intent intent = new Intent(this, PhotosActivity.class);
            intent.putCharSequenceArrayListExtra("pic_url", picUrls);
            intent.putExtra("cur_index", position);
            startActivity(intent);
        }
    }
}
