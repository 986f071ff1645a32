/*
 * Binds an order-detail header layout to four inputs: an OrderModel, a LessonModel and two Boolean
 * switches. Each setter stores its value, sets one bit in mDirtyFlags under a lock, notifies
 * listeners and asks for a rebind. executeBindings then takes and clears those bits and refreshes
 * only the view groups whose bits were set. The order supplies texts, the teacher image, the
 * rating, and visibilities chosen from its refund flag and its local_prop_num count. The lesson's
 * method decides which of two row pairs show, and the two Booleans show or hide the course-time
 * and pending-time rows.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.LessonModel;
import com.tortatia.android.model.OrderModel;

/**
 * Keeps the views taken from the inflated tree, apart from those held by the parent binding, plus
 * the dirty bits that drive partial refreshes.
 */
public class OrderDetailTopLayoutBindingImpl extends OrderDetailTopLayoutBinding  {

    /**
     * No included layouts, so mapBindings gets null here and has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers R.id.call as slot 28 of the bindings array, so that view is located by its id
        // and then handed to the parent as an ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call, 28);
    }
    // views
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    /**
     * The number in each field name is the slot the view was taken from: mboundView11 is
     * bindings[11], and so on.
     */
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView13;
    private final android.view.View mboundView15;
    private final android.widget.TextView mboundView17;
    private final android.view.View mboundView18;
    private final android.widget.TextView mboundView19;
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView2;
    private final android.widget.TextView mboundView22;
    private final android.view.View mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.view.View mboundView25;
    private final android.widget.TextView mboundView27;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.view.View mboundView9;
    private final com.zhy.autolayout.AutoLinearLayout mboundView10;
    private final com.zhy.autolayout.AutoLinearLayout mboundView12;
    private final com.zhy.autolayout.AutoLinearLayout mboundView16;
    private final com.zhy.autolayout.AutoLinearLayout mboundView21;
    private final com.zhy.autolayout.AutoLinearLayout mboundView26;

    /**
     * mapBindings walks the root's tree and fills a 29-slot array, indices 0 to 28, which the
     * private constructor unpacks; the size must cover the highest slot used, 28.
     */
    public OrderDetailTopLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private OrderDetailTopLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 14, 28, 20 and 1 go to the parent, which keeps them as its own fields. The 0
        // means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RatingBar) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are reset to null on every captured view except call, the one found by id.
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
        // Links the root to this binding, then invalidateAll sets the full-refresh bit so the
        // first pass fills every view even before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x10 alone. Because
                // 0x10 is in every mask executeBindings tests (0x11, 0x12, 0x14, 0x18), all four
                // groups refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id; each id matches the one its setter passes to
     * notifyPropertyChanged. Returns false for any other id so the caller knows the variable is
     * not part of this layout. A value of the wrong type throws ClassCastException at the cast,
     * while null passes through to the setter.
     */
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

    /**
     * Bit 0x1 marks the pending-time switch. The field is written before the bit is set, and
     * executeBindings reads fields only after taking the bits, so a pass triggered by this bit
     * sees the new value. Null is allowed and later counts as false.
     */
    @Override
    public void setIsLessonTimePendingShown(Boolean IsLessonTimePendingShown) {
        this.mIsLessonTimePendingShown = IsLessonTimePendingShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the order; its group (mask 0x12) re-reads every order getter, so replacing the
     * order refreshes all order-driven texts and visibilities together.
     */
    @Override
    public void setOrder(OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks the course-time switch; only mboundView12 and mboundView15 depend on it.
     */
    @Override
    public void setShowCourseTimeLayout(Boolean ShowCourseTimeLayout) {
        this.mShowCourseTimeLayout = ShowCourseTimeLayout;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x8 marks the lesson; only its lessonMethod is read.
     */
    @Override
    public void setLesson(LessonModel Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to. Edits
     * made inside an already-set OrderModel or LessonModel reach the views only when its setter is
     * called again or invalidateAll runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter call that lands during this
        // pass sets fresh bits for the next pass instead of being lost. Four compute blocks then
        // derive values for each input whose bit, or 0x10, is set, and four apply blocks below
        // push those values into the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null. A group whose bit is not set leaves its locals
        // untouched, and its views are written only under that same mask, so those defaults are
        // never applied.
        float orderTeacherStarLvlScore = 0;
        int IsLessonTimePendingShownViewVISIBLEViewGONE = 0;
        java.lang.String orderTeacherPicUrl = null;
        java.lang.String orderAddress = null;
        java.lang.String orderTeacherName = null;
        java.lang.String orderTeacherLvLName = null;
        java.lang.String mboundView5AndroidStringLessonDetailOrderTeacherLevelOrderTeacherLvLNameOrderTeacherLvLMinsCount = null;
        int orderTeacherLvLMinsCount = 0;
        java.lang.String orderCampusShopName = null;
        // Each input is read once into a local, so one pass works from a single snapshot of every
        // field.
        java.lang.Boolean IsLessonTimePendingShown = mIsLessonTimePendingShown;
        int orderRefundViewVISIBLEViewGONE = 0;
        int lessonLessonMethod = 0;
        int orderLocalPropNumInt0ViewGONEViewVISIBLE = 0;
        java.lang.String orderLessonMethodTxt = null;
        int LessonLessonMethodInt1ViewGONEViewVISIBLE = 0;
        java.lang.String orderCustName = null;
        java.lang.String orderLocalTeacherText = null;
        java.lang.String orderLocalAllCourseText = null;
        java.lang.String orderLessonTypeTxt = null;
        java.lang.String mboundView24AndroidStringOrderNamePhoneOrderCustNameOrderCustPhone = null;
        java.lang.String orderLocalCourseTimeModify = null;
        int LessonLessonMethodInt1ViewGONEViewVISIBLE1 = 0;
        int orderRefundViewGONEViewVISIBLE1 = 0;
        int orderLocalPropNum = 0;
        int orderLocalPropNumInt0ViewVISIBLEViewGONE = 0;
        int showCourseTimeLayoutViewVISIBLEViewGONE = 0;
        com.tortatia.android.model.OrderModel order = mOrder;
        java.lang.String orderCustPhone = null;
        java.lang.String mboundView11AndroidStringLessonTitleOrderLocalPropNumJavaLangString = null;
        java.lang.String orderLocalCourseTime = null;
        boolean orderRefund = false;
        java.lang.String mboundView6AndroidStringOrderTeacherLevelOrderTeacherLvLNameOrderTeacherLvLMinsCount = null;
        java.lang.Boolean showCourseTimeLayout = mShowCourseTimeLayout;
        com.tortatia.android.model.LessonModel lesson = mLesson;

        // Pending-time switch group: safeUnbox turns a null Boolean into false, so null hides the
        // rows just as false does.
        if ((dirtyFlags & 0x11L) != 0) {

                // read DynamicUtil.safeUnbox(IsLessonTimePendingShown)
                boolean androidDatabindingDynamicUtilSafeUnboxIsLessonTimePendingShown = android.databinding.DynamicUtil.safeUnbox(IsLessonTimePendingShown);
            if((dirtyFlags & 0x11L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxIsLessonTimePendingShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // VISIBLE when true, GONE otherwise; applied to mboundView16 and mboundView18
                    // further down.
                    IsLessonTimePendingShownViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxIsLessonTimePendingShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Order group. Besides reading the getters, it formats four strings from resources:
        // teacher level name with minutes count (two different resources, for mboundView5 and
        // mboundView6), prop count with an empty second argument, and customer name with phone.
        if ((dirtyFlags & 0x12L) != 0) {
                // With a null order every local keeps its default: strings null, score 0, refund
                // false and prop count 0. The not-refunded and zero-count branches are then the
                // ones applied.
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
                    // read order.local_course_time_modify
                    orderLocalCourseTimeModify = order.getLocal_course_time_modify();
                    // read order.local_prop_num
                    orderLocalPropNum = order.getLocal_prop_num();
                    // read order.custPhone
                    orderCustPhone = order.getCustPhone();
                    // read order.local_course_time
                    orderLocalCourseTime = order.getLocal_course_time();
                    // read order.isRefund()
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


                // read @{@string/lesson_detail_order_teacher_level(orderTeacherLvLName, orderTeacherLvLMinsCount)}
                mboundView5AndroidStringLessonDetailOrderTeacherLevelOrderTeacherLvLNameOrderTeacherLvLMinsCount = mboundView5.getResources().getString(R.string.lesson_detail_order_teacher_level, orderTeacherLvLName, orderTeacherLvLMinsCount);
                // read @{@string/order_teacher_level(orderTeacherLvLName, orderTeacherLvLMinsCount)}
                mboundView6AndroidStringOrderTeacherLevelOrderTeacherLvLNameOrderTeacherLvLMinsCount = mboundView6.getResources().getString(R.string.order_teacher_level, orderTeacherLvLName, orderTeacherLvLMinsCount);

                    // read order.local_prop_num > 0
                    boolean orderLocalPropNumInt0 = (orderLocalPropNum) > (0);

                // read @{@string/lesson_title(order.local_prop_num, "")}
                mboundView11AndroidStringLessonTitleOrderLocalPropNumJavaLangString = mboundView11.getResources().getString(R.string.lesson_title, orderLocalPropNum, "");
                // read @{@string/order_name_phone(orderCustName, orderCustPhone)}
                mboundView24AndroidStringOrderNamePhoneOrderCustNameOrderCustPhone = mboundView24.getResources().getString(R.string.order_name_phone, orderCustName, orderCustPhone);

                    // Refund true shows allCourse and, through the next line, hides mboundView7;
                    // refund false reverses both, so only one of the two is visible.
                    orderRefundViewVISIBLEViewGONE = ((orderRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    orderRefundViewGONEViewVISIBLE1 = ((orderRefund) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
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


                    // local_prop_num 3 gives true, so calendar and mboundView6 go GONE while
                    // mboundView10, mboundView5 and mboundView9 become VISIBLE. A count of 0 or
                    // any negative value gives the opposite.
                    orderLocalPropNumInt0ViewGONEViewVISIBLE = ((orderLocalPropNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    orderLocalPropNumInt0ViewVISIBLEViewGONE = ((orderLocalPropNumInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Course-time switch group; null counts as false and hides mboundView12 and mboundView15.
        if ((dirtyFlags & 0x14L) != 0) {

                // read DynamicUtil.safeUnbox(showCourseTimeLayout)
                boolean androidDatabindingDynamicUtilSafeUnboxShowCourseTimeLayout = android.databinding.DynamicUtil.safeUnbox(showCourseTimeLayout);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxShowCourseTimeLayout) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                    showCourseTimeLayoutViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxShowCourseTimeLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Lesson group; with a null lesson, lessonMethod stays 0 and is treated like any other
        // value other than 1.
        if ((dirtyFlags & 0x18L) != 0) {
                if(lesson != null) {
                    // read lesson.lessonMethod
                    lessonLessonMethod = lesson.getLessonMethod();
                }

                    // read lesson.lessonMethod > 1
                    boolean lessonLessonMethodInt1 = (lessonLessonMethod) > (1);
                    // read lesson.lessonMethod != 1
                    boolean LessonLessonMethodInt1 = (lessonLessonMethod) != (1);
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


                    // Two tests drive two row pairs: a method other than 1 hides mboundView21 and
                    // mboundView23, and a method above 1 hides mboundView25 and mboundView26.
                    // Method 1 shows all four, method 2 hides all four, and method 0 (also the
                    // null-lesson case) hides the first pair and shows the second.
                    LessonLessonMethodInt1ViewGONEViewVISIBLE = ((LessonLessonMethodInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    LessonLessonMethodInt1ViewGONEViewVISIBLE1 = ((lessonLessonMethodInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Apply phase. Each block uses the same mask as its compute block, so a view is written
        // only when its input changed or a full refresh is pending.
        if ((dirtyFlags & 0x12L) != 0) {

            // allCourse follows the refund flag, while calendar hides whenever the prop count is
            // positive.
            this.allCourse.setVisibility(orderRefundViewVISIBLEViewGONE);
            this.calendar.setVisibility(orderLocalPropNumInt0ViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(orderLocalPropNumInt0ViewVISIBLEViewGONE);
            // mboundView11 shows lesson_title formatted with the prop count.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11AndroidStringLessonTitleOrderLocalPropNumJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, orderLocalCourseTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, orderLocalCourseTimeModify);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, orderLocalTeacherText);
            // The teacher image goes through the common library's setImageUri helper with the
            // order's picture URL, which is null when there is no order.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView2, orderTeacherPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, orderCampusShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, mboundView24AndroidStringOrderNamePhoneOrderCustNameOrderCustPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, orderAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderLessonTypeTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderLessonMethodTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringLessonDetailOrderTeacherLevelOrderTeacherLvLNameOrderTeacherLvLMinsCount);
            // mboundView5 and mboundView6 both carry a teacher-level text but take opposite
            // visibility values, so for a given prop count only one of them is visible.
            this.mboundView5.setVisibility(orderLocalPropNumInt0ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringOrderTeacherLevelOrderTeacherLvLNameOrderTeacherLvLMinsCount);
            this.mboundView6.setVisibility(orderLocalPropNumInt0ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderLocalAllCourseText);
            // mboundView7 takes the inverse of allCourse's visibility.
            this.mboundView7.setVisibility(orderRefundViewGONEViewVISIBLE1);
            this.mboundView9.setVisibility(orderLocalPropNumInt0ViewVISIBLEViewGONE);
            // The rating is the order's star score, 0 when no order is set.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, orderTeacherStarLvlScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherName, orderTeacherName);
        }
        // Both course-time rows share one visibility value.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView12.setVisibility(showCourseTimeLayoutViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(showCourseTimeLayoutViewVISIBLEViewGONE);
        }
        // Both pending-time rows share one visibility value.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView16.setVisibility(IsLessonTimePendingShownViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(IsLessonTimePendingShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The first pair hides when the method is not 1.
            this.mboundView21.setVisibility(LessonLessonMethodInt1ViewGONEViewVISIBLE);
            this.mboundView23.setVisibility(LessonLessonMethodInt1ViewGONEViewVISIBLE);
            // The second pair hides when the method is above 1.
            this.mboundView25.setVisibility(LessonLessonMethodInt1ViewGONEViewVISIBLE1);
            this.mboundView26.setVisibility(LessonLessonMethodInt1ViewGONEViewVISIBLE1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
