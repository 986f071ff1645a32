/*
 * Binds an order, a lesson and two Boolean flags to the views of an order-detail header, turning
 * them into text, a rating, an image and view visibility. Each setter stores its value, sets its
 * own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under a lock and recomputes only the groups whose bit, or the invalidate-all bit 0x10, is set.
 * The order drives most views; the lesson's method and the two flags each drive their own small
 * group of rows. Nothing is pushed to the views until executeBindings runs, so a batch of setter
 * calls costs one pass.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.LessonModel;
import com.tortatia.android.model.OrderModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Holds the 22 unnamed views it binds as final fields; allCourse, calendar, ratingBar and
 * teacherName come from the superclass, along with the view at index 28, which is found through
 * sViewsWithIds.
 */
public class OrderDetailTopLayoutBinding1080x1920Impl extends OrderDetailTopLayoutBinding  {

    /**
     * Stays null, so mapBindings sees no included layouts to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;


    /**
     * Pending-change bits: 0x1 isLessonTimePendingShown, 0x2 order, 0x4 showCourseTimeLayout, 0x8
     * lesson, 0x10 invalidate all; bits 0x20 and above are only ever set on the local copy in
     * executeBindings. Starts as -1 (all bits set), and the constructor's invalidateAll replaces
     * that with 0x10.
     */
    private long mDirtyFlags = -1L;

    private final AutoLinearLayout boundView0;

    private final AutoLinearLayout boundView10;

    private final TextView boundView11;

    private final AutoLinearLayout boundView12;

    private final TextView boundView13;

    private final View boundView15;

    private final AutoLinearLayout boundView16;

    private final TextView boundView17;

    private final View boundView18;

    private final TextView boundView19;

    private final CommonBaseImageView boundView2;

    private final AutoLinearLayout boundView21;

    private final TextView boundView22;

    private final View boundView23;

    private final TextView boundView24;

    private final View boundView25;

    private final AutoLinearLayout boundView26;

    private final TextView boundView27;

    private final TextView boundView3;

    private final TextView boundView4;

    private final TextView boundView5;

    private final TextView boundView6;

    private final TextView boundView7;

    private final View boundView9;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the call view in slot 28, the last of the 29 slots that the constructor asks
        // mapBindings to fill.
        sViewsWithIds.put(R.id.call, 28);
    }

    public OrderDetailTopLayoutBinding1080x1920Impl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array of 29 views indexed by binding
        // slot, which the private constructor then casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private OrderDetailTopLayoutBinding1080x1920Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to; since there are none,
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (AutoLinearLayout) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[28]
            , (RatingBar) bindings[20]
            , (TextView) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the view
        // carries no leftover binding tag; every stored view gets the same treatment below.
        this.allCourse.setTag(null);
        this.calendar.setTag(null);
        this.boundView0 = (AutoLinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView10 = (AutoLinearLayout) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (TextView) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (AutoLinearLayout) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (TextView) bindings[13];
        this.boundView13.setTag(null);
        this.boundView15 = (View) bindings[15];
        this.boundView15.setTag(null);
        this.boundView16 = (AutoLinearLayout) bindings[16];
        this.boundView16.setTag(null);
        this.boundView17 = (TextView) bindings[17];
        this.boundView17.setTag(null);
        this.boundView18 = (View) bindings[18];
        this.boundView18.setTag(null);
        this.boundView19 = (TextView) bindings[19];
        this.boundView19.setTag(null);
        this.boundView2 = (CommonBaseImageView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView21 = (AutoLinearLayout) bindings[21];
        this.boundView21.setTag(null);
        this.boundView22 = (TextView) bindings[22];
        this.boundView22.setTag(null);
        this.boundView23 = (View) bindings[23];
        this.boundView23.setTag(null);
        this.boundView24 = (TextView) bindings[24];
        this.boundView24.setTag(null);
        this.boundView25 = (View) bindings[25];
        this.boundView25.setTag(null);
        this.boundView26 = (AutoLinearLayout) bindings[26];
        this.boundView26.setTag(null);
        this.boundView27 = (TextView) bindings[27];
        this.boundView27.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (TextView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (TextView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView9 = (View) bindings[9];
        this.boundView9.setTag(null);
        this.ratingBar.setTag(null);
        this.teacherName.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules a first full pass so every view is filled even before any setter is called;
        // unset variables bind as null, which the pass treats as false, zero or empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed, which drops any earlier bits; that loses
        // nothing because 0x10 is inside every mask that executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or invalidateAll and the next executeBindings, which resets
            // the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 13 :
                setIsLessonTimePendingShown((Boolean) variable);
                break;
            case 15 :
                setLesson((LessonModel) variable);
                break;
            case 21 :
                setOrder((OrderModel) variable);
                break;
            case 30 :
                setShowCourseTimeLayout((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    public void setIsLessonTimePendingShown(Boolean IsLessonTimePendingShown) {
        // The value is stored before the dirty bit is set, so a pass that sees the bit also sees
        // the new value. The other three setters follow the same order with their own bit and id.
        this.mIsLessonTimePendingShown = IsLessonTimePendingShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a change for id 13 so anything observing this binding as an Observable hears about
        // it, and then requests the rebind that will consume bit 0x1.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setOrder(OrderModel Order) {
        // Marks bit 0x2; executeBindings rereads every order getter and rewrites all views in the
        // order group, even if only one order field changed.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setShowCourseTimeLayout(Boolean ShowCourseTimeLayout) {
        // Marks bit 0x4, which controls only boundView12 and boundView15.
        this.mShowCourseTimeLayout = ShowCourseTimeLayout;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLesson(LessonModel Lesson) {
        // Marks bit 0x8, which controls only the four views driven by the lesson method.
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step; a setter that runs after this sets its
        // bit again and gets another pass, so no change is lost between reading and clearing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float orderTeacherStarLvlScore = 0f;
        int isLessonTimePendingShownVisibility = 0;
        java.lang.String orderTeacherPicUrl = null;
        java.lang.String orderAddress = null;
        java.lang.String orderTeacherName = null;
        java.lang.String orderTeacherLvLName = null;
        java.lang.String lessonDetailTeacherLevelText = null;
        int orderTeacherLvLMinsCount = 0;
        java.lang.String orderCampusShopName = null;
        // The four variables are read into locals once, so a setter that runs during the pass
        // cannot mix old and new values within one pass.
        java.lang.Boolean isLessonTimePendingShown = mIsLessonTimePendingShown;
        int orderRefundVisible = 0;
        int lessonLessonMethod = 0;
        int orderLocalPropNumGone = 0;
        java.lang.String orderLessonMethodTxt = null;
        int lessonMethodNotOneGone = 0;
        java.lang.String orderCustName = null;
        java.lang.String orderLocalTeacherText = null;
        java.lang.String orderLocalAllCourseText = null;
        java.lang.String orderLessonTypeTxt = null;
        java.lang.String orderNamePhoneText = null;
        java.lang.String orderLocalCourseTimeModify = null;
        int lessonMethodAboveOneGone = 0;
        int orderLocalPropNum = 0;
        int orderLocalPropNumVisible = 0;
        int showCourseTimeLayoutVisibility = 0;
        com.tortatia.android.model.OrderModel order = mOrder;
        java.lang.String orderCustPhone = null;
        java.lang.String lessonTitleText = null;
        int orderRefundGone = 0;
        java.lang.String orderLocalCourseTime = null;
        boolean orderRefund = false;
        java.lang.String orderTeacherLevelText = null;
        java.lang.Boolean showCourseTimeLayout = mShowCourseTimeLayout;
        com.tortatia.android.model.LessonModel lesson = mLesson;

        // Mask 0x11 is this flag's bit plus the invalidate-all bit; the same pairing with 0x10 is
        // used by 0x12, 0x14 and 0x18 below.
        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns a null Boolean into false, so a flag that was never set hides
                // boundView16 and boundView18 instead of throwing.
                boolean isLessonTimePendingShownUnboxed = DynamicUtil.safeUnbox(isLessonTimePendingShown);
            if((dirtyFlags & 0x11L) != 0) {
                if(isLessonTimePendingShownUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read isLessonTimePendingShown ? View.VISIBLE : View.GONE
                isLessonTimePendingShownVisibility = ((isLessonTimePendingShownUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Order group. When order is null, the locals keep their defaults (null text, 0 counts,
        // rating 0, refund false), so the views are still written, with empty values.
        if ((dirtyFlags & 0x12L) != 0) {

                if (order != null) {
                    // read order.teacherStarLvlScore
                    orderTeacherStarLvlScore = order.getTeacherStarLvlScore();
                    // read order.teacherPicUrl
                    orderTeacherPicUrl = order.getTeacherPicUrl();
                    // read order.address
                    orderAddress = order.getAddress();
                    // read order.teacherName
                    orderTeacherName = order.getTeacherName();
                    // read order.teacherLvLName
                    orderTeacherLvLName = order.getTeacherLvLName();
                    // read order.teacherLvLMinsCount
                    orderTeacherLvLMinsCount = order.getTeacherLvLMinsCount();
                    // read order.campusShopName
                    orderCampusShopName = order.getCampusShopName();
                    // read order.lessonMethodTxt
                    orderLessonMethodTxt = order.getLessonMethodTxt();
                    // read order.custName
                    orderCustName = order.getCustName();
                    // read order.local_teacher_text
                    orderLocalTeacherText = order.getLocal_teacher_text();
                    // read order.local_all_course_text
                    orderLocalAllCourseText = order.getLocal_all_course_text();
                    // read order.lessonTypeTxt
                    orderLessonTypeTxt = order.getLessonTypeTxt();
                    // read order.local_course_time_modify
                    orderLocalCourseTimeModify = order.getLocal_course_time_modify();
                    // read order.local_prop_num
                    orderLocalPropNum = order.getLocal_prop_num();
                    // read order.custPhone
                    orderCustPhone = order.getCustPhone();
                    // read order.local_course_time
                    orderLocalCourseTime = order.getLocal_course_time();
                    // read order.refund
                    orderRefund = order.isRefund();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(orderRefund) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
            }

                // Both level strings get the same level name and minute count but use different
                // resources, and they go to boundView5 and boundView6, which the prop count shows
                // in turn. With a null order the name argument is null and the count is 0.
                lessonDetailTeacherLevelText = boundView5.getResources().getString(R.string.lesson_detail_order_teacher_level, orderTeacherLvLName, java.lang.Integer.valueOf(orderTeacherLvLMinsCount));
                orderTeacherLevelText = boundView6.getResources().getString(R.string.order_teacher_level, orderTeacherLvLName, java.lang.Integer.valueOf(orderTeacherLvLMinsCount));
                // read orderLocalPropNum > 0
                boolean orderLocalPropNumAboveZero = (orderLocalPropNum) > (0);
                // The prop count is formatted as an Integer with an empty string as the second
                // argument.
                lessonTitleText = boundView11.getResources().getString(R.string.lesson_title, java.lang.Integer.valueOf(orderLocalPropNum), "");
                // Combines customer name and phone through one resource into boundView24.
                orderNamePhoneText = boundView24.getResources().getString(R.string.order_name_phone, orderCustName, orderCustPhone);

                // read order.refund ? View.VISIBLE : View.GONE
                orderRefundVisible = ((orderRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read order.refund ? View.GONE : View.VISIBLE
                orderRefundGone = ((orderRefund) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x12L) != 0) {
                if(orderLocalPropNumAboveZero) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // read orderLocalPropNum > 0 ? View.GONE : View.VISIBLE
                orderLocalPropNumGone = ((orderLocalPropNumAboveZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read orderLocalPropNum > 0 ? View.VISIBLE : View.GONE
                orderLocalPropNumVisible = ((orderLocalPropNumAboveZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null showCourseTimeLayout counts as false, which hides both views in the course-time
        // group.
        if ((dirtyFlags & 0x14L) != 0) {
                boolean showCourseTimeLayoutUnboxed = DynamicUtil.safeUnbox(showCourseTimeLayout);
            if((dirtyFlags & 0x14L) != 0) {
                if(showCourseTimeLayoutUnboxed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read showCourseTimeLayout ? View.VISIBLE : View.GONE
                showCourseTimeLayoutVisibility = ((showCourseTimeLayoutUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Lesson group. A null lesson leaves the method at 0, the same as a lesson whose method is
        // 0.
        if ((dirtyFlags & 0x18L) != 0) {

                if (lesson != null) {
                    // read lesson.lessonMethod
                    lessonLessonMethod = lesson.getLessonMethod();
                }

                // read lesson.lessonMethod > 1
                boolean lessonMethodAboveOne = (lessonLessonMethod) > (1);
                // read lesson.lessonMethod != 1
                boolean lessonMethodNotOne = (lessonLessonMethod) != (1);
            // The method maps to two view pairs: 0 gives boundView21/23 GONE and boundView25/26
            // VISIBLE; 1 shows all four; 2 or more hides all four. A negative value behaves like
            // 0.
            if((dirtyFlags & 0x18L) != 0) {
                if(lessonMethodAboveOne) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(lessonMethodNotOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read lesson.lessonMethod > 1 ? View.GONE : View.VISIBLE
                lessonMethodAboveOneGone = ((lessonMethodAboveOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read lesson.lessonMethod != 1 ? View.GONE : View.VISIBLE
                lessonMethodNotOneGone = ((lessonMethodNotOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes the order group. Refund true shows allCourse and hides boundView7, and false does
        // the reverse. For example, local_prop_num 3 shows boundView10, boundView5 and boundView9
        // and hides calendar and boundView6, while 0 does the reverse.
        if ((dirtyFlags & 0x12L) != 0) {
                this.allCourse.setVisibility(orderRefundVisible);
                this.calendar.setVisibility(orderLocalPropNumGone);
                this.boundView10.setVisibility(orderLocalPropNumVisible);
                TextViewBindingAdapter.setText(this.boundView11, lessonTitleText);
                TextViewBindingAdapter.setText(this.boundView13, orderLocalCourseTime);
                TextViewBindingAdapter.setText(this.boundView17, orderLocalCourseTimeModify);
                TextViewBindingAdapter.setText(this.boundView19, orderLocalTeacherText);
                // The teacher image is passed as a URL string through a shared helper; a null
                // order passes null.
                DataBindingUtils.setImageUri(this.boundView2, orderTeacherPicUrl);
                TextViewBindingAdapter.setText(this.boundView22, orderCampusShopName);
                TextViewBindingAdapter.setText(this.boundView24, orderNamePhoneText);
                TextViewBindingAdapter.setText(this.boundView27, orderAddress);
                TextViewBindingAdapter.setText(this.boundView3, orderLessonTypeTxt);
                TextViewBindingAdapter.setText(this.boundView4, orderLessonMethodTxt);
                TextViewBindingAdapter.setText(this.boundView5, lessonDetailTeacherLevelText);
                this.boundView5.setVisibility(orderLocalPropNumVisible);
                TextViewBindingAdapter.setText(this.boundView6, orderTeacherLevelText);
                this.boundView6.setVisibility(orderLocalPropNumGone);
                TextViewBindingAdapter.setText(this.boundView7, orderLocalAllCourseText);
                this.boundView7.setVisibility(orderRefundGone);
                this.boundView9.setVisibility(orderLocalPropNumVisible);
                // The rating gets the teacher star score as it is, so with a null order the bar
                // shows 0.
                RatingBarBindingAdapter.setRating(this.ratingBar, orderTeacherStarLvlScore);
                TextViewBindingAdapter.setText(this.teacherName, orderTeacherName);
        }
        // The course-time pair always shares one visibility, which comes from
        // showCourseTimeLayout.
        if ((dirtyFlags & 0x14L) != 0) {
                this.boundView12.setVisibility(showCourseTimeLayoutVisibility);
                this.boundView15.setVisibility(showCourseTimeLayoutVisibility);
        }
        // The pending-lesson-time pair shows only when that flag is true.
        if ((dirtyFlags & 0x11L) != 0) {
                this.boundView16.setVisibility(isLessonTimePendingShownVisibility);
                this.boundView18.setVisibility(isLessonTimePendingShownVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // boundView21 and boundView23 show only when the lesson method is exactly 1.
                this.boundView21.setVisibility(lessonMethodNotOneGone);
                this.boundView23.setVisibility(lessonMethodNotOneGone);
                // boundView25 and boundView26 show for any method of 1 or less, including the 0
                // used for a null lesson.
                this.boundView25.setVisibility(lessonMethodAboveOneGone);
                this.boundView26.setVisibility(lessonMethodAboveOneGone);
        }
    }
}
