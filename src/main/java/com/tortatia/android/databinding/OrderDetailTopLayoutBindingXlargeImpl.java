/*
 * Binds an order model, a lesson model and two Boolean flags onto a fixed tree of 29 views,
 * turning model fields into texts, a star rating, an image URL and VISIBLE/GONE states. The
 * constructors look up every view once through mapBindings and keep them in final fields. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind, but never touches a
 * view itself. executeBindings later takes and clears those bits under the object's lock and
 * updates only the view groups whose inputs changed. invalidateAll sets a separate bit that
 * selects every group at once.
 */
package com.tortatia.android.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

/**
 * Holds the concrete views and the dirty-bit bookkeeping. The bound values
 * mIsLessonTimePendingShown, mOrder, mShowCourseTimeLayout and mLesson, and the views allCourse,
 * calendar, ratingBar and teacherName, are used here without being declared, so they come from the
 * superclass.
 */
public class OrderDetailTopLayoutBindingXlargeImpl extends OrderDetailTopLayoutBinding  {

    /**
     * Null here means the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table makes mapBindings store the view with id call at slot 28. The private
        // constructor hands slot 28 to the superclass as an ImageView, so the index here and that
        // cast must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call, 28);
    }
    // views
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    /**
     * Each mboundViewN field holds the view that mapBindings put at slot N, so the number in the
     * name is its index in the bindings array.
     */
    private final com.zhy.autolayout.AutoLinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final com.zhy.autolayout.AutoLinearLayout mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.view.View mboundView15;
    private final com.zhy.autolayout.AutoLinearLayout mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.view.View mboundView18;
    private final android.widget.TextView mboundView19;
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView2;
    private final com.zhy.autolayout.AutoLinearLayout mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.view.View mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.view.View mboundView25;
    private final com.zhy.autolayout.AutoLinearLayout mboundView26;
    private final android.widget.TextView mboundView27;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.view.View mboundView9;

    /**
     * Looks up every bound view from the root, then delegates to the private constructor with the
     * filled array.
     */
    public OrderDetailTopLayoutBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the bindings array (slots 0 to 28), and every slot is read by the
        // private constructor. mapBindings walks the root's view tree once to fill it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so a layout whose view at some slot has another type fails
     * here with ClassCastException. The 0 passed to super is the number of observable fields this
     * binding listens to, which is why onFieldChange never has anything to handle.
     */
    private OrderDetailTopLayoutBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RatingBar) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each view's tag removes the layout markers mapBindings used to find it, so the
        // tags are free for other uses.
        this.allCourse.setTag(null);
        this.calendar.setTag(null);
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.zhy.autolayout.AutoLinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.zhy.autolayout.AutoLinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.zhy.autolayout.AutoLinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.zhy.autolayout.AutoLinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.zhy.autolayout.AutoLinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.ratingBar.setTag(null);
        this.teacherName.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // Schedules the first full bind, so the views show model data rather than layout defaults
        // even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Marks every view group for rebinding and asks for a rebind pass.
     */
    @Override
    public void invalidateAll() {
        // Bit 0x10 means full refresh. Every mask in executeBindings (0x11, 0x12, 0x14, 0x18)
        // includes it, so one pass rebinds all four groups. Assigning rather than ORing drops any
        // pending single bits, which 0x10 already covers.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits for executeBindings. The read uses the same lock as
     * the setters and executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a binding variable id to its setter; each id equals the one that setter passes to
     * notifyPropertyChanged. An unknown id changes nothing and returns false. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 13 :
                setIsLessonTimePendingShown((java.lang.Boolean) variable);
                break;
            case 21 :
                setOrder((com.tortatia.android.model.OrderModel) variable);
                break;
            case 30 :
                setShowCourseTimeLayout((java.lang.Boolean) variable);
                break;
            case 15 :
                setLesson((com.tortatia.android.model.LessonModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * All four setters keep the same order: store the value, set the bit under the lock, then
     * notify and request a rebind. So a pass that sees the bit also sees the new value. Bit 0x1
     * drives mboundView16 and mboundView18.
     */
    public void setIsLessonTimePendingShown(java.lang.Boolean IsLessonTimePendingShown) {
        this.mIsLessonTimePendingShown = IsLessonTimePendingShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives every order-derived text, the teacher image, the rating and most visibilities
     * in the order group.
     */
    public void setOrder(com.tortatia.android.model.OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives mboundView12 and mboundView15 together.
     */
    public void setShowCourseTimeLayout(java.lang.Boolean ShowCourseTimeLayout) {
        this.mShowCourseTimeLayout = ShowCourseTimeLayout;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives mboundView21, 23, 25 and 26 through the lesson method.
     */
    public void setLesson(com.tortatia.android.model.LessonModel Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Nothing is registered as observable, so a property change inside the OrderModel or
     * LessonModel does not trigger a rebind. Only calling the setter again does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes the values for each dirty group, then writes them to the views. The groups are
     * independent: 0x1 pending flag, 0x2 order, 0x4 course time layout, 0x8 lesson, each also
     * selected by 0x10.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setter that runs during the rest of
        // this method sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declaration
        java.lang.Boolean isLessonTimePendingShown = mIsLessonTimePendingShown;
        // Locals start at 0, false or null. A group whose bit is clear keeps these defaults, but
        // they are never applied, because the same mask guards the matching view updates below.
        int isLessonTimePendingShownViewVISIBLEViewGONE = 0;
        com.tortatia.android.model.OrderModel order = mOrder;
        int orderRefundViewVISIBLEViewGONE = 0;
        java.lang.Boolean showCourseTimeLayout = mShowCourseTimeLayout;
        int lessonLessonMethod = 0;
        int orderLocalPropNumInt0ViewGONEViewVISIBLE = 0;
        int orderLocalPropNumInt0ViewVISIBLEViewGONE = 0;
        int showCourseTimeLayoutViewVISIBLEViewGONE = 0;
        float orderTeacherStarLvlScore = 0;
        java.lang.String orderTeacherPicUrl = null;
        java.lang.String orderAddress = null;
        int lessonLessonMethodInt1ViewGONEViewVISIBLE = 0;
        int LessonLessonMethodInt1ViewGONEViewVISIBLE = 0;
        boolean orderLocalPropNumInt0 = false;
        int orderRefundViewGONEViewVISIBLE = 0;
        java.lang.String orderTeacherName = null;
        java.lang.String orderTeacherLvLName = null;
        int orderTeacherLvLMinsCount = 0;
        boolean lessonLessonMethodInt1 = false;
        java.lang.String orderCampusShopName = null;
        java.lang.String orderLessonMethodTxt = null;
        java.lang.String orderCustName = null;
        com.tortatia.android.model.LessonModel lesson = mLesson;
        java.lang.String orderLocalTeacherText = null;
        java.lang.String orderLocalAllCourseText = null;
        java.lang.String orderLessonTypeTxt = null;
        boolean orderRefund = false;
        java.lang.String orderLocalCourseTimeModify = null;
        int orderLocalPropNum = 0;
        java.lang.String orderCustPhone = null;
        java.lang.String orderLocalCourseTime = null;
        boolean LessonLessonMethodInt1 = false;

        // Runs when the pending flag changed (0x1) or on a full refresh (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
                // read isLessonTimePendingShown, null counts as false
                boolean safeUnboxIsLessonTimePendingShown = DynamicUtil.safeUnbox(isLessonTimePendingShown);
                if((dirtyFlags & 0x11L) != 0) {
                    if(safeUnboxIsLessonTimePendingShown) {
                            // Bits 0x20 and above are ORed only into the local copy, recording
                            // which branch a condition took. mDirtyFlags was already cleared, and
                            // the view updates below test only the low masks.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read isLessonTimePendingShown ? View.VISIBLE : View.GONE
            isLessonTimePendingShownViewVISIBLEViewGONE = ((safeUnboxIsLessonTimePendingShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the order changed or on a full refresh. Every order getter is read once here,
        // and the results feed the view writes further down.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null order every value keeps its default: null strings, score 0, prop num
                // 0, refund false. Traced below, that leaves allCourse, mboundView5, 9 and 10 GONE
                // and mboundView7, calendar and mboundView6 VISIBLE.
                if(order != null) {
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
                    // read order.isRefund
                    orderRefund = order.isRefund();
                    // read order.local_course_time_modify
                    orderLocalCourseTimeModify = order.getLocal_course_time_modify();
                    // read order.local_prop_num
                    orderLocalPropNum = order.getLocal_prop_num();
                    // read order.custPhone
                    orderCustPhone = order.getCustPhone();
                    // read order.local_course_time
                    orderLocalCourseTime = order.getLocal_course_time();
                }
                // The refund flag feeds two opposite visibilities: true shows allCourse and hides
                // mboundView7, false does the reverse.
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


                // read orderRefund ? View.VISIBLE : View.GONE
                orderRefundViewVISIBLEViewGONE = ((orderRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read orderRefund ? View.GONE : View.VISIBLE
                orderRefundViewGONEViewVISIBLE = ((orderRefund) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read orderLocalPropNum > 0
                orderLocalPropNumInt0 = (orderLocalPropNum) > (0);


                // Example: local_prop_num 3 is above 0, so mboundView5, 9 and 10 become VISIBLE
                // and calendar and mboundView6 GONE. A value of 0 or below gives the reverse.
                if((dirtyFlags & 0x12L) != 0) {
                    if(orderLocalPropNumInt0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


            // read orderLocalPropNum > 0 ? View.GONE : View.VISIBLE
            orderLocalPropNumInt0ViewGONEViewVISIBLE = ((orderLocalPropNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read orderLocalPropNum > 0 ? View.VISIBLE : View.GONE
            orderLocalPropNumInt0ViewVISIBLEViewGONE = ((orderLocalPropNumInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when showCourseTimeLayout changed or on a full refresh; a null flag hides the
        // group.
        if ((dirtyFlags & 0x14L) != 0) {
                // read showCourseTimeLayout, null counts as false
                boolean safeUnboxShowCourseTimeLayout = DynamicUtil.safeUnbox(showCourseTimeLayout);
                if((dirtyFlags & 0x14L) != 0) {
                    if(safeUnboxShowCourseTimeLayout) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            // read showCourseTimeLayout ? View.VISIBLE : View.GONE
            showCourseTimeLayoutViewVISIBLEViewGONE = ((safeUnboxShowCourseTimeLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the lesson changed or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {



                // A null lesson leaves the method at 0, which goes through the same tests as a
                // real 0.
                if(lesson != null) {
                    // read lesson.lessonMethod
                    lessonLessonMethod = lesson.getLessonMethod();
                }


                // read lesson.lessonMethod > 1
                lessonLessonMethodInt1 = (lessonLessonMethod) > (1);
                // read lesson.lessonMethod != 1
                LessonLessonMethodInt1 = (lessonLessonMethod) != (1);
                // Despite the names, lessonLessonMethodInt1 holds the "> 1" test and
                // LessonLessonMethodInt1 the "!= 1" test. Each one drives the visibility local
                // whose name starts with the other's case.
                if((dirtyFlags & 0x18L) != 0) {
                    if(lessonLessonMethodInt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(LessonLessonMethodInt1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read lesson.lessonMethod != 1 ? View.GONE : View.VISIBLE
                lessonLessonMethodInt1ViewGONEViewVISIBLE = ((LessonLessonMethodInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read lesson.lessonMethod > 1 ? View.GONE : View.VISIBLE
                LessonLessonMethodInt1ViewGONEViewVISIBLE = ((lessonLessonMethodInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked cases for the lesson method. 0 hides mboundView21 and 23 and shows 25 and 26. 1
        // shows all four. 2 or more hides all four.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView21.setVisibility(lessonLessonMethodInt1ViewGONEViewVISIBLE);
            this.mboundView23.setVisibility(lessonLessonMethodInt1ViewGONEViewVISIBLE);
            this.mboundView25.setVisibility(LessonLessonMethodInt1ViewGONEViewVISIBLE);
            this.mboundView26.setVisibility(LessonLessonMethodInt1ViewGONEViewVISIBLE);
        }
        // Applies the order group. Format strings are resolved through each view's own resources
        // on every pass, so a configuration change picks up the matching translation on the next
        // bind.
        if ((dirtyFlags & 0x12L) != 0) {
            this.allCourse.setVisibility(orderRefundViewVISIBLEViewGONE);
            this.calendar.setVisibility(orderLocalPropNumInt0ViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(orderLocalPropNumInt0ViewVISIBLEViewGONE);
            // lesson_title receives local_prop_num and an empty string as its two format
            // arguments.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, this.mboundView11.getResources().getString(R.string.lesson_title, orderLocalPropNum, ""));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, orderLocalCourseTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, orderLocalCourseTimeModify);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, orderLocalTeacherText);
            // The teacher picture URL goes to the common library's image helper unchanged,
            // including null when there is no order.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView2, orderTeacherPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, orderCampusShopName);
            // Customer name and phone are combined through one format resource rather than set as
            // two separate texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, this.mboundView24.getResources().getString(R.string.order_name_phone, orderCustName, orderCustPhone));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, orderAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderLessonTypeTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderLessonMethodTxt);
            // mboundView5 and mboundView6 get the same level name and minute count through two
            // different format resources, with opposite visibility. mboundView5 shows when
            // local_prop_num is above 0, mboundView6 otherwise.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(R.string.lesson_detail_order_teacher_level, orderTeacherLvLName, orderTeacherLvLMinsCount));
            this.mboundView5.setVisibility(orderLocalPropNumInt0ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, this.mboundView6.getResources().getString(R.string.order_teacher_level, orderTeacherLvLName, orderTeacherLvLMinsCount));
            this.mboundView6.setVisibility(orderLocalPropNumInt0ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderLocalAllCourseText);
            // mboundView7 has the opposite visibility to allCourse, both decided by the order's
            // refund flag.
            this.mboundView7.setVisibility(orderRefundViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(orderLocalPropNumInt0ViewVISIBLEViewGONE);
            // A null order sets the rating to 0.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, orderTeacherStarLvlScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherName, orderTeacherName);
        }
        // mboundView12 and mboundView15 always share one visibility.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView12.setVisibility(showCourseTimeLayoutViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(showCourseTimeLayoutViewVISIBLEViewGONE);
        }
        // mboundView16 and mboundView18 always share one visibility, driven by the pending flag.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView16.setVisibility(isLessonTimePendingShownViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(isLessonTimePendingShownViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
