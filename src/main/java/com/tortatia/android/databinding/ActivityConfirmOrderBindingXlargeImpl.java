/*
 * Connects a confirm-order layout to three bound values (an order, post-order info and a course
 * init model) and fills the root views plus two included sub-bindings. Each setter stores its
 * value, sets one bit in the shared mDirtyFlags bitmask under a lock and requests a rebind.
 * executeBindings later takes and clears the bitmask, computes texts and visibilities only for the
 * groups whose bits are set, and writes them to the views. Included top and bottom bindings
 * receive the order, are invalidated alongside this binding and are executed at the end of each
 * pass.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityConfirmOrderBindingXlargeImpl extends ActivityConfirmOrderBinding  {

    /**
     * Describes the two included layouts so mapBindings can create their bindings inside the
     * parent view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 19 slots; the includes under slot 1 receive slots 8 and 9, in the
        // same order as the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_top_layout", "order_detail_bottom_layout"},
            new int[] {8, 9},
            new int[] {com.tortatia.android.R.layout.order_detail_top_layout,
                com.tortatia.android.R.layout.order_detail_bottom_layout});
        // Views found by id go to slots 10 to 18, which the private constructor passes to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tortatia.android.R.id.student_profile, 10);
        sViewsWithIds.put(com.tortatia.android.R.id.select_coupon, 11);
        sViewsWithIds.put(com.tortatia.android.R.id.coupon_name, 12);
        sViewsWithIds.put(com.tortatia.android.R.id.share_code, 13);
        sViewsWithIds.put(com.tortatia.android.R.id.scan, 14);
        sViewsWithIds.put(com.tortatia.android.R.id.submit_coupon, 15);
        sViewsWithIds.put(com.tortatia.android.R.id.checkbox, 16);
        sViewsWithIds.put(com.tortatia.android.R.id.link, 17);
        sViewsWithIds.put(com.tortatia.android.R.id.next, 18);
    }
    // views
    private final NestedScrollView scrollView;
    /**
     * These fields hold slots 1 to 7 and are only changed by executeBindings, through setText or
     * setVisibility.
     */
    private final AutoLinearLayout contentLayout;
    private final TextView genderText;
    private final TextView ageText;
    private final TextView tagText;
    private final AutoLinearLayout orderTypeLayout;
    private final View divider;
    private final AutoLinearLayout discountLayout;

    public ActivityConfirmOrderBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the 19-slot array that the private
        // constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must pick the slot that sViewsWithIds or sIncludes assigned to that view, or
        // the cast fails at runtime.
        super(bindingComponent, root, 2
            , (com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) bindings[9]
            , (android.support.v7.widget.AppCompatCheckBox) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.tortatia.android.databinding.OrderDetailTopLayoutBinding) bindings[8]
            );
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Each tagged view has its tag cleared once it is captured into its field.
        this.scrollView.setTag(null);
        this.contentLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.genderText = (android.widget.TextView) bindings[2];
        this.genderText.setTag(null);
        this.ageText = (android.widget.TextView) bindings[3];
        this.ageText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[4];
        this.tagText.setTag(null);
        this.orderTypeLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[5];
        this.orderTypeLayout.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.discountLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[7];
        this.discountLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll touches topLayout and
        // bottomLayout and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits, including the all-ones start value, are
                // replaced; 0x20 alone makes every group mask (0x24, 0x28, 0x30) match on the next
                // pass.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated as well, so a full refresh reaches the included layouts.
        topLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either child still has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged by the setters; any other id returns
        // false and changes nothing.
        switch (variableId) {
            case 11 :
                setInfo((com.tortatia.android.info.PostOrderInfo) variable);
                return true;
            case 12 :
                setInit((com.tortatia.android.model.CourseInitModel) variable);
                return true;
            case 21 :
                setOrder((com.tortatia.android.model.OrderModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setOrder(com.tortatia.android.model.OrderModel Order) {
        // The field is written before its bit is set, so the next executeBindings pass reads the
        // new value; order uses 0x4, info 0x8 and init 0x10.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setInfo(com.tortatia.android.info.PostOrderInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setInit(com.tortatia.android.model.CourseInitModel Init) {
        this.mInit = Init;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top include and 1 the bottom include; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.tortatia.android.databinding.OrderDetailTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomLayout((com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.tortatia.android.databinding.OrderDetailTopLayoutBinding TopLayout, int fieldId) {
        // Only field id 0 sets bit 0x1, which makes hasPendingBindings return true; no mask in
        // executeBindings tests 0x1 or 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBottomLayout(com.tortatia.android.databinding.OrderDetailBottomLayoutBinding BottomLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a setter that runs during the pass
        // sets new bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ageWithUnit = null;
        int orderTypeVisibility = 0;
        boolean initLocalValidDiscount = false;
        java.lang.String ageDisplay = null;
        java.lang.String infoLocalGenderStr = null;
        int discountVisibility = 0;
        java.lang.String infoLocalTagStr = null;
        boolean infoAgeUnknown = false;
        // Fields are read once into locals so the whole pass uses one consistent set of values.
        com.tortatia.android.model.OrderModel order = mOrder;
        int infoAge = 0;
        com.tortatia.android.info.PostOrderInfo info = mInfo;
        com.tortatia.android.model.CourseInitModel init = mInit;
        int orderOrderType = 0;

        // Runs when the order changed (0x4) or on a full refresh (0x20).
        if ((dirtyFlags & 0x24L) != 0) {

                // A null order leaves the type at 0, so the order-type row becomes GONE.
                if (order != null) {
                    // read order.orderType
                    orderOrderType = order.getOrderType();
                }

                // read order.orderType == 0
                boolean orderOrderTypeZero = orderOrderType == 0;
            if((dirtyFlags & 0x24L) != 0) {
                if(orderOrderTypeZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read order.orderType == 0 ? View.GONE : View.VISIBLE
            orderTypeVisibility = ((orderOrderTypeZero) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null info the strings stay null and the age stays 0, not -1, so the age
                // shows as 0 plus the unit.
                if (info != null) {
                    // read info.local_gender_str
                    infoLocalGenderStr = info.getLocal_gender_str();
                    // read info.local_tag_str
                    infoLocalTagStr = info.getLocal_tag_str();
                    // read info.age
                    infoAge = info.getAge();
                }

                // read info.age == -1
                infoAgeUnknown = infoAge == -1;
            if((dirtyFlags & 0x28L) != 0) {
                // Example: age -1 sets 0x200 and the unknown text is used; age 7 sets 0x100, which
                // enables the block that builds the age-with-unit string.
                if(infoAgeUnknown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // A null init leaves the flag false, so the divider and discount row stay VISIBLE.
                if (init != null) {
                    // read init.local_valid_discount
                    initLocalValidDiscount = init.isLocal_valid_discount();
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(initLocalValidDiscount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read init.local_valid_discount ? View.GONE : View.VISIBLE
            discountVisibility = ((initLocalValidDiscount) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

                // read (info.age) + (@string/age_unit)
            ageWithUnit = (java.lang.String.valueOf(infoAge)) + ((ageText.getResources().getString(R.string.age_unit)));
        }
        // Example: age 7 becomes "7" followed by the age_unit string; age -1 becomes the unknow
        // string instead.
        if ((dirtyFlags & 0x28L) != 0) {

                // read info.age == -1 ? @string/unknow : (info.age) + (@string/age_unit)
            ageDisplay = ((infoAgeUnknown) ? (ageText.getResources().getString(R.string.unknow)) : (ageWithUnit));
        }

        if ((dirtyFlags & 0x24L) != 0) {

            // Both includes receive the same order object as this binding.
            this.bottomLayout.setOrder(order);
            this.orderTypeLayout.setVisibility(orderTypeVisibility);
            this.topLayout.setOrder(order);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, infoLocalGenderStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, ageDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, infoLocalTagStr);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The divider and the discount row always share one visibility value.
            this.divider.setVisibility(discountVisibility);
            this.discountLayout.setVisibility(discountVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on a full refresh (0x20), never by a single setter.
            this.topLayout.setShowCourseTimeLayout(true);
        }
        // Children run after their variables were set above, so they bind the new order in the
        // same pass.
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
