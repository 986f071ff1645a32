/*
 * Binds a layout's views to an OrderModel, a PostOrderInfo and a CourseInitModel, and to two
 * included bindings named topLayout and bottomLayout. Setters record a changed value as one bit in
 * mDirtyFlags and ask for a rebind. executeBindings snapshots and clears the bits, evaluates only
 * the affected expressions and updates text, visibility and the includes. The constructor has to
 * map all 19 slots before it reads them, and its closing invalidateAll makes the first pass a full
 * one.
 */
package com.tortatia.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tortatia.android.R;

public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding  {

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
        // The view in slot 1 includes two layouts, whose bindings go to slots 8 and 9. The size 19
        // must match the count given to mapBindings below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_top_layout", "order_detail_bottom_layout"},
            new int[] {8, 9},
            new int[] {R.layout.order_detail_top_layout,
                R.layout.order_detail_bottom_layout});
        // Views with ids but no expressions take slots 10 to 18. The base constructor receives
        // them by slot index.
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

    public ActivityConfirmOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree once into a 19-element array. Every index the private
        // constructor reads has to agree with the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 counts the observed local fields, ids 0 and 1, which onFieldChange routes to the two
        // includes. Slots 8 and 9 are include bindings, and slots 10 to 18 are the id-only views.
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
        // Slots 0 to 7 hold the views that carry expressions. Each one's tag is set back to null
        // after it is read from the array.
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
        // The root view is tied to this binding. invalidateAll then queues a full pass that gives
        // every view its first value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is enough because 0x20 alone opens every bind
                // block, directly or through the info block's branch bits.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too. The rebind request comes last so that the pass sees
        // every flag.
        topLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts as pending. If none is set, the answer falls to the two includes
            // in turn.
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
        // 11, 12 and 21 match the ids that setInfo, setInit and setOrder announce. An unknown id
        // returns false and changes nothing. A value of the wrong type fails at the cast.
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
        // The value is stored first, and the bit is set under the lock afterwards. executeBindings
        // reads mOrder after its locked snapshot, so a pass that sees 0x4 also reads this order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable com.tortatia.android.info.PostOrderInfo Info) {
        // Mirrors setOrder with bit 0x8 and id 11.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setInit(@Nullable com.tortatia.android.model.CourseInitModel Init) {
        // Mirrors setOrder with bit 0x10 and id 12.
        this.mInit = Init;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the top include and id 1 the bottom include. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.tortatia.android.databinding.OrderDetailTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomLayout((com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.tortatia.android.databinding.OrderDetailTopLayoutBinding TopLayout, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true. Any other field id is not treated as a change.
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
        // fieldId 0 sets bit 0x2. Any other field id returns false.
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
        // Copying and zeroing the flags together keeps a setter that runs during this pass from
        // losing its bit. The bit then waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoLocalGenderStr = null;
        int initLocalValidDiscountViewGONE = 0;
        int dirtyOrderTypeByte2ViewGONEViewVISIBLE = 0;
        java.lang.String infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnittoString = null;
        boolean infoAgeUnknownBoolean = false;
        // The three sources are read once here, so every expression in this pass works from the
        // same objects.
        com.tortatia.android.model.OrderModel order = mOrder;
        java.lang.String infoLocalTagStr = null;
        com.tortatia.android.info.PostOrderInfo info = mInfo;
        com.tortatia.android.model.CourseInitModel Init = mInit;
        int orderOrderTypeInt0 = 0;
        java.lang.String infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnit = null;
        int infoAge = 0;
        java.lang.String infoAgeResourcesGetStringIdUnknow = null;
        boolean InitLocalValidDiscount = false;

        // This block runs for bit 0x4 or 0x20. With a null order, orderType stays 0 and
        // mboundView5 becomes GONE. An orderType of 1, for example, makes it VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
                if (order != null) {
                    // read order.orderType
                    orderOrderTypeInt0 = order.getOrderType();
                }


                // read ((order.orderType) == (0))
                boolean orderOrderTypeInt0Boolean = (orderOrderTypeInt0) == (0);
            if((dirtyFlags & 0x24L) != 0) {
                if(orderOrderTypeInt0Boolean) {
                        // Bits 0x80 and 0x40 are written only to the local copy. They mark which
                        // branch the condition took.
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

                // A null info leaves gender and tag null and age 0. Because 0 is not -1, the age
                // shows "0" plus the age_unit text.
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
                // Bit 0x200 (age -1) means only the unknow string is loaded. Bit 0x100 means only
                // the age-plus-unit string is built.
                if(infoAgeInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            infoAgeUnknownBoolean = infoAgeInt1;
        }
        // This block runs for bit 0x10 or 0x20. A null Init reads as false, so views 6 and 7 are
        // VISIBLE. A true value sets both to GONE.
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
        // For example, an age of 12 becomes "12" followed by the age_unit resource text read
        // through mboundView3's resources.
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
        // This depends on the two blocks above having filled the branch value chosen by the flags.
        // An age of -1 yields the unknow text, and any other age yields the age-plus-unit text.
        if ((dirtyFlags & 0x28L) != 0) {

                // read (info.age) == (-1) ? (@string/unknow) : ((info.age) + (@string/age_unit))
                infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnittoString = ((infoAgeUnknownBoolean) ? (infoAgeResourcesGetStringIdUnknow) : (infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnittoString));
        }
        // The same order goes to both includes. Their views change only when executeBindingsOn
        // runs at the end.
        if ((dirtyFlags & 0x24L) != 0) {

            this.bottomLayout.setOrder(order);
            this.mboundView5.setVisibility(dirtyOrderTypeByte2ViewGONEViewVISIBLE);
            this.topLayout.setOrder(order);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Gender and tag may be null strings. mboundView3 shows the age text chosen above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoLocalGenderStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoAgeIntegerToStringJavaLangStringResourcesGetStringIdAgeUnittoString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoLocalTagStr);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView6.setVisibility(initLocalValidDiscountViewGONE);
            this.mboundView7.setVisibility(initLocalValidDiscountViewGONE);
        }
        // This runs on full passes only, so a change to a single value never touches the top
        // include's course-time flag.
        if ((dirtyFlags & 0x20L) != 0) {

            this.topLayout.setShowCourseTimeLayout(true);
        }
        // The includes bind after receiving the new order, so they show it within this same pass.
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }
    // dirty flag: 0x1 topLayout, 0x2 bottomLayout, 0x4 order, 0x8 info, 0x10 init,
    // 0x20 full rebind, 0x40-0x800 branch results of the conditional expressions
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
