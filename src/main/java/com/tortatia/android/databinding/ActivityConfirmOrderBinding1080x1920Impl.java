/*
 * Binds a layout's views to three values, an OrderModel, a PostOrderInfo and a CourseInitModel,
 * and to two included layout bindings (top and bottom). Each setter stores its value, sets one
 * dirty bit under the lock and requests a rebind. executeBindings later takes and clears those
 * bits, works out only the expressions whose inputs changed, writes text and visibility into the
 * views and passes the order to both includes. The constructor fills every slot through
 * mapBindings before reading any of them, and it ends with invalidateAll so the first pass binds
 * everything.
 */
package com.tortatia.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tortatia.android.R;

public class ActivityConfirmOrderBinding1080x1920Impl extends ActivityConfirmOrderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView7;

    static {
        // Slot 1 hosts two included layouts, and their bindings land in slots 8 and 9. 19 is the
        // total slot count and must equal the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_top_layout", "order_detail_bottom_layout"},
            new int[] {8, 9},
            new int[] {R.layout.order_detail_top_layout,
                R.layout.order_detail_bottom_layout});
        // Views that have an id but no binding expression are mapped to slots 10 to 18. Those
        // slots are handed to the base constructor by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.student_profile, 10);
        sViewsWithIds.put(R.id.select_coupon, 11);
        sViewsWithIds.put(R.id.coupon_name, 12);
        sViewsWithIds.put(R.id.share_code, 13);
        sViewsWithIds.put(R.id.scan, 14);
        sViewsWithIds.put(R.id.submit_coupon, 15);
        sViewsWithIds.put(R.id.checkbox, 16);
        sViewsWithIds.put(R.id.link, 17);
        sViewsWithIds.put(R.id.next, 18);
    }

    public ActivityConfirmOrderBinding1080x1920Impl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 19-slot array. The private constructor
        // reads that array by index, so every index it uses must agree with the tables in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, and their ids 0 and 1 are the top and bottom
        // includes handled in onFieldChange. Slots 8 and 9 hold the include bindings, and slots 10
        // to 18 hold the id-only views.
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
        // Slots 0 to 7 are the views that carry expressions. Each view's tag is reset to null once
        // the view has been taken from the array.
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zhy.autolayout.AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.zhy.autolayout.AutoLinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.zhy.autolayout.AutoLinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules a full
        // pass, so the views get their first values on the next binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough here because every bind block's mask includes 0x20 or is
        // reached from one that does. Bits set earlier need not be kept.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well so that their own views refresh. requestRebind
        // comes last so the pass sees every flag.
        topLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. The includes are asked afterwards, and the first
            // one with pending work makes the method return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 11, 12 and 21 are the same ids the setters pass to notifyPropertyChanged. Any other
        // id returns false and leaves the state unchanged. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 11 :
                setInfo((com.tortatia.android.info.PostOrderInfo) variable);
                break;
            case 12 :
                setInit((com.tortatia.android.model.CourseInitModel) variable);
                break;
            case 21 :
                setOrder((com.tortatia.android.model.OrderModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.tortatia.android.model.OrderModel Order) {
        // The field is written before the bit is set under the lock. executeBindings reads mOrder
        // only after taking the flags under that same lock, so a pass that sees 0x4 also sees this
        // value.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable com.tortatia.android.info.PostOrderInfo Info) {
        // Same pattern as setOrder, using bit 0x8 and id 11.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setInit(@Nullable com.tortatia.android.model.CourseInitModel Init) {
        // Same pattern as setOrder, using bit 0x10 and id 12.
        this.mInit = Init;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the top include and 1 is the bottom include. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.tortatia.android.databinding.OrderDetailTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomLayout((com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.tortatia.android.databinding.OrderDetailTopLayoutBinding TopLayout, int fieldId) {
        // Only fieldId 0 marks the top include dirty (0x1) and returns true. Any other field id is
        // ignored.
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
        // Only fieldId 0 marks the bottom include dirty (0x2). Any other field id returns false.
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
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoLocalGenderStr = null;
        int initLocalValidDiscountViewGONE = 0;
        int dirtyOrderTypeByte2ViewGONEViewVISIBLE = 0;
        java.lang.String infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnittoString = null;
        boolean infoAgeUnknownBoolean = false;
        // Each source value is read once into a local, so every expression in this pass uses the
        // same object even if a setter replaces it meanwhile.
        com.tortatia.android.model.OrderModel order = mOrder;
        java.lang.String infoLocalTagStr = null;
        com.tortatia.android.info.PostOrderInfo info = mInfo;
        com.tortatia.android.model.CourseInitModel Init = mInit;
        int orderOrderTypeInt0 = 0;
        java.lang.String infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnit = null;
        int infoAge = 0;
        java.lang.String infoAgeResourcesGetStringIdUnknow = null;
        boolean InitLocalValidDiscount = false;

        // This block runs when the order changed (0x4) or on a full pass (0x20). A null order
        // leaves orderType at 0, which makes mboundView5 GONE. An orderType of 2, for example,
        // makes it VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
                if (order != null) {
                    // read order.orderType
                    orderOrderTypeInt0 = order.getOrderType();
                }


                // read ((order.orderType) == (0))
                boolean orderOrderTypeInt0Boolean = (orderOrderTypeInt0) == (0);
            if((dirtyFlags & 0x24L) != 0) {
                if(orderOrderTypeInt0Boolean) {
                        // The branch bits 0x80 and 0x40 go only into the local copy. They record
                        // which side of the condition was taken.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read ((order.orderType) == (0)) ? View.GONE : View.VISIBLE
            dirtyOrderTypeByte2ViewGONEViewVISIBLE = ((orderOrderTypeInt0Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null info, gender and tag stay null and age stays 0. Since 0 is not -1,
                // the age text becomes "0" followed by the age_unit text.
                if (info != null) {
                    // read info.local_gender_str
                    infoLocalGenderStr = info.getLocal_gender_str();
                    // read info.local_tag_str
                    infoLocalTagStr = info.getLocal_tag_str();
                    // read info.age
                    infoAge = info.getAge();
                }


                // read (info.age) == (-1)
                boolean infoAgeInt1 = (infoAge) == (-1);
            if((dirtyFlags & 0x28L) != 0) {
                // An age of -1 sets 0x200, so only the unknow string is fetched. Any other age
                // sets 0x100, so only the number-plus-unit string is built.
                if(infoAgeInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            infoAgeUnknownBoolean = infoAgeInt1;
        }
        // This block runs on an init change (0x10) or a full pass. A null Init counts as false,
        // which makes views 6 and 7 VISIBLE. A true value hides both views.
        if ((dirtyFlags & 0x30L) != 0) {

                if (Init != null) {
                    // read Init.local_valid_discount
                    InitLocalValidDiscount = Init.isLocal_valid_discount();
                }

            if((dirtyFlags & 0x30L) != 0) {
                if(InitLocalValidDiscount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read Init.local_valid_discount ? View.GONE : View.VISIBLE
            initLocalValidDiscountViewGONE = ((InitLocalValidDiscount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, an age of 7 gives "7" followed by the age_unit resource text. The resources
        // come from mboundView3.
        if ((dirtyFlags & 0x100L) != 0) {

                // read (info.age)
                infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnit = java.lang.Integer.toString(infoAge);

                // read (info.age) + (@string/age_unit)
                infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnittoString = (infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnit) + (mboundView3.getResources().getString(R.string.age_unit));
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read @string/unknow
                infoAgeResourcesGetStringIdUnknow = mboundView3.getResources().getString(R.string.unknow);
        }
        // This must follow the two blocks above, because they fill only the branch value the flags
        // chose. An age of -1 picks the unknow text, and any other age picks the number-plus-unit
        // text.
        if ((dirtyFlags & 0x28L) != 0) {

                // read (info.age) == (-1) ? (@string/unknow) : ((info.age) + (@string/age_unit))
                infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnittoString = ((infoAgeUnknownBoolean) ? (infoAgeResourcesGetStringIdUnknow) : (infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnittoString));
        }
        // Both includes receive the same order. Their own views update when executeBindingsOn runs
        // at the end.
        if ((dirtyFlags & 0x24L) != 0) {

            this.bottomLayout.setOrder(order);
            this.mboundView5.setVisibility(dirtyOrderTypeByte2ViewGONEViewVISIBLE);
            this.topLayout.setOrder(order);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The strings from the info block may be null. mboundView3 receives the merged age
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoLocalGenderStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnittoString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoLocalTagStr);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView6.setVisibility(initLocalValidDiscountViewGONE);
            this.mboundView7.setVisibility(initLocalValidDiscountViewGONE);
        }
        // Only a full pass reaches this call. A single-value change never sets the top include's
        // course-time flag.
        if ((dirtyFlags & 0x20L) != 0) {

            this.topLayout.setShowCourseTimeLayout(true);
        }
        // The includes run their pending bindings after they have received the order, so they bind
        // with the new value in this same pass.
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }
    // dirty flag: 0x1 topLayout, 0x2 bottomLayout, 0x4 order, 0x8 info, 0x10 init,
    // 0x20 full rebind, 0x40-0x800 branch results of the conditional expressions
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
