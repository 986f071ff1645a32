/*
 * Binds the activity_lesson_detail layout to a LessonModel and an OrderModel, turning their fields
 * into texts, images, colors and View visibilities. Static tables place the layout's 31 views into
 * array slots and register one included top layout, which this binding feeds. Each setter stores
 * its model, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and rewrites only the views that depend on what changed. The included top
 * layout gets the lesson, order, pending flag and lifecycle owner from here, and its own pending
 * work runs at the end of every pass.
 */
package com.tortatia.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds public references to views with ids, private references to views reached only by layout
 * position, and the two bound models.
 */
public class ActivityLessonDetailBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the view at index 1 holds the order_detail_top_layout include, whose
     * binding goes into slot 14 of the 31-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no bound expression to slots 15–30, so mapBindings can place them
     * next to the tagged views in slots 0–14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AutoRelativeLayout audioCommentContent;
    @NonNull
    public final AutoLinearLayout audioCommentLayout;
    @NonNull
    public final ImageView audioPlayAnim1;
    @NonNull
    public final ImageView audioPlayAnim2;
    @NonNull
    public final ImageView audioPlayAnim3;
    @NonNull
    public final TextView btn1;
    @NonNull
    public final TextView btn2;
    @NonNull
    public final TextView btn3;
    @NonNull
    public final CommonBaseImageView headPic;
    @NonNull
    public final AutoLinearLayout homeWorkContent;
    @NonNull
    public final RecyclerView homeworkPics;
    @NonNull
    public final TextView leaveAwait;
    @NonNull
    public final ScaleViewPager lessonMusicPic;
    @NonNull
    public final CommonBaseImageView mapFrame;
    /**
     * Root scroll view from slot 0; each mboundViewN field is the view found at slot N, for
     * example mboundView9 from slot 9, which shows the audio duration text.
     */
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
    @NonNull
    public final TextView musicPicHead;
    @NonNull
    public final RadioGroup musicPicIndicator;
    /**
     * Read in executeBindings when bit 4 or 8 is dirty; a null lesson gives null texts, zero
     * statuses and no pictures.
     */
    @Nullable
    private LessonModel mLesson;
    /**
     * Read when bit 2 or 8 is dirty; a null order counts as lesson method 0, so mapFrame stays
     * visible.
     */
    @Nullable
    private OrderModel mOrder;
    @NonNull
    public final TextView requires;
    @NonNull
    public final TextView requiresHead;
    @NonNull
    public final TextView teacherCommentHead;
    /**
     * Receives lesson, order, pending flag, course-time flag and lifecycle owner from this
     * binding; onFieldChange treats local field 0 as this object.
     */
    @Nullable
    public final OrderDetailTopLayoutBinding topLayout;
    /**
     * Bit 1 marks a top layout change, bit 2 the order, bit 4 the lesson and bit 8 a full
     * invalidate. The starting value -1 lasts only until the constructor's invalidateAll sets it
     * to 8.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The include sits inside the view at index 1 and is bound from
        // R.layout.order_detail_top_layout.
        sIncludes.setIncludes(1, new String[]{"order_detail_top_layout"}, new int[]{14}, new int[]{R.layout.order_detail_top_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_work_content, 15);
        sViewsWithIds.put(R.id.homework_pics, 16);
        sViewsWithIds.put(R.id.appCompatTextView, 17);
        sViewsWithIds.put(R.id.music_pic_head, 18);
        sViewsWithIds.put(R.id.lesson_music_pic, 19);
        sViewsWithIds.put(R.id.music_pic_indicator, 20);
        sViewsWithIds.put(R.id.requires_head, 21);
        sViewsWithIds.put(R.id.teacher_comment_head, 22);
        sViewsWithIds.put(R.id.audio_comment_layout, 23);
        sViewsWithIds.put(R.id.audio_comment_content, 24);
        sViewsWithIds.put(R.id.audio_play_anim1, 25);
        sViewsWithIds.put(R.id.audio_play_anim2, 26);
        sViewsWithIds.put(R.id.audio_play_anim3, 27);
        sViewsWithIds.put(R.id.btn_2, 28);
        sViewsWithIds.put(R.id.btn_3, 29);
        sViewsWithIds.put(R.id.leave_await, 30);
    }

    public ActivityLessonDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field slot, the one onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree under root and fills 31 slots, using layout tags for slots 0–14, the
        // include table for slot 14 and sViewsWithIds for slots 15–30.
        Object[] objects = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.appCompatTextView = (AppCompatTextView) objects[17];
        this.audioCommentContent = (AutoRelativeLayout) objects[24];
        this.audioCommentLayout = (AutoLinearLayout) objects[23];
        this.audioPlayAnim1 = (ImageView) objects[25];
        this.audioPlayAnim2 = (ImageView) objects[26];
        this.audioPlayAnim3 = (ImageView) objects[27];
        this.btn1 = (TextView) objects[12];
        // Clears the layout tag that mapBindings used to find this view; the same is done for
        // every tagged view below.
        this.btn1.setTag(null);
        this.btn2 = (TextView) objects[28];
        this.btn3 = (TextView) objects[29];
        this.headPic = (CommonBaseImageView) objects[8];
        this.headPic.setTag(null);
        this.homeWorkContent = (AutoLinearLayout) objects[15];
        this.homeworkPics = (RecyclerView) objects[16];
        this.leaveAwait = (TextView) objects[30];
        this.lessonMusicPic = (ScaleViewPager) objects[19];
        this.mapFrame = (CommonBaseImageView) objects[10];
        this.mapFrame.setTag(null);
        this.mboundView0 = (NestedScrollView) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoLinearLayout) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AutoLinearLayout) objects[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (AutoRelativeLayout) objects[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (AutoRelativeLayout) objects[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) objects[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AutoRelativeLayout) objects[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AutoRelativeLayout) objects[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (AutoRelativeLayout) objects[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) objects[9];
        this.mboundView9.setTag(null);
        this.musicPicHead = (TextView) objects[18];
        this.musicPicIndicator = (RadioGroup) objects[20];
        this.requires = (TextView) objects[6];
        this.requires.setTag(null);
        this.requiresHead = (TextView) objects[21];
        this.teacherCommentHead = (TextView) objects[22];
        this.topLayout = (OrderDetailTopLayoutBinding) objects[14];
        // Links the included binding to this one as its container.
        setContainedBinding(this.topLayout);
        // Tags the root so the binding can later be found again from its view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view.
        invalidateAll();
    }

    /**
     * Replaces all bits with 8, which passes both the order mask 10 and the lesson mask 12. Bit 8
     * is also the only bit that turns on setShowCourseTimeLayout(true).
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The included binding is invalidated as well, so a full refresh reaches both layouts.
        this.topLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included binding counts as pending here too, because executeBindings
     * runs it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 21 routes to setOrder and id 15 to setLesson, and true is returned for these. Any other
     * id returns false without storing anything. A non-null value of the wrong type fails the
     * cast; null passes and clears the model.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (21 == variableId) {
            setOrder((OrderModel) variable);
        } else if (15 != variableId) {
            return false;
        } else {
            setLesson((LessonModel) variable);
        }
        return true;
    }

    /**
     * The field is stored before the dirty bit is set, so a pass triggered by that bit reads the
     * new value.
     */
    public void setOrder(@Nullable OrderModel Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Bit 2 selects only the order-dependent writes: mapFrame visibility and
            // topLayout.setOrder.
            this.mDirtyFlags |= 2;
        }
        // Notifies property observers of this binding under id 21, the same id setVariable maps to
        // the order.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public OrderModel getOrder() {
        return this.mOrder;
    }

    /**
     * Works like setOrder, but uses bit 4 and id 15 and drives all lesson-dependent writes.
     */
    public void setLesson(@Nullable LessonModel Lesson) {
        this.mLesson = Lesson;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public LessonModel getLesson() {
        return this.mLesson;
    }

    /**
     * Forwarded so the included layout observes with the same owner as this one.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the top layout, is handled; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopLayout((OrderDetailTopLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 of the included binding counts as a change and sets bit 1. No branch in
     * executeBindings tests bit 1, and the included binding is executed at the end of every pass
     * anyway.
     */
    private boolean onChangeTopLayout(OrderDetailTopLayoutBinding TopLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Each group of view writes is guarded by the same mask used to compute its values. Because of
     * this, the default values in the else branches are never written to views.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderModel order = this.mOrder;
        LessonModel lesson = this.mLesson;
        int mapFrameVisibility;
        // Mask 10 is order bit 2 plus invalidate bit 8. With lessonMethod 2 the map frame gets 8
        // (GONE); with 1, 0 or a null order it gets 0 (VISIBLE).
        if ((dirtyFlags & 10) != 0) {
            boolean isLessonMethodAboveOne = (order != null ? order.getLessonMethod() : 0) > 1;
            if ((dirtyFlags & 10) != 0) {
                if (isLessonMethodAboveOne) {
                    // Branch bits like this one go only into the local copy. Of these recorded
                    // bits, only 2048, 8192 and 16777216 are tested later in this method.
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            mapFrameVisibility = isLessonMethodAboveOne ? 8 : 0;
        } else {
            mapFrameVisibility = 0;
        }
        int btnColor;
        Drawable btnDrawable;
        String audioPicUrl;
        String homework;
        String pos_picKey;
        String durationText;
        String requires;
        int lessonLeaveUserStatus;
        int homeWorkVisibility;
        int reqireVisibility;
        boolean isTeacher;
        boolean btnEnabled;
        boolean isUser;
        int lessonLeaveTeacherStatus;
        boolean isPending;
        int audioUrlVisibility;
        int picsVisibility;
        // Mask 12 is lesson bit 4 plus invalidate bit 8; everything derived from the lesson is
        // computed only then.
        if ((dirtyFlags & 12) != 0) {
            PicModel[] pics;
            int lessonTimePendingShown;
            AudioModel audioComment;
            if (lesson != null) {
                pics = lesson.getPics();
                homework = lesson.getHomework();
                pos_picKey = lesson.getPos_picKey();
                lessonLeaveTeacherStatus = lesson.getLessonLeaveTeacherStatus();
                audioComment = lesson.getAudioComment();
                lessonLeaveUserStatus = lesson.getLessonLeaveUserStatus();
                requires = lesson.getRequires();
                lessonTimePendingShown = lesson.getIsLessonTimePendingShown();
            } else {
                homework = null;
                requires = null;
                pics = null;
                pos_picKey = null;
                audioComment = null;
                lessonTimePendingShown = 0;
                lessonLeaveTeacherStatus = 0;
                lessonLeaveUserStatus = 0;
            }
            int picCount = pics != null ? pics.length : 0;
            boolean isHomeWorkEmpty = StringUtils.isEmpty(homework);
            // A leave status of 0 counts as no leave activity. isTeacher and isUser are true only
            // for status 0 on their side.
            isTeacher = lessonLeaveTeacherStatus == 0;
            isUser = lessonLeaveUserStatus == 0;
            boolean isRequireEmpty = StringUtils.isEmpty(requires);
            isPending = lessonTimePendingShown == 1;
            if ((dirtyFlags & 12) != 0) {
                if (isTeacher) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                if (isUser) {
                    // Bit 16777216, set only when the user status is not 0, later decides whether
                    // the leave result text is looked up.
                    dirtyFlags = dirtyFlags | 512 | 32768 | 33554432 | 536870912;
                } else {
                    dirtyFlags = dirtyFlags | 256 | 16384 | 16777216 | 268435456;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags = isRequireEmpty ? dirtyFlags | 134217728 : dirtyFlags | 67108864;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags = isPending ? dirtyFlags | 8388608 : dirtyFlags | 4194304;
            }
            String audioUrl;
            int duration;
            if (audioComment != null) {
                duration = audioComment.getDuration();
                audioPicUrl = audioComment.getPicUrl();
                audioUrl = audioComment.getAudioUrl();
            } else {
                audioUrl = null;
                audioPicUrl = null;
                duration = 0;
            }
            boolean hasPics = picCount > 0;
            // With user status 0, btn1 gets a red border, coral text and is enabled. With any
            // other status it gets a gray border, gray text and is disabled.
            if (isUser) {
                btnDrawable = getDrawableFromResource(this.btn1, R.drawable.tran_border_red);
            } else {
                btnDrawable = getDrawableFromResource(this.btn1, R.drawable.tran_border_gray_less);
            }
            if (isUser) {
                btnColor = getColorFromResource(this.btn1, R.color.coral);
            } else {
                btnColor = getColorFromResource(this.btn1, R.color.grayless_text);
            }
            // 8 and 0 are View.GONE and View.VISIBLE. An empty or null requires hides mboundView5.
            reqireVisibility = isRequireEmpty ? 8 : 0;
            String durationString = String.valueOf(duration);
            boolean isAudioEmpty = StringUtils.isEmpty(audioUrl);
            if ((dirtyFlags & 12) != 0) {
                if (hasPics) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags = isHomeWorkEmpty ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags = isAudioEmpty ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // With zero pictures or a null array the picture area mboundView4 is hidden.
            picsVisibility = hasPics ? 0 : 8;
            homeWorkVisibility = isHomeWorkEmpty ? 8 : 0;
            // The duration number is formatted into R.string.audio_duration; a duration of 30
            // passes the string "30", and a missing audio comment passes "0".
            durationText = this.mboundView9.getResources().getString(R.string.audio_duration, durationString);
            audioUrlVisibility = isAudioEmpty ? 8 : 0;
            btnEnabled = isUser;
        } else {
            btnColor = 0;
            btnDrawable = null;
            audioPicUrl = null;
            homework = null;
            pos_picKey = null;
            durationText = null;
            requires = null;
            lessonLeaveUserStatus = 0;
            homeWorkVisibility = 0;
            reqireVisibility = 0;
            isTeacher = false;
            picsVisibility = 0;
            btnEnabled = false;
            isUser = false;
            lessonLeaveTeacherStatus = 0;
            isPending = false;
            audioUrlVisibility = 0;
        }
        boolean isUserLeaveDone;
        // Mask 16785408 is 8192 plus 16777216, meaning teacher status 0 or user status not 0. Only
        // then is the user status compared with 100.
        if ((dirtyFlags & 16785408) != 0) {
            isUserLeaveDone = lessonLeaveUserStatus == 100;
            // Bit 2048 is recorded only when the user status is non-zero and equals 100, and
            // isRefused below requires it.
            if ((dirtyFlags & 16777216) != 0) {
                if (isUserLeaveDone) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        } else {
            isUserLeaveDone = false;
        }
        int leaveTeacherVisibility;
        int teachertStatusVisibity;
        if ((dirtyFlags & 12) != 0) {
            // leave result is shown once the user's request is done and the teacher status is still 0
            boolean showLeaveResult = isTeacher && isUserLeaveDone;
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags = showLeaveResult ? dirtyFlags | 524288 | 8589934592L : dirtyFlags | 262144 | 4294967296L;
            }
            teachertStatusVisibity = showLeaveResult ? 8 : 0;
            leaveTeacherVisibility = showLeaveResult ? 0 : 8;
        } else {
            leaveTeacherVisibility = 0;
            teachertStatusVisibity = 0;
        }
        // Refused needs user status 100 and teacher status -100. With user 100 and teacher -100
        // the text is leave_refused. With user 100 and teacher 5, or user 50 and any teacher
        // status, the text is leave_agreed.
        boolean isRefused = (dirtyFlags & 2048) != 0
                && (lesson != null ? lesson.getLessonLeaveTeacherStatus() : lessonLeaveTeacherStatus) == -100;
        String leaveResultString;
        if ((dirtyFlags & 16777216) != 0) {
            if (!isUserLeaveDone) {
                isRefused = false;
            }
            if ((dirtyFlags & 16777216) != 0) {
                dirtyFlags = isRefused ? dirtyFlags | 2147483648L : dirtyFlags | 1073741824;
            }
            // The string is looked up only when bit 16777216 is set, which is exactly the case
            // where btnText below uses it.
            Resources resources = this.btn1.getResources();
            leaveResultString = resources.getString(isRefused ? R.string.leave_refused : R.string.leave_agreed);
        } else {
            leaveResultString = null;
        }
        // User status 0 shows the leave action. Any other status shows the agreed or refused
        // result computed above.
        String btnText = (dirtyFlags & 12) != 0
                ? (isUser ? this.btn1.getResources().getString(R.string.leave) : leaveResultString)
                : null;
        // One mask-12 block writes all lesson-driven views at once, including the image URLs
        // through DataBindingUtils.setImageUri.
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapter.setBackground(this.btn1, btnDrawable);
            this.btn1.setEnabled(btnEnabled);
            TextViewBindingAdapter.setText(this.btn1, btnText);
            this.btn1.setTextColor(btnColor);
            DataBindingUtils.setImageUri(this.headPic, audioPicUrl);
            DataBindingUtils.setImageUri(this.mapFrame, pos_picKey);
            this.mboundView11.setVisibility(teachertStatusVisibity);
            this.mboundView13.setVisibility(leaveTeacherVisibility);
            this.mboundView2.setVisibility(homeWorkVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, homework);
            this.mboundView4.setVisibility(picsVisibility);
            this.mboundView5.setVisibility(reqireVisibility);
            this.mboundView7.setVisibility(audioUrlVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, durationText);
            TextViewBindingAdapter.setText(this.requires, requires);
            // The pending flag is true only when the lesson's getIsLessonTimePendingShown returns
            // 1.
            this.topLayout.setIsLessonTimePendingShown(isPending);
            this.topLayout.setLesson(lesson);
        }
        if ((dirtyFlags & 10) != 0) {
            this.mapFrame.setVisibility(mapFrameVisibility);
            this.topLayout.setOrder(order);
        }
        // Runs only after invalidateAll, which includes the constructor's first pass.
        if ((dirtyFlags & 8) != 0) {
            this.topLayout.setShowCourseTimeLayout(true);
        }
        // Runs the included binding's pending work after it has received the new values above.
        executeBindingsOn(this.topLayout);
    }

    @NonNull
    public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding built for it, which is cast
        // to this type.
        return (ActivityLessonDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lesson_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params come from a container, then binds through
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_lesson_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLessonDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLessonDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the layout tag for activity_lesson_detail is accepted; any other
        // view throws with its actual tag in the message.
        if ("layout/activity_lesson_detail_0".equals(view.getTag())) {
            return new ActivityLessonDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
