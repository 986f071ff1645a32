/*
 * Binds an OrderModel and a LessonModel onto the lesson detail screen: it shows or hides the
 * homework, picture, requirement and audio comment sections, fills their texts and images, styles
 * a leave button from two leave status codes, and forwards order and lesson data into an included
 * top layout binding. setOrder and setLesson store a model, set a bit in the shared mDirtyFlags
 * mask and request a rebind. executeBindings later takes and clears that mask under the object
 * lock and reruns only the blocks whose bits are set. Bits above the four listed in the flag
 * mapping are set only in a local copy during one pass, to record which side of each condition was
 * taken so later blocks can test it. The included top layout is observed as local field 0, is
 * invalidated together with this binding and is executed at the end of every pass.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * View references come from the parent class constructor, plus ten private container fields
 * indexed by their position in the bindings array.
 */
public class ActivityLessonDetailBindingImpl extends ActivityLessonDetailBinding  {

    /**
     * Describes the single included layout; the static block below always fills it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the total count of binding slots and matches the size passed to mapBindings, so
        // slot indexes run from 0 to 29.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The included order_detail_top_layout sits inside the view at index 1 and receives slot
        // 14, which the constructor casts to OrderDetailTopLayoutBinding and passes on as
        // topLayout.
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_top_layout"},
            new int[] {14},
            new int[] {R.layout.order_detail_top_layout});
        // Views found by resource ID take slots 15 to 29; the constructor casts each of these
        // exact indexes, so changing an index here needs the same change there.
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
    private final NestedScrollView mboundView0;
    @NonNull
    private final AutoLinearLayout mboundView1;
    @NonNull
    private final AutoLinearLayout mboundView11;
    @NonNull
    private final AutoRelativeLayout mboundView13;
    @NonNull
    private final AutoRelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final AutoRelativeLayout mboundView4;
    @NonNull
    private final AutoRelativeLayout mboundView5;
    @NonNull
    private final AutoRelativeLayout mboundView7;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the root view and fills a 30-slot array using sIncludes and sViewsWithIds,
     * then the private constructor unpacks that array.
     */
    public ActivityLessonDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below assumes the slot holds exactly that view type; any other type throws
     * ClassCastException.
     */
    private ActivityLessonDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only topLayout (local field ID 0
        // in onFieldChange).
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
        // Clearing the tags after mapping removes the markers that let the views be located; the
        // views are not looked up by tag again.
        this.btn1.setTag(null);
        this.headPic.setTag(null);
        this.mapFrame.setTag(null);
        // Slots 0 to 13 that have no resource ID are kept as private fields because
        // executeBindings only changes their visibility or text.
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
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // Forces a first full bind; without it the views keep their layout defaults until a setter
        // is called.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding, including the included top layout, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending order, lesson or topLayout bits are
                // replaced by 0x8 alone; every block still reruns because the masks 0xa and 0xc
                // both contain 0x8. This also replaces the all-ones starting value given to
                // mDirtyFlags at its declaration.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        topLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the included top layout
     * reports pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside the lock, so this binding's lock is not held during that
        // call.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable ID 21 is order and 15 is lesson, the same IDs the setters pass to
     * notifyPropertyChanged; any other ID returns false and changes nothing, and a value of the
     * wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setOrder((OrderModel) variable);
        }
        else if (15 == variableId) {
            setLesson((LessonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; executeBindings then reads lessonMethod as 0, so mapFrame is shown.
     */
    @Override
    public void setOrder(@Nullable OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 makes the next pass rerun the blocks guarded by mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        // Property-change listeners are told of the order ID before the rebind is requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setLesson(@Nullable LessonModel Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            // Bit 0x4 makes the next pass rerun the blocks guarded by mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Runs when an observed field reports a change; only local field 0, the top layout, is handled
     * and every other ID returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((OrderDetailTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ID 0 from the top layout sets bit 0x1 and returns true; other field IDs are
     * ignored.
     */
    private boolean onChangeTopLayout(OrderDetailTopLayoutBinding TopLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No block in executeBindings tests 0x1 by itself; the included layout is
                        // still run by executeBindingsOn at the end of every pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in three phases: compute values from the models for each dirty group, derive dependent
     * values in a fixed order, then push them onto views only for the groups whose bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared mask under the lock, so a setter called during this pass
        // sets bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null and keep those values when their guarding block does
        // not run or a model is null; they reach views only in blocks guarded by the same masks
        // that computed them.
        int lessonAudioCommentAudioUrlEmptyVisibility = 0;
        int lessonHomeworkEmptyVisibility = 0;
        PicModel[] lessonPics = null;
        Drawable btn1Background = null;
        boolean lessonLeaveTeacherStatusIsMinus100 = false;
        boolean lessonLeaveTeacherStatusIs0 = false;
        int btn1TextColor = 0;
        int orderLessonMethodGt1Visibility = 0;
        String lessonHomework = null;
        String audioDurationText = null;
        int leaveAwaitingTeacherGoneVisibility = 0;
        int lessonPicsLength = 0;
        String lessonPosPicKey = null;
        int lessonPicsVisibility = 0;
        int lessonLeaveTeacherStatus = 0;
        int lessonMethod = 0;
        AudioModel lessonAudioComment = null;
        int lessonLeaveUserStatus = 0;
        boolean lessonLeaveUserStatusIs0 = false;
        boolean lessonIsLessonTimePendingShownBoolean = false;
        String lessonRequires = null;
        String btn1Text = null;
        boolean lessonLeaveUserStatusIs100 = false;
        int lessonAudioCommentDuration = 0;
        int lessonRequiresEmptyVisibility = 0;
        boolean btn1Enabled = false;
        int lessonIsLessonTimePendingShown = 0;
        OrderModel order = mOrder;
        String leaveResultText = null;
        int leaveAwaitingTeacherVisibleGone = 0;
        String lessonAudioCommentPicUrl = null;
        String lessonAudioCommentAudioUrl = null;
        LessonModel lesson = mLesson;

        // Mask 0xa covers order (0x2) and the full-invalidate bit (0x8). Example: lessonMethod 2
        // makes orderLessonMethodGt1 true, so mapFrame becomes GONE; a null order leaves
        // lessonMethod 0 and mapFrame VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                if (order != null) {
                    // read order.lessonMethod
                    lessonMethod = order.getLessonMethod();
                }


                // read order.lessonMethod > 1
                boolean orderLessonMethodGt1 = (lessonMethod) > (1);
            // Records the chosen branch in the local copy only: 0x20000 for a method above 1,
            // 0x10000 otherwise.
            if((dirtyFlags & 0xaL) != 0) {
                if(orderLessonMethodGt1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read order.lessonMethod > 1 ? View.GONE : View.VISIBLE
            orderLessonMethodGt1Visibility = ((orderLessonMethodGt1) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0xc covers lesson (0x4) and 0x8; every lesson-derived value is computed here, and
        // the matching view updates run in the 0xc block near the end.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null lesson every field keeps its default: pics null, both leave statuses
                // 0 and pending-shown 0.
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
                    lessonIsLessonTimePendingShown = lesson.getIsLessonTimePendingShown();
                }


                // A null pics array counts as length 0, which later hides the pictures section.
                if (lessonPics != null) {
                    // read lesson.pics.length
                    lessonPicsLength = lessonPics.length;
                }
                // read StringUtils.isEmpty(lesson.homework)
                boolean lessonHomeworkEmpty = StringUtils.isEmpty(lessonHomework);
                // read lesson.lessonLeaveTeacherStatus == 0
                lessonLeaveTeacherStatusIs0 = (lessonLeaveTeacherStatus) == (0);
                // read lesson.lessonLeaveUserStatus == 0
                lessonLeaveUserStatusIs0 = (lessonLeaveUserStatus) == (0);
                // read StringUtils.isEmpty(lesson.requires)
                boolean lessonRequiresEmpty = StringUtils.isEmpty(lessonRequires);
                // read lesson.isLessonTimePendingShown == 1
                boolean lessonIsLessonTimePendingShownIs1 = (lessonIsLessonTimePendingShown) == (1);
            // Teacher status 0 is recorded as 0x2000 and any other value as 0x1000; 0x2000 is one
            // of the two bits that enable the status-100 check further down.
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonLeaveTeacherStatusIs0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // User status 0 sets 0x2000000 and related bits and gives btn1 the red border, coral
            // text and enabled state; any other value gives the gray border, gray text and
            // disabled state and sets 0x1000000, which later enables the status-100 test, the
            // refused test and leaveResultText.
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonLeaveUserStatusIs0) {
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
                if(lessonRequiresEmpty) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // Only a value of exactly 1 counts as true, so 2 yields false for the flag passed to
            // topLayout.
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonIsLessonTimePendingShownIs1) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // With a null audio comment the duration stays 0, so the duration text is still
                // formatted with "0", while both URLs stay null.
                if(lessonAudioComment != null) {
                    // read lesson.audioComment.duration
                    lessonAudioCommentDuration = lessonAudioComment.getDuration();
                    // read lesson.audioComment.picUrl
                    lessonAudioCommentPicUrl = lessonAudioComment.getPicUrl();
                    // read lesson.audioComment.audioUrl
                    lessonAudioCommentAudioUrl = lessonAudioComment.getAudioUrl();
                }


                // read lesson.pics.length > 0
                boolean lessonPicsLengthGt0 = (lessonPicsLength) > (0);
                // read StringUtils.isEmpty(lesson.homework) ? true : false
                boolean lessonHomeworkEmptyBoolean = ((lessonHomeworkEmpty) ? (true) : (false));
            // read lesson.lessonLeaveUserStatus == 0 ? @drawable/tran_border_red : @drawable/tran_border_gray_less
            btn1Background = ((lessonLeaveUserStatusIs0) ? (getDrawableFromResource(btn1, R.drawable.tran_border_red)) : (getDrawableFromResource(btn1, R.drawable.tran_border_gray_less)));
            // read lesson.lessonLeaveUserStatus == 0 ? @color/coral : @color/grayless_text
            btn1TextColor = ((lessonLeaveUserStatusIs0) ? (getColorFromResource(btn1, R.color.coral)) : (getColorFromResource(btn1, R.color.grayless_text)));
            // read lesson.lessonLeaveUserStatus == 0 ? true : false
            btn1Enabled = ((lessonLeaveUserStatusIs0) ? (true) : (false));
            // read StringUtils.isEmpty(lesson.requires) ? View.GONE : View.VISIBLE
            lessonRequiresEmptyVisibility = ((lessonRequiresEmpty) ? (View.GONE) : (View.VISIBLE));
            // read lesson.isLessonTimePendingShown == 1 ? true : false
            lessonIsLessonTimePendingShownBoolean = ((lessonIsLessonTimePendingShownIs1) ? (true) : (false));


                // read String.valueOf(lesson.audioComment.duration)
                String lessonAudioCommentDurationString = String.valueOf(lessonAudioCommentDuration);
                // read StringUtils.isEmpty(lesson.audioComment.audioUrl)
                boolean lessonAudioCommentAudioUrlEmpty = StringUtils.isEmpty(lessonAudioCommentAudioUrl);
            // A pics length above 0 is recorded as 0x200000, otherwise 0x100000. Example: an array
            // of 3 makes mboundView4 VISIBLE, while an empty or null array makes it GONE.
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonPicsLengthGt0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonHomeworkEmptyBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonAudioCommentAudioUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read lesson.pics.length > 0 ? View.VISIBLE : View.GONE
            lessonPicsVisibility = ((lessonPicsLengthGt0) ? (View.VISIBLE) : (View.GONE));
            // read StringUtils.isEmpty(lesson.homework) ? View.GONE : View.VISIBLE
            lessonHomeworkEmptyVisibility = ((lessonHomeworkEmptyBoolean) ? (View.GONE) : (View.VISIBLE));
            // read mboundView9.getResources().getString(R.string.audio_duration, String.valueOf(lesson.audioComment.duration))
            audioDurationText = mboundView9.getResources().getString(R.string.audio_duration, lessonAudioCommentDurationString);
            // read StringUtils.isEmpty(lesson.audioComment.audioUrl) ? View.GONE : View.VISIBLE
            lessonAudioCommentAudioUrlEmptyVisibility = ((lessonAudioCommentAudioUrlEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs when user status is nonzero (0x1000000) or teacher status is 0 (0x2000), the two
        // cases where later blocks need lessonLeaveUserStatusIs100; otherwise that value stays
        // false.
        if ((dirtyFlags & 0x1002000L) != 0) {

                // read lesson.lessonLeaveUserStatus == 100
                lessonLeaveUserStatusIs100 = (lessonLeaveUserStatus) == (100);
            // Only for a nonzero user status is status 100 recorded as 0x800, which triggers the
            // teacher -100 check; any other value is recorded as 0x400.
            if((dirtyFlags & 0x1000000L) != 0) {
                if(lessonLeaveUserStatusIs100) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // leaveAwaitingTeacher is true only when teacher status is 0 and user status is 100.
        // Example: teacher 0 and user 100 hide mboundView11 and show mboundView13, while teacher 0
        // and user 0 do the reverse.
        if ((dirtyFlags & 0xcL) != 0) {

                // read lesson.lessonLeaveTeacherStatus == 0 ? lesson.lessonLeaveUserStatus == 100 : false
                boolean leaveAwaitingTeacher = ((lessonLeaveTeacherStatusIs0) ? (lessonLeaveUserStatusIs100) : (false));
            if((dirtyFlags & 0xcL) != 0) {
                if(leaveAwaitingTeacher) {
                        dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000000L;
                }
            }


            // read leaveAwaitingTeacher ? View.GONE : View.VISIBLE
            leaveAwaitingTeacherGoneVisibility = ((leaveAwaitingTeacher) ? (View.GONE) : (View.VISIBLE));
            // read leaveAwaitingTeacher ? View.VISIBLE : View.GONE
            leaveAwaitingTeacherVisibleGone = ((leaveAwaitingTeacher) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs only for user status 100; the teacher status is read from the lesson again so the
        // -100 comparison has its value in this branch.
        if ((dirtyFlags & 0x800L) != 0) {



                if (lesson != null) {
                    // read lesson.lessonLeaveTeacherStatus
                    lessonLeaveTeacherStatus = lesson.getLessonLeaveTeacherStatus();
                }


                // read lesson.lessonLeaveTeacherStatus == -100
                lessonLeaveTeacherStatusIsMinus100 = (lessonLeaveTeacherStatus) == (-100);
        }
        // leaveRefused is true only for user status 100 with teacher status -100. Example: user
        // 100 with teacher -100 gives leave_refused, while user 100 with teacher 0, or user 50
        // with any teacher status, gives leave_agreed.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read lesson.lessonLeaveUserStatus == 100 ? lesson.lessonLeaveTeacherStatus == -100 : false
                boolean leaveRefused = ((lessonLeaveUserStatusIs100) ? (lessonLeaveTeacherStatusIsMinus100) : (false));
            if((dirtyFlags & 0x1000000L) != 0) {
                if(leaveRefused) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


            // read leaveRefused ? @string/leave_refused : @string/leave_agreed
            leaveResultText = ((leaveRefused) ? (btn1.getResources().getString(R.string.leave_refused)) : (btn1.getResources().getString(R.string.leave_agreed)));
        }
        // User status 0 shows the leave string; any other status uses the result text from the
        // block above, which always ran because 0x1000000 is set for every nonzero user status.
        // leaveResultText stays null only for user status 0, where it is not used.
        if ((dirtyFlags & 0xcL) != 0) {

            // read lesson.lessonLeaveUserStatus == 0 ? @string/leave : leaveResultText
            btn1Text = ((lessonLeaveUserStatusIs0) ? (btn1.getResources().getString(R.string.leave)) : (leaveResultText));
        }
        // Every lesson-derived value is pushed to its view in this one block, so any lesson change
        // rewrites all of these views even if only one value differs.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setBackground(this.btn1, btn1Background);
            this.btn1.setEnabled(btn1Enabled);
            TextViewBindingAdapter.setText(this.btn1, btn1Text);
            this.btn1.setTextColor(btn1TextColor);
            // Image loading for the audio comment picture and the map picture goes through
            // DataBindingUtils.setImageUri, and either URL may be null here.
            DataBindingUtils.setImageUri(this.headPic, lessonAudioCommentPicUrl);
            DataBindingUtils.setImageUri(this.mapFrame, lessonPosPicKey);
            this.mboundView11.setVisibility(leaveAwaitingTeacherGoneVisibility);
            this.mboundView13.setVisibility(leaveAwaitingTeacherVisibleGone);
            this.mboundView2.setVisibility(lessonHomeworkEmptyVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, lessonHomework);
            this.mboundView4.setVisibility(lessonPicsVisibility);
            this.mboundView5.setVisibility(lessonRequiresEmptyVisibility);
            this.mboundView7.setVisibility(lessonAudioCommentAudioUrlEmptyVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, audioDurationText);
            TextViewBindingAdapter.setText(this.requires, lessonRequires);
            // The top layout receives the pending-time flag and the lesson before its own bindings
            // run in executeBindingsOn below.
            this.topLayout.setIsLessonTimePendingShown(lessonIsLessonTimePendingShownBoolean);
            this.topLayout.setLesson(lesson);
        }
        // An order change touches only mapFrame visibility and the top layout's order.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mapFrame.setVisibility(orderLessonMethodGt1Visibility);
            this.topLayout.setOrder(order);
        }
        // Bit 0x8 is set only by invalidateAll, so showCourseTimeLayout is pushed as true on the
        // first bind and on each full invalidation, never on ordinary model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.topLayout.setShowCourseTimeLayout(true);
        }
        // Runs the included layout's pending bindings right after its variables are set above, on
        // every pass whatever bits were set.
        executeBindingsOn(topLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topLayout
        flag 1 (0x2L): order
        flag 2 (0x4L): lesson
        flag 3 (0x8L): showCourseTimeLayout
    flag mapping end*/
}
