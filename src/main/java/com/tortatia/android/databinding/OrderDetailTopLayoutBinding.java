/*
 * Binds an order, a lesson and two Boolean switches onto the views of the order_detail_top_layout
 * layout, setting texts, an image, a rating and which rows are shown. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later copies and clears those bits, recomputes only the values whose inputs
 * changed and pushes them to the views. Views are resolved once in the constructor from the slot
 * array that mapBindings returns. A null order, lesson or Boolean is read as empty text, zero or
 * false rather than failing.
 */
package com.tortatia.android.databinding;

import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tortatia.android.R;
import com.tortatia.android.model.LessonModel;
import com.tortatia.android.model.OrderModel;
import com.zero.commonLibrary.util.DataBindingUtils;

public class OrderDetailTopLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Null means mapBindings has no included layouts to resolve inside this one.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; only the call view is found by id, and it
     * gets slot 28, the last of the 29 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.call, 28);
    }
    // views
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout allCourse;
    @NonNull
    public final android.widget.ImageView calendar;
    @NonNull
    public final android.widget.ImageView call;
    /**
     * Each mboundViewN field is taken from bindings[N] in the constructor, so the number in the
     * name is its slot index.
     */
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView2;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView9;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView teacherName;
    // variables
    @Nullable
    private Boolean mIsLessonTimePendingShown;
    /**
     * Every variable may be null, and each owns one dirty bit: 0x1 for mIsLessonTimePendingShown,
     * 0x2 for mOrder, 0x4 for mShowCourseTimeLayout and 0x8 for mLesson.
     */
    @Nullable
    private OrderModel mOrder;
    @Nullable
    private Boolean mShowCourseTimeLayout;
    @Nullable
    private LessonModel mLesson;

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x10; every read and write happens under the object lock.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailTopLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Builds a 29-slot array (indexes 0 to 28) holding the layout's views, located through
        // tags and through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.allCourse = (com.zhy.autolayout.AutoLinearLayout) bindings[8];
        // The tag is cleared once the view has been taken from its slot; the same is done for
        // every view that was found that way.
        this.allCourse.setTag(null);
        this.calendar = (android.widget.ImageView) bindings[14];
        this.calendar.setTag(null);
        // The call view is found by id rather than by tag, so its tag is left alone and no values
        // are ever bound to it.
        this.call = (android.widget.ImageView) bindings[28];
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
        this.ratingBar = (android.widget.RatingBar) bindings[20];
        this.ratingBar.setTag(null);
        this.teacherName = (android.widget.TextView) bindings[1];
        this.teacherName.setTag(null);
        // Records this binding on the root view, so the root can later be matched back to it.
        setRootTag(root);
        // Marks every input dirty so the first binding pass fills all views, even if no setter is
        // called.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x10. That bit is in every mask executeBindings checks (0x11,
     * 0x12, 0x14, 0x18), so all four blocks run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any setter or invalidateAll has marked work that executeBindings has not yet
     * consumed.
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
     * Routes a variable id to its typed setter: 13, 21, 30 and 15 are the ids each setter also
     * passes to notifyPropertyChanged. Any other id returns false and changes nothing. A value of
     * the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setIsLessonTimePendingShown((Boolean) variable);
        }
        else if (21 == variableId) {
            setOrder((OrderModel) variable);
        }
        else if (30 == variableId) {
            setShowCourseTimeLayout((Boolean) variable);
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
     * A null value is allowed; executeBindings treats it as false and hides the rows it controls.
     */
    public void setIsLessonTimePendingShown(@Nullable Boolean IsLessonTimePendingShown) {
        this.mIsLessonTimePendingShown = IsLessonTimePendingShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with this variable's id before the rebind is requested.
        notifyPropertyChanged(13);
        // Only schedules a pass; the views change when executeBindings runs, not during this call.
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsLessonTimePendingShown() {
        return mIsLessonTimePendingShown;
    }

    /**
     * Fields inside the OrderModel are not observed, since onFieldChange ignores every change, so
     * its views refresh only when setOrder is called again.
     */
    public void setOrder(@Nullable OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }

    /**
     * Sets bit 0x4, which drives the rows mboundView12 and mboundView15.
     */
    public void setShowCourseTimeLayout(@Nullable Boolean showCourseTimeLayout) {
        this.mShowCourseTimeLayout = showCourseTimeLayout;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public Boolean getShowCourseTimeLayout() {
        return mShowCourseTimeLayout;
    }

    /**
     * Sets bit 0x8. Only getLessonMethod is read from the lesson, and it decides which of the
     * lower rows are visible.
     */
    public void setLesson(@Nullable LessonModel Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public LessonModel getLesson() {
        return mLesson;
    }

    /**
     * Applies every pending change in one pass. It reads each variable once into a local, computes
     * the text and visibility values for each dirty group, and only then writes to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so a setter that runs during this
        // pass sets a bit that survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read once into a local, so a setter that runs during this pass cannot
        // change values partway through.
        java.lang.Boolean isLessonTimePendingShown = mIsLessonTimePendingShown;

        int isLessonTimePendingShownViewVISIBLEViewGONE = 0;
        java.lang.Boolean showCourseTimeLayout = mShowCourseTimeLayout;

        int showCourseTimeLayoutViewVISIBLEViewGONE = 0;
        java.lang.String stringLessonTitle = null;
        int orderLocalPropNum = 0;
        boolean orderLocalPropNumInt0 = false;
        float orderTeacherStarLvlScore = 0f;
        java.lang.String orderAddress = null;
        boolean orderIsRefund = false;
        java.lang.String stringOrderNamePhoneOrderCustNameOrderCustPhone = null;
        java.lang.String orderLocal_course_time = null;
        java.lang.String orderLocal_all_course_text = null;
        java.lang.String orderLocal_teacher_text = null;
        int orderIsRefundViewVISIBLEViewGONE = 0;
        java.lang.String orderCustName = null;
        java.lang.String orderCustPhone = null;
        java.lang.String orderTeacherLvLName = null;
        java.lang.String orderTeacherPicUrl = null;
        int orderIsRefundViewGONEViewVISIBLE = 0;
        java.lang.String orderCampusShopName = null;
        int orderLocalPropNumInt0ViewVISIBLEViewGONE = 0;
        int orderLocalPropNumInt0ViewGONEViewVISIBLE = 0;
        java.lang.String orderLocal_course_time_modify = null;
        java.lang.String orderTeacherName = null;
        java.lang.String orderLessonTypeTxt = null;
        java.lang.String orderLessonMethodTxt = null;
        int orderTeacherLvLMinsCount = 0;
        java.lang.String teacherLevelTeacherLvLMinsCount = null;
        java.lang.String teacherLevelTeacherLvLMinsCount1 = null;
        int lessonLessonMethod = 0;
        boolean lessonLessonMethodGT1 = false;
        boolean lessonLessonMethodInt1 = false;
        int lessonLessonMethodGT1ViewGONEViewVISIBLE = 0;
        int lessonLessonMethodInt1ViewVISIBLEViewGONE = 0;
        com.tortatia.android.model.LessonModel lesson = mLesson;
        com.tortatia.android.model.OrderModel order = mOrder;

        // Runs when bit 0x1 or the invalidate bit 0x10 is set. For example, setOrder then
        // setLesson leaves 0xA: 0xA & 0x11 is 0, so this block is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean isLessonTimePendingShown_ = false;
            // Null stays false, so a null flag hides mboundView16 and mboundView18.
            if (isLessonTimePendingShown != null) {
                // read isLessonTimePendingShown
                isLessonTimePendingShown_ = isLessonTimePendingShown;
            }
            // These bits record which side of the condition was taken; they go only into the local
            // copy, never into mDirtyFlags.
            if((dirtyFlags & 0x11L) != 0) {
                if(isLessonTimePendingShown_) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isLessonTimePendingShown ? View.VISIBLE : View.GONE
                isLessonTimePendingShownViewVISIBLEViewGONE = ((isLessonTimePendingShown_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for bit 0x2 or 0x10. With the flags at 0xA, 0xA & 0x12 is 0x2, so this block runs.
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null order every value keeps its default: the strings stay null, the
                // counts and score stay 0 and isRefund stays false. The format strings below still
                // run, using those defaults.
                if (order != null) {
                    // read order.getTeacherStarLvlScore()
                    orderTeacherStarLvlScore = order.getTeacherStarLvlScore();
                    // read order.getTeacherPicUrl()
                    orderTeacherPicUrl = order.getTeacherPicUrl();
                    // read order.getAddress()
                    orderAddress = order.getAddress();
                    // read order.getTeacherName()
                    orderTeacherName = order.getTeacherName();
                    // read order.getTeacherLvLName()
                    orderTeacherLvLName = order.getTeacherLvLName();
                    // read order.getTeacherLvLMinsCount()
                    orderTeacherLvLMinsCount = order.getTeacherLvLMinsCount();
                    // read order.getCampusShopName()
                    orderCampusShopName = order.getCampusShopName();
                    // read order.getLessonMethodTxt()
                    orderLessonMethodTxt = order.getLessonMethodTxt();
                    // read order.getCustName()
                    orderCustName = order.getCustName();
                    // read order.getLocal_teacher_text()
                    orderLocal_teacher_text = order.getLocal_teacher_text();
                    // read order.getLocal_all_course_text()
                    orderLocal_all_course_text = order.getLocal_all_course_text();
                    // read order.getLessonTypeTxt()
                    orderLessonTypeTxt = order.getLessonTypeTxt();
                    // read order.getLocal_course_time_modify()
                    orderLocal_course_time_modify = order.getLocal_course_time_modify();
                    // read order.getLocal_prop_num()
                    orderLocalPropNum = order.getLocal_prop_num();
                    // read order.getCustPhone()
                    orderCustPhone = order.getCustPhone();
                    // read order.getLocal_course_time()
                    orderLocal_course_time = order.getLocal_course_time();
                    // read order.isRefund()
                    orderIsRefund = order.isRefund();
                }
            // Records the refund branch taken, in the same way as the other branch bits.
            if((dirtyFlags & 0x12L) != 0) {
                if(orderIsRefund) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
            }


                // Both level strings format the same two arguments, the level name and the minute
                // count, with different string resources. Which of the two is visible depends on
                // getLocal_prop_num.
                teacherLevelTeacherLvLMinsCount = mboundView5.getResources().getString(R.string.lesson_detail_order_teacher_level, orderTeacherLvLName, orderTeacherLvLMinsCount);
                teacherLevelTeacherLvLMinsCount1 = mboundView6.getResources().getString(R.string.order_teacher_level, orderTeacherLvLName, orderTeacherLvLMinsCount);
                // read order.getLocal_prop_num() > 0
                orderLocalPropNumInt0 = (orderLocalPropNum > 0);
                // Fills the lesson_title format with the prop count and an empty string as its
                // second argument.
                stringLessonTitle = mboundView11.getResources().getString(R.string.lesson_title, orderLocalPropNum, "");
                // Formats the customer name and phone into one string; with a null order both
                // arguments are null.
                stringOrderNamePhoneOrderCustNameOrderCustPhone = mboundView24.getResources().getString(R.string.order_name_phone, orderCustName, orderCustPhone);
                // read order.isRefund() ? View.VISIBLE : View.GONE
                orderIsRefundViewVISIBLEViewGONE = ((orderIsRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read order.isRefund() ? View.GONE : View.VISIBLE
                orderIsRefundViewGONEViewVISIBLE = ((orderIsRefund) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Records the prop-count branch. Only counts above zero count as positive, so 0 and
            // negative counts take the same branch.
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


                // read order.getLocal_prop_num() > 0 ? View.VISIBLE : View.GONE
                orderLocalPropNumInt0ViewVISIBLEViewGONE = ((orderLocalPropNumInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read order.getLocal_prop_num() > 0 ? View.GONE : View.VISIBLE
                orderLocalPropNumInt0ViewGONEViewVISIBLE = ((orderLocalPropNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs for bit 0x4 or 0x10; null is read as false, which hides mboundView12 and
        // mboundView15.
        if ((dirtyFlags & 0x14L) != 0) {

                // read Boolean.valueOf(showCourseTimeLayout)
                boolean showCourseTimeLayout_ = false;
                if (showCourseTimeLayout != null) {
                    // read showCourseTimeLayout
                    showCourseTimeLayout_ = showCourseTimeLayout;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(showCourseTimeLayout_) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read Boolean.valueOf(showCourseTimeLayout) ? View.VISIBLE : View.GONE
                showCourseTimeLayoutViewVISIBLEViewGONE = ((showCourseTimeLayout_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for bit 0x8 or 0x10; a null lesson leaves the method at 0. Method 1: mboundView21
        // and 23 are shown, and 25 and 26 are shown too. Method 2: all four are hidden. Method 0:
        // 21 and 23 are hidden, while 25 and 26 are shown.
        if ((dirtyFlags & 0x18L) != 0) {

                if (lesson != null) {
                    // read lesson.getLessonMethod()
                    lessonLessonMethod = lesson.getLessonMethod();
                }
                // read lesson.getLessonMethod() > 1
                lessonLessonMethodGT1 = (lessonLessonMethod > 1);
                // read lesson.getLessonMethod() == 1
                lessonLessonMethodInt1 = (lessonLessonMethod == 1);
            // Records the greater-than-one branch.
            if((dirtyFlags & 0x18L) != 0) {
                if(lessonLessonMethodGT1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Records the equal-to-one branch; the test is negated, so 0x1000 marks a method other
            // than 1.
            if((dirtyFlags & 0x18L) != 0) {
                if(!lessonLessonMethodInt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read lesson.getLessonMethod() > 1 ? View.GONE : View.VISIBLE
                lessonLessonMethodGT1ViewGONEViewVISIBLE = ((lessonLessonMethodGT1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read lesson.getLessonMethod() == 1 ? View.VISIBLE : View.GONE
                lessonLessonMethodInt1ViewVISIBLEViewGONE = ((lessonLessonMethodInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only in the blocks whose bits are dirty, so views in untouched groups
        // keep their current state.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView12.setVisibility(showCourseTimeLayoutViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(showCourseTimeLayoutViewVISIBLEViewGONE);
        }
        // mboundView21 and 23 follow method == 1; mboundView25 and 26 follow method > 1, inverted.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView21.setVisibility(lessonLessonMethodInt1ViewVISIBLEViewGONE);
            this.mboundView23.setVisibility(lessonLessonMethodInt1ViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(lessonLessonMethodGT1ViewGONEViewVISIBLE);
            this.mboundView26.setVisibility(lessonLessonMethodGT1ViewGONEViewVISIBLE);
        }
        // Both views share one visibility, so they always appear and disappear together.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView16.setVisibility(isLessonTimePendingShownViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(isLessonTimePendingShownViewVISIBLEViewGONE);
        }
        // For example, a prop count of 3 shows mboundView10, mboundView5 and mboundView9 and hides
        // calendar and mboundView6; a count of 0 does the reverse. A refund shows allCourse and
        // hides mboundView7.
        if ((dirtyFlags & 0x12L) != 0) {

            this.allCourse.setVisibility(orderIsRefundViewVISIBLEViewGONE);
            this.calendar.setVisibility(orderLocalPropNumInt0ViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(orderLocalPropNumInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView11, stringLessonTitle);
            TextViewBindingAdapter.setText(this.mboundView13, orderLocal_course_time);
            TextViewBindingAdapter.setText(this.mboundView17, orderLocal_course_time_modify);
            TextViewBindingAdapter.setText(this.mboundView19, orderLocal_teacher_text);
            // Passes the picture URL, which is null when there is no order, to the common
            // library's image helper.
            DataBindingUtils.setImageUri(this.mboundView2, orderTeacherPicUrl);
            TextViewBindingAdapter.setText(this.mboundView22, orderCampusShopName);
            TextViewBindingAdapter.setText(this.mboundView24, stringOrderNamePhoneOrderCustNameOrderCustPhone);
            TextViewBindingAdapter.setText(this.mboundView27, orderAddress);
            TextViewBindingAdapter.setText(this.mboundView3, orderLessonTypeTxt);
            TextViewBindingAdapter.setText(this.mboundView4, orderLessonMethodTxt);
            TextViewBindingAdapter.setText(this.mboundView5, teacherLevelTeacherLvLMinsCount);
            // mboundView5 and mboundView6 are shown one at a time, so exactly one of the two level
            // texts is visible.
            this.mboundView5.setVisibility(orderLocalPropNumInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView6, teacherLevelTeacherLvLMinsCount1);
            this.mboundView6.setVisibility(orderLocalPropNumInt0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView7, orderLocal_all_course_text);
            // Hidden for refunded orders, the reverse of allCourse.
            this.mboundView7.setVisibility(orderIsRefundViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(orderLocalPropNumInt0ViewVISIBLEViewGONE);
            // A null order gives a rating of 0.
            RatingBarBindingAdapter.setRating(this.ratingBar, orderTeacherStarLvlScore);
            TextViewBindingAdapter.setText(this.teacherName, orderTeacherName);
        }
    }

    /**
     * Uses the default binding component. The view is attached to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static OrderDetailTopLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which creates the binding and returns it cast to this
     * class.
     */
    @NonNull
    public static OrderDetailTopLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (OrderDetailTopLayoutBinding)android.databinding.DataBindingUtil.<OrderDetailTopLayoutBinding>inflate(inflater, com.tortatia.android.R.layout.order_detail_top_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and the default binding component.
     */
    @NonNull
    public static OrderDetailTopLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then checks the result through bind.
     */
    @NonNull
    public static OrderDetailTopLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.tortatia.android.R.layout.order_detail_top_layout, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default binding component.
     */
    @NonNull
    public static OrderDetailTopLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view carrying this layout's tag, and builds a new binding around it on
     * each call.
     */
    @NonNull
    public static OrderDetailTopLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that includes the tag found.
        if (!"layout/order_detail_top_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailTopLayoutBinding(bindingComponent, view);
    }

    /**
     * Nothing here is observed: the binding is built with zero observed fields, and every change
     * report is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
