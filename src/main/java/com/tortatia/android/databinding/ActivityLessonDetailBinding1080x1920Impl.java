/*
 * Binds the views of a lesson detail screen to a LessonModel and an OrderModel, and feeds both
 * into an included top layout binding. Two static tables place the included layout and the id-only
 * views into a 30-slot array, and the constructor takes its views from that array. setLesson,
 * setOrder, invalidateAll and top-layout changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock. It recomputes text,
 * colours, drawables, images and visibility only for the groups whose bits are set, writes them to
 * the views, and then runs the top layout's pending bindings.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.AudioModel;
import com.tortatia.android.model.LessonModel;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.PicModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.ScaleViewPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Keeps its dirty state in one long. Bits 0x1 to 0x8 are set from outside executeBindings; the
 * higher bits are set only on the local copy inside it, to record which branch a condition took.
 */
public class ActivityLessonDetailBinding1080x1920Impl extends ActivityLessonDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 30 binding slots, 0 to 29. The entry below says the view in slot 1
        // contains an include of order_detail_top_layout, whose binding goes into slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_top_layout"},
            new int[] {14},
            new int[] {R.layout.order_detail_top_layout});
        // Maps view ids to slots 15 to 29 for views that have an id but no bound expression. Slots
        // 0 to 13 are found through their binding tags instead.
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
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final NestedScrollView mboundView0;
    /**
     * These views have no id, so these fields are the only handles for setting their visibility or
     * text in executeBindings.
     */
    private final AutoLinearLayout mboundView1;
    private final AutoLinearLayout mboundView11;
    private final AutoRelativeLayout mboundView13;
    private final AutoRelativeLayout mboundView2;
    private final TextView mboundView3;
    private final AutoRelativeLayout mboundView4;
    private final AutoRelativeLayout mboundView5;
    private final AutoRelativeLayout mboundView7;
    private final TextView mboundView9;

    /**
     * mapBindings walks the root hierarchy and returns the 30-slot array, which the private
     * constructor then splits up.
     */
    public ActivityLessonDetailBinding1080x1920Impl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityLessonDetailBinding1080x1920Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields. Only the included top layout is
        // observed, as local field 0, which is the id that onFieldChange checks.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[16]
            , (AutoRelativeLayout) bindings[23]
            , (AutoLinearLayout) bindings[22]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (TextView) bindings[12]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (CommonBaseImageView) bindings[8]
            , (AutoLinearLayout) bindings[15]
            , (TextView) bindings[29]
            , (ScaleViewPager) bindings[18]
            , (CommonBaseImageView) bindings[10]
            , (TextView) bindings[17]
            , (RadioGroup) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (OrderDetailTopLayoutBinding) bindings[14]
            );
        // Tags on bound views are cleared once the views have been mapped, so they no longer carry
        // binding markers.
        this.btn1.setTag(null);
        this.headPic.setTag(null);
        this.mapFrame.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AutoLinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (AutoRelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (AutoRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AutoRelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AutoRelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (AutoRelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.requires.setTag(null);
        // Links the root view to this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8, rather than OR-ing it in, is enough, because 0x8 lies in every
                // group mask of executeBindings (0xa, 0xc and 0x8 itself). For example, 0x8 & 0xa
                // is 0x8, so the order group runs too.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so that its own views are also redrawn in
        // full.
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is pending. So does pending work in the included
            // layout.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 21 are the same ids that setLesson and setOrder pass to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails
        // in the cast.
        switch (variableId) {
            case 15 :
                setLesson((LessonModel) variable);
                break;
            case 21 :
                setOrder((OrderModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setOrder(OrderModel Order) {
        // Stores the model and sets the order bit 0x2. The rebind is only requested, so several
        // setter calls in a row fold into one executeBindings pass.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setLesson(LessonModel Lesson) {
        // Same pattern as setOrder, but with the lesson bit 0x4 and id 15.
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included top layout. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((OrderDetailTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(OrderDetailTopLayoutBinding TopLayout, int fieldId) {
        // fieldId 0 is the data binding id for a change to all properties. No group mask in
        // executeBindings includes bit 0x1, so such a change leads to a pass that only ends in
        // executeBindingsOn(topLayout).
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int audioCommentAudioUrlEmptyViewGone = 0;
        int homeWorkEmptyViewGone = 0;
        PicModel[] pics = null;
        Drawable btn1Background = null;
        boolean lessonLeaveTeacherStatusIntMinus100 = false;
        boolean lessonLeaveTeacherStatusInt0 = false;
        int btn1TextColor = 0;
        int orderLessonMethodGreaterThan1ViewGone = 0;
        String lessonHomeWork = null;
        String audioDurationText = null;
        int mboundView11Visibility = 0;
        int picsLength = 0;
        String mapPicPosKey = null;
        int picsLengthBigger0ViewVisible = 0;
        int lessonLeaveTeacherStatus = 0;
        int orderLessonMethod = 0;
        AudioModel audioComment = null;
        int lessonLeaveUserStatus = 0;
        boolean lessonLeaveUserStatusInt0 = false;
        boolean isLessonTimePendingShown = false;
        String lessonRequires = null;
        String btn1Text = null;
        boolean lessonLeaveUserStatusInt100 = false;
        int audioCommentDuration = 0;
        int requiresEmptyViewGone = 0;
        boolean btn1Enabled = false;
        int isLessonTimePendingShownValue = 0;
        OrderModel order = mOrder;
        String leaveResultText = null;
        int mboundView13Visibility = 0;
        String audioCommentPicUrl = null;
        String audioCommentAudioUrl = null;
        LessonModel lesson = mLesson;

        // Order group: runs when the order changed (0x2) or on a full invalidation (0x8). With a
        // null order, lessonMethod stays 0, so the map frame is shown. With lessonMethod 2 it is
        // hidden.
        if ((dirtyFlags & 0xaL) != 0) {
            if (order != null) {
                // read order.lessonMethod
                orderLessonMethod = order.getLessonMethod();
            }

            // read order.lessonMethod > 1
            boolean orderLessonMethodGreaterThan1 = orderLessonMethod > 1;
            // The branch bits added to the local copy here, and in the blocks below, steer later
            // checks in this same pass. They never reach mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(orderLessonMethodGreaterThan1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read order.lessonMethod > 1 ? View.GONE : View.VISIBLE
            orderLessonMethodGreaterThan1ViewGone = orderLessonMethodGreaterThan1 ? View.GONE : View.VISIBLE;
        }
        // Lesson group, mask 0x4 | 0x8. With a null lesson, every string stays null and every
        // status stays 0. The button then shows the leave text in coral, enabled, and the
        // homework, requires and audio sections are gone.
        if ((dirtyFlags & 0xcL) != 0) {
            if (lesson != null) {
                // read lesson.pics
                pics = lesson.getPics();
                // read lesson.homework
                lessonHomeWork = lesson.getHomework();
                // read lesson.pos_picKey
                mapPicPosKey = lesson.getPos_picKey();
                // read lesson.lessonLeaveTeacherStatus
                lessonLeaveTeacherStatus = lesson.getLessonLeaveTeacherStatus();
                // read lesson.audioComment
                audioComment = lesson.getAudioComment();
                // read lesson.lessonLeaveUserStatus
                lessonLeaveUserStatus = lesson.getLessonLeaveUserStatus();
                // read lesson.requires
                lessonRequires = lesson.getRequires();
                // read lesson.isLessonTimePendingShown
                isLessonTimePendingShownValue = lesson.getIsLessonTimePendingShown();
            }

            // read pics.length
            if (pics != null) {
                picsLength = pics.length;
            }

            // read StringUtils.isEmpty(lessonHomeWork)
            boolean homeWorkEmpty = StringUtils.isEmpty(lessonHomeWork);
            // read lesson.lessonLeaveTeacherStatus == 0
            lessonLeaveTeacherStatusInt0 = lessonLeaveTeacherStatus == 0;
            // read lesson.lessonLeaveUserStatus == 0
            lessonLeaveUserStatusInt0 = lessonLeaveUserStatus == 0;
            // read StringUtils.isEmpty(requires)
            boolean requiresEmpty = StringUtils.isEmpty(lessonRequires);
            // read lesson.isLessonTimePendingShown == 1
            boolean isLessonTimePendingShownInt1 = isLessonTimePendingShownValue == 1;

            if((dirtyFlags & 0xcL) != 0) {
                if(lessonLeaveTeacherStatusInt0) {
                        // Bit 0x2000, which is set when the teacher status is 0, is part of the
                        // 0x1002000 mask below. It makes the user-status == 100 test run when
                        // leaveAwaiting will need it.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonLeaveUserStatusInt0) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x8000L | 0x2000000L | 0x20000000L;
                }
                else {
                        // A nonzero user status sets 0x1000000. That bit later enables the == 100
                        // test and the result text, which are only used when the button is not
                        // showing the plain leave text.
                        dirtyFlags = dirtyFlags | 0x100L | 0x4000L | 0x1000000L | 0x10000000L;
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
                if(isLessonTimePendingShownInt1) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // A null audioComment leaves the duration at 0 and the URLs null. The empty audio URL
            // then hides the audio section.
            if (audioComment != null) {
                // read lesson.audioComment.duration
                audioCommentDuration = audioComment.getDuration();
                // read lesson.audioComment.picUrl
                audioCommentPicUrl = audioComment.getPicUrl();
                // read lesson.audioComment.audioUrl
                audioCommentAudioUrl = audioComment.getAudioUrl();
            }

            // read pics.length > 0
            boolean picsLengthBigger0 = picsLength > 0;

            // read lesson.lessonLeaveUserStatus == 0 ? tran_border_red : tran_border_gray_less
            btn1Background = lessonLeaveUserStatusInt0 ? getDrawableFromResource(this.btn1, R.drawable.tran_border_red) : getDrawableFromResource(this.btn1, R.drawable.tran_border_gray_less);
            // read lesson.lessonLeaveUserStatus == 0 ? coral : grayless_text
            btn1TextColor = lessonLeaveUserStatusInt0 ? getColorFromResource(this.btn1, R.color.coral) : getColorFromResource(this.btn1, R.color.grayless_text);
            // The button can be clicked only while the user leave status is 0, matching its red
            // border and coral text.
            btn1Enabled = lessonLeaveUserStatusInt0;
            // read StringUtils.isEmpty(requires) ? View.GONE : View.VISIBLE
            requiresEmptyViewGone = requiresEmpty ? View.GONE : View.VISIBLE;
            isLessonTimePendingShown = isLessonTimePendingShownInt1;

            // read String.valueOf(audioComment.duration)
            String audioCommentDurationString = String.valueOf(audioCommentDuration);
            // read StringUtils.isEmpty(audioComment.audioUrl)
            boolean audioCommentAudioUrlEmpty = StringUtils.isEmpty(audioCommentAudioUrl);

            if((dirtyFlags & 0xcL) != 0) {
                if(picsLengthBigger0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(homeWorkEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(audioCommentAudioUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read pics.length > 0 ? View.VISIBLE : View.GONE
            picsLengthBigger0ViewVisible = picsLengthBigger0 ? View.VISIBLE : View.GONE;
            // read StringUtils.isEmpty(lessonHomeWork) ? View.GONE : View.VISIBLE
            homeWorkEmptyViewGone = homeWorkEmpty ? View.GONE : View.VISIBLE;
            // read getResources().getString(R.string.audio_duration, String.valueOf(audioComment.duration))
            audioDurationText = mboundView9.getResources().getString(R.string.audio_duration, audioCommentDurationString);
            // read StringUtils.isEmpty(audioComment.audioUrl) ? View.GONE : View.VISIBLE
            audioCommentAudioUrlEmptyViewGone = audioCommentAudioUrlEmpty ? View.GONE : View.VISIBLE;
        }
        // lessonLeaveUserStatusInt100 is needed both by leaveAwaiting (teacher status 0) and by
        // leaveRefused (user status nonzero). Otherwise it stays false, which neither of them then
        // reads.
        if ((dirtyFlags & 0x1002000L) != 0) {
            // read lesson.lessonLeaveUserStatus == 100
            lessonLeaveUserStatusInt100 = lessonLeaveUserStatus == 100;
            // Only a user status of exactly 100 sets 0x800, and that bit enables the
            // teacher-status == -100 test below.
            if((dirtyFlags & 0x1000000L) != 0) {
                if(lessonLeaveUserStatusInt100) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // leaveAwaiting is true only when the teacher status is 0 and the user status is 100. For
        // example, with teacher 0 and user 100, mboundView11 is hidden and mboundView13 is shown.
        // Any other pair gives the reverse.
        if ((dirtyFlags & 0xcL) != 0) {
            // read lesson.lessonLeaveTeacherStatus == 0 ? lesson.lessonLeaveUserStatus == 100 : false
            boolean leaveAwaiting = lessonLeaveTeacherStatusInt0 ? lessonLeaveUserStatusInt100 : false;
            if((dirtyFlags & 0xcL) != 0) {
                if(leaveAwaiting) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000000L;
                }
            }
            mboundView11Visibility = leaveAwaiting ? View.GONE : View.VISIBLE;
            mboundView13Visibility = leaveAwaiting ? View.VISIBLE : View.GONE;
        }
        // The teacher status is read again from the lesson here. If the lesson is null, it keeps
        // its earlier value of 0, so the -100 test is false.
        if ((dirtyFlags & 0x800L) != 0) {
            if (lesson != null) {
                // read lesson.lessonLeaveTeacherStatus
                lessonLeaveTeacherStatus = lesson.getLessonLeaveTeacherStatus();
            }
            // read lesson.lessonLeaveTeacherStatus == -100
            lessonLeaveTeacherStatusIntMinus100 = lessonLeaveTeacherStatus == -100;
        }
        // leaveRefused requires user status 100 and teacher status -100. For example, user 100
        // with teacher -100 gives leave_refused. User 100 with teacher 1, or user 50 with any
        // teacher status, gives leave_agreed.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read lesson.lessonLeaveUserStatus == 100 ? lesson.lessonLeaveTeacherStatus == -100 : false
            boolean leaveRefused = lessonLeaveUserStatusInt100 ? lessonLeaveTeacherStatusIntMinus100 : false;
            if((dirtyFlags & 0x1000000L) != 0) {
                if(leaveRefused) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            leaveResultText = leaveRefused ? this.btn1.getResources().getString(R.string.leave_refused) : this.btn1.getResources().getString(R.string.leave_agreed);
        }
        // At user status 0 the plain leave string wins. leaveResultText is then null, because bit
        // 0x1000000 was not set, but it is not read.
        if ((dirtyFlags & 0xcL) != 0) {
            // read lesson.lessonLeaveUserStatus == 0 ? R.string.leave : leaveResultText
            btn1Text = lessonLeaveUserStatusInt0 ? this.btn1.getResources().getString(R.string.leave) : leaveResultText;
        }
        // Every lesson-derived value is written here in one block. This includes the null and
        // default values, which reset the views when the lesson becomes null.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.btn1, btn1Background);
            this.btn1.setEnabled(btn1Enabled);
            TextViewBindingAdapter.setText(this.btn1, btn1Text);
            this.btn1.setTextColor(btn1TextColor);
            DataBindingUtils.setImageUri(this.headPic, audioCommentPicUrl);
            DataBindingUtils.setImageUri(this.mapFrame, mapPicPosKey);
            this.mboundView11.setVisibility(mboundView11Visibility);
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.mboundView2.setVisibility(homeWorkEmptyViewGone);
            TextViewBindingAdapter.setText(this.mboundView3, lessonHomeWork);
            this.mboundView4.setVisibility(picsLengthBigger0ViewVisible);
            this.mboundView5.setVisibility(requiresEmptyViewGone);
            this.mboundView7.setVisibility(audioCommentAudioUrlEmptyViewGone);
            TextViewBindingAdapter.setText(this.mboundView9, audioDurationText);
            TextViewBindingAdapter.setText(this.requires, lessonRequires);
            // The included layout gets the pending flag and the lesson from this binding. It does
            // not read them from the models itself.
            this.topLayout.setIsLessonTimePendingShown(isLessonTimePendingShown);
            this.topLayout.setLesson(lesson);
        }
        // The map frame's image comes from the lesson group, but its visibility depends only on
        // the order's lessonMethod.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mapFrame.setVisibility(orderLessonMethodGreaterThan1ViewGone);
            this.topLayout.setOrder(order);
        }
        // Only a full invalidation sets this flag, so it is passed to the top layout once per
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.topLayout.setShowCourseTimeLayout(true);
        }
        // Runs the included binding's pending work right away. The values set on topLayout above
        // then reach its views in this same pass.
        executeBindingsOn(topLayout);
    }
}
