/*
 * Binds a lesson-detail screen to an OrderModel and a LessonModel and passes both on to an
 * included top-layout binding. The constructor gets its views from a 30-slot array filled by
 * mapBindings and then calls invalidateAll. Each setter stores its model, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the flags under the
 * lock and recomputes only the groups that the set bits select. Bit 0x2 marks the order, 0x4 the
 * lesson, 0x8 a full invalidation and 0x1 a change reported by the included layout. Bits from 0x10
 * upward only record which way each condition went during one pass.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

/**
 * Fills the view fields and model fields declared in ActivityLessonDetailBinding and sets views
 * from the two models whenever either one changes.
 */
public class ActivityLessonDetailBindingXlargeImpl extends ActivityLessonDetailBinding  {

    /**
     * Slot table for the included layout: the view in slot 1 contains an order_detail_top_layout
     * include, and its binding is stored in slot 14. The 30 passed in matches the size of the
     * bindings array requested in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_top_layout"},
            new int[] {14},
            new int[] {com.tortatia.android.R.layout.order_detail_top_layout});
        // Views that have ids but no binding expressions get slots 15 to 29. Slots 0 to 13 hold
        // tagged views, and slot 14 holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_work_content, 15);
        sViewsWithIds.put(R.id.appCompatTextView, 16);
        sViewsWithIds.put(R.id.music_pic_head, 17);
        sViewsWithIds.put(R.id.lesson_music_pic, 18);
        sViewsWithIds.put(R.id.music_pic_indicator, 19);
        sViewsWithIds.put(R.id.requires_head, 20);
        sViewsWithIds.put(R.id.teacher_comment_head, 21);
        sViewsWithIds.put(R.id.audio_comment_layout, 22);
        sViewsWithIds.put(R.id.audio_comment_content, 23);
        sViewsWithIds.put(R.id.audio_play_anim1, 24);
        sViewsWithIds.put(R.id.audio_play_anim2, 25);
        sViewsWithIds.put(R.id.audio_play_anim3, 26);
        sViewsWithIds.put(R.id.btn_2, 27);
        sViewsWithIds.put(R.id.btn_3, 28);
        sViewsWithIds.put(R.id.leave_await, 29);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Each mboundView field takes its number from its slot in the bindings array. These views have
     * no id, so the array is the only way to reach them.
     */
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView1;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView11;
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView13;
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView4;
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView5;
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated view tree and uses tags, the include table and the id table
     * to place each view in the Object array. That array is then handed to the private
     * constructor.
     */
    public ActivityLessonDetailBindingXlargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityLessonDetailBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field id 0 is the included topLayout
        // binding, which onFieldChange relies on. The casts must match the view types in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[23]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.zero.commonLibrary.view.CommonBaseImageView) bindings[8]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (com.zero.commonLibrary.view.ScaleViewPager) bindings[18]
            , (com.zero.commonLibrary.view.CommonBaseImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.tortatia.android.databinding.OrderDetailTopLayoutBinding) bindings[14]
            );
        // Clears the tags that mapBindings used to locate these views, so the views hold no lookup
        // tags once binding is done.
        this.btn1.setTag(null);
        this.headPic.setTag(null);
        this.mapFrame.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zhy.autolayout.AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.zhy.autolayout.AutoLinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.zhy.autolayout.AutoRelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.zhy.autolayout.AutoRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zhy.autolayout.AutoRelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.zhy.autolayout.AutoRelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.zhy.autolayout.AutoRelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.requires.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the dirty flags so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with 0x8. That single bit passes
                // every gate in executeBindings: 0x8 & 0xa and 0x8 & 0xc are both 0x8, which is
                // nonzero.
                mDirtyFlags = 0x8L;
        }
        // Marks the included binding dirty as well, so it fully rebinds when executeBindingsOn
        // reaches it.
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, or if the included top
            // layout still has unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 21 and 15 are the same ids that setOrder and setLesson pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not taken.
        switch(variableId) {
            case 21 :
                setOrder((com.tortatia.android.model.OrderModel) variable);
                break;
            case 15 :
                setLesson((com.tortatia.android.model.LessonModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.tortatia.android.model.OrderModel Order) {
        // The order is stored without a listener on it, so only another call to this setter marks
        // the order group dirty.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setLesson(@Nullable com.tortatia.android.model.LessonModel Lesson) {
        // Bit 0x4 marks every value derived from the lesson; a null lesson is allowed and binds
        // default values.
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included topLayout; changes from any other local field are ignored
        // and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.tortatia.android.databinding.OrderDetailTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.tortatia.android.databinding.OrderDetailTopLayoutBinding TopLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled; it sets bit 0x1 and returns true to ask for a rebind. No
            // gate in executeBindings tests 0x1, but each pass still ends with
            // executeBindingsOn(topLayout).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter called during binding then sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int audioCommentVisibility = 0;
        int homeworkVisibility = 0;
        com.tortatia.android.model.PicModel[] lessonPics = null;
        android.graphics.drawable.Drawable btn1Background = null;
        boolean teacherStatusMinus100 = false;
        boolean teacherStatus0 = false;
        int btn1TextColor = 0;
        int mapFrameVisibility = 0;
        java.lang.String lessonHomework = null;
        java.lang.String audioDurationText = null;
        int mboundView11Visibility = 0;
        int lessonPicsLength = 0;
        java.lang.String lessonPosPicKey = null;
        int picsVisibility = 0;
        int lessonLeaveTeacherStatus = 0;
        int orderLessonMethod = 0;
        com.tortatia.android.model.AudioModel lessonAudioComment = null;
        int lessonLeaveUserStatus = 0;
        boolean userStatus0 = false;
        boolean timePendingShown = false;
        java.lang.String lessonRequires = null;
        java.lang.String btn1Text = null;
        boolean userStatus100 = false;
        int audioCommentDuration = 0;
        int requiresVisibility = 0;
        boolean btn1Enabled = false;
        int isLessonTimePendingShown = 0;
        com.tortatia.android.model.OrderModel order = mOrder;
        java.lang.String leaveResultText = null;
        int mboundView13Visibility = 0;
        java.lang.String audioCommentPicUrl = null;
        java.lang.String audioCommentAudioUrl = null;
        com.tortatia.android.model.LessonModel lesson = mLesson;

        // Runs for an order change (0x2) or a full invalidation (0x8). A null order leaves
        // lessonMethod at 0, so the map frame stays VISIBLE; a lessonMethod of 2 makes it GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                if (order != null) {
                    // read order.lessonMethod
                    orderLessonMethod = order.getLessonMethod();
                }

                // read order.lessonMethod > 1
                boolean orderLessonMethodAbove1 = (orderLessonMethod) > (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(orderLessonMethodAbove1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read order.lessonMethod > 1 ? View.GONE : View.VISIBLE
                mapFrameVisibility = ((orderLessonMethodAbove1) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs for a lesson change (0x4) or a full invalidation. With a null lesson every read
        // keeps its default: null strings and pics, and status 0, so both userStatus0 and
        // teacherStatus0 become true.
        if ((dirtyFlags & 0xcL) != 0) {

                if (lesson != null) {
                    // read lesson.pics
                    lessonPics = lesson.getPics();
                    // read lesson.homework
                    lessonHomework = lesson.getHomework();
                    // read lesson.pos_picKey
                    lessonPosPicKey = lesson.getPos_picKey();
                    // read lesson.lessonLeaveTeacherStatus
                    lessonLeaveTeacherStatus = lesson.getLessonLeaveTeacherStatus();
                    // read lesson.audioComment
                    lessonAudioComment = lesson.getAudioComment();
                    // read lesson.lessonLeaveUserStatus
                    lessonLeaveUserStatus = lesson.getLessonLeaveUserStatus();
                    // read lesson.requires
                    lessonRequires = lesson.getRequires();
                    // read lesson.isLessonTimePendingShown
                    isLessonTimePendingShown = lesson.getIsLessonTimePendingShown();
                }

                // A null pics array leaves the length at 0, which later hides the pictures
                // container.
                if (lessonPics != null) {
                    // read lesson.pics.length
                    lessonPicsLength = lessonPics.length;
                }
                // read StringUtils.isEmpty(lesson.homework)
                boolean homeworkEmpty = com.zero.commonLibrary.util.StringUtils.isEmpty(lessonHomework);
                // read lesson.lessonLeaveTeacherStatus == 0
                teacherStatus0 = (lessonLeaveTeacherStatus) == (0);
                // read lesson.lessonLeaveUserStatus == 0
                userStatus0 = (lessonLeaveUserStatus) == (0);
                // read StringUtils.isEmpty(lesson.requires)
                boolean requiresEmpty = com.zero.commonLibrary.util.StringUtils.isEmpty(lessonRequires);
                // read lesson.isLessonTimePendingShown == 1
                boolean timePending1 = (isLessonTimePendingShown) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(teacherStatus0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // A user leave status other than 0 sets 0x1000000. That bit later gates both the
            // status-100 check and the leave result text, so a status of 0 skips both.
            if((dirtyFlags & 0xcL) != 0) {
                if(userStatus0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(requiresEmpty) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(timePending1) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // A null audio comment keeps duration 0 and null URLs. The duration text then
                // formats the string "0", and null is what StringUtils.isEmpty receives.
                if (lessonAudioComment != null) {
                    // read lesson.audioComment.duration
                    audioCommentDuration = lessonAudioComment.getDuration();
                    // read lesson.audioComment.picUrl
                    audioCommentPicUrl = lessonAudioComment.getPicUrl();
                    // read lesson.audioComment.audioUrl
                    audioCommentAudioUrl = lessonAudioComment.getAudioUrl();
                }

                // read lesson.pics.length > 0
                boolean hasPics = (lessonPicsLength) > (0);
                // read StringUtils.isEmpty(lesson.homework) ? true : false
                boolean homeworkEmptyFlag = ((homeworkEmpty) ? (true) : (false));
                // read lesson.lessonLeaveUserStatus == 0 ? @drawable/tran_border_red : @drawable/tran_border_gray_less
                btn1Background = ((userStatus0) ? (getDrawableFromResource(btn1, R.drawable.tran_border_red)) : (getDrawableFromResource(btn1, R.drawable.tran_border_gray_less)));
                // read lesson.lessonLeaveUserStatus == 0 ? @color/coral : @color/grayless_text
                btn1TextColor = ((userStatus0) ? (getColorFromResource(btn1, R.color.coral)) : (getColorFromResource(btn1, R.color.grayless_text)));
                // read lesson.lessonLeaveUserStatus == 0 ? true : false
                btn1Enabled = ((userStatus0) ? (true) : (false));
                // read StringUtils.isEmpty(lesson.requires) ? View.GONE : View.VISIBLE
                requiresVisibility = ((requiresEmpty) ? (View.GONE) : (View.VISIBLE));
                // read lesson.isLessonTimePendingShown == 1 ? true : false
                timePendingShown = ((timePending1) ? (true) : (false));
                // read String.valueOf(lesson.audioComment.duration)
                java.lang.String audioCommentDurationString = String.valueOf(audioCommentDuration);
                // read StringUtils.isEmpty(lesson.audioComment.audioUrl)
                boolean audioUrlEmpty = com.zero.commonLibrary.util.StringUtils.isEmpty(audioCommentAudioUrl);
            if((dirtyFlags & 0xcL) != 0) {
                if(hasPics) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(homeworkEmptyFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(audioUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read lesson.pics.length > 0 ? View.VISIBLE : View.GONE
                picsVisibility = ((hasPics) ? (View.VISIBLE) : (View.GONE));
                // read StringUtils.isEmpty(lesson.homework) ? View.GONE : View.VISIBLE
                homeworkVisibility = ((homeworkEmptyFlag) ? (View.GONE) : (View.VISIBLE));
                // read @string/audio_duration with String.valueOf(lesson.audioComment.duration)
                audioDurationText = mboundView9.getResources().getString(R.string.audio_duration, audioCommentDurationString);
                // read StringUtils.isEmpty(lesson.audioComment.audioUrl) ? View.GONE : View.VISIBLE
                audioCommentVisibility = ((audioUrlEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Bit 0x1000000 (user status not 0) or 0x2000 (teacher status 0) allows the status-100
        // comparison. Otherwise userStatus100 stays false.
        if ((dirtyFlags & 0x1002000L) != 0) {

                // read lesson.lessonLeaveUserStatus == 100
                userStatus100 = (lessonLeaveUserStatus) == (100);
            // Bit 0x800 is recorded only when the user status is not 0 and equals 100. Only that
            // bit lets the teacher's -100 status be read.
            if((dirtyFlags & 0x1000000L) != 0) {
                if(userStatus100) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // The two mboundView11 and mboundView13 containers swap visibility. For example, teacher
        // status 0 with user status 100 hides 11 and shows 13; any other pair shows 11 and hides
        // 13.
        if ((dirtyFlags & 0xcL) != 0) {

                // read lesson.lessonLeaveTeacherStatus == 0 ? lesson.lessonLeaveUserStatus == 100 : false
                boolean teacherStatus0AndUserStatus100 = ((teacherStatus0) ? (userStatus100) : (false));
            if((dirtyFlags & 0xcL) != 0) {
                if(teacherStatus0AndUserStatus100) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000L;
                }
            }

                mboundView11Visibility = ((teacherStatus0AndUserStatus100) ? (View.GONE) : (View.VISIBLE));
                mboundView13Visibility = ((teacherStatus0AndUserStatus100) ? (View.VISIBLE) : (View.GONE));
        }
        // Reads the teacher status again for this check only; in a lesson pass it returns the same
        // value read earlier.
        if ((dirtyFlags & 0x800L) != 0) {

                if (lesson != null) {
                    // read lesson.lessonLeaveTeacherStatus
                    lessonLeaveTeacherStatus = lesson.getLessonLeaveTeacherStatus();
                }

                // read lesson.lessonLeaveTeacherStatus == -100
                teacherStatusMinus100 = (lessonLeaveTeacherStatus) == (-100);
        }
        // Refused needs user status 100 and teacher status -100. For example, user 100 with
        // teacher 0 gives leave_agreed, and user 7 also gives leave_agreed because userStatus100
        // is false.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read lesson.lessonLeaveUserStatus == 100 ? lesson.lessonLeaveTeacherStatus == -100 : false
                boolean leaveRefused = ((userStatus100) ? (teacherStatusMinus100) : (false));
            if((dirtyFlags & 0x1000000L) != 0) {
                if(leaveRefused) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                leaveResultText = ((leaveRefused) ? (btn1.getResources().getString(R.string.leave_refused)) : (btn1.getResources().getString(R.string.leave_agreed)));
        }
        // User status 0 shows the plain leave label. Any other status shows the result text, which
        // is always computed in that case because 0x1000000 was set.
        if ((dirtyFlags & 0xcL) != 0) {

                // read lesson.lessonLeaveUserStatus == 0 ? @string/leave : leave result
                btn1Text = ((userStatus0) ? (btn1.getResources().getString(R.string.leave)) : (leaveResultText));
        }
        // Pushes every lesson-derived value into the views and the include in one step, so they
        // stay consistent with a single snapshot of the lesson.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btn1, btn1Background);
            this.btn1.setEnabled(btn1Enabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btn1, btn1Text);
            this.btn1.setTextColor(btn1TextColor);
            // Both images are set through the common library's DataBindingUtils.setImageUri: the
            // audio comment picture goes to headPic and the lesson position picture key goes to
            // mapFrame.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.headPic, audioCommentPicUrl);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mapFrame, lessonPosPicKey);
            this.mboundView11.setVisibility(mboundView11Visibility);
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.mboundView2.setVisibility(homeworkVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lessonHomework);
            this.mboundView4.setVisibility(picsVisibility);
            this.mboundView5.setVisibility(requiresVisibility);
            this.mboundView7.setVisibility(audioCommentVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, audioDurationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.requires, lessonRequires);
            this.topLayout.setIsLessonTimePendingShown(timePendingShown);
            this.topLayout.setLesson(lesson);
        }
        // Only order-derived values are applied here, so a lesson-only change leaves the map frame
        // visibility and the included order untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mapFrame.setVisibility(mapFrameVisibility);
            this.topLayout.setOrder(order);
        }
        // The course-time layout flag is a constant, so it is pushed only on a full invalidation
        // and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.topLayout.setShowCourseTimeLayout(true);
        }
        // Runs after the include's variables have been set, so the top layout updates in this same
        // pass rather than waiting for its own scheduled rebind.
        executeBindingsOn(topLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
