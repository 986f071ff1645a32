/*
 * Binds the activity_confirm_order layout to three variables: an order, post-order info and a
 * course init model. It also binds two included layouts, which both receive the order. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the bits under the object's lock and refreshes only the view groups whose bits are set.
 * Bits 0x4, 0x8 and 0x10 belong to order, info and init, 0x1 and 0x2 to changes reported by the
 * included bindings, and 0x20 to a full invalidation. The static inflate and bind methods create
 * instances, and bind rejects a view without this layout's tag.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;

public class ActivityConfirmOrderBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the two layouts included inside the view at slot 1; their bindings land at slots 8
     * and 9 of the 19-slot array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
                new String[] {"order_detail_top_layout", "order_detail_bottom_layout"},
                new int[] {8, 9},
                new int[] {R.layout.order_detail_top_layout, R.layout.order_detail_bottom_layout});
        // Views with ids get fixed slots 10 to 18, so the constructor can cast each slot straight
        // to its field type.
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
    // views
    @Nullable
    public final com.tortatia.android.databinding.OrderDetailBottomLayoutBinding bottomLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox checkbox;
    @NonNull
    public final android.widget.TextView couponName;
    @NonNull
    public final android.widget.TextView link;
    /**
     * mboundView0 to mboundView7 fill slots 0 to 7: slot 0 is the root scroll view, and views 2 to
     * 7 receive text or visibility in executeBindings.
     */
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
    @NonNull
    public final android.widget.Button next;
    @NonNull
    public final android.widget.TextView scan;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout selectCoupon;
    @NonNull
    public final android.widget.EditText shareCode;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout studentProfile;
    @NonNull
    public final android.widget.TextView submitCoupon;
    @Nullable
    public final com.tortatia.android.databinding.OrderDetailTopLayoutBinding topLayout;
    // variables
    @Nullable
    private com.tortatia.android.model.OrderModel mOrder;
    /**
     * mOrder, mInfo and mInit hold the values last passed to the setters; executeBindings copies
     * them into locals once per pass, so a single pass works on one consistent set.
     */
    @Nullable
    private com.tortatia.android.info.PostOrderInfo mInfo;
    @Nullable
    private com.tortatia.android.model.CourseInitModel mInit;

    public ActivityConfirmOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 2 matches the two observed child bindings that onFieldChange handles as cases
        // 0 and 1.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree and fills one slot per bound view, included binding or
        // id'd view, 19 in all, so each cast below depends on these fixed indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bottomLayout = (com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) bindings[9];
        // Registering the included binding lets its changes come back here through onFieldChange.
        setContainedBinding(this.bottomLayout);
        this.checkbox = (android.support.v7.widget.AppCompatCheckBox) bindings[16];
        this.couponName = (android.widget.TextView) bindings[12];
        this.link = (android.widget.TextView) bindings[17];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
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
        this.next = (android.widget.Button) bindings[18];
        this.scan = (android.widget.TextView) bindings[14];
        this.selectCoupon = (com.zhy.autolayout.AutoLinearLayout) bindings[11];
        this.shareCode = (android.widget.EditText) bindings[13];
        this.studentProfile = (com.zhy.autolayout.AutoLinearLayout) bindings[10];
        this.submitCoupon = (android.widget.TextView) bindings[15];
        this.topLayout = (com.tortatia.android.databinding.OrderDetailTopLayoutBinding) bindings[8];
        setContainedBinding(this.topLayout);
        // Stores this binding on the root so DataBindingUtil can look it up again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning just 0x20 is enough: every group mask in executeBindings (0x24, 0x28,
                // 0x30) includes it, so the next pass recomputes all groups and also sets
                // showCourseTimeLayout on the top layout.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so they refresh along with this one.
        topLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (21 == variableId) {
            setOrder((com.tortatia.android.model.OrderModel) variable);
        }
        else if (11 == variableId) {
            setInfo((com.tortatia.android.info.PostOrderInfo) variable);
        }
        else if (12 == variableId) {
            setInit((com.tortatia.android.model.CourseInitModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the order, sets bit 0x4, notifies observers of property 21 and requests a rebind. A
     * null order is accepted, and executeBindings then treats orderType as 0.
     */
    public void setOrder(@Nullable com.tortatia.android.model.OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row are handled by one pass.
        super.requestRebind();
    }
    @Nullable
    public com.tortatia.android.model.OrderModel getOrder() {
        return mOrder;
    }
    /**
     * Same pattern as setOrder, with bit 0x8 and property 11.
     */
    public void setInfo(@Nullable com.tortatia.android.info.PostOrderInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public com.tortatia.android.info.PostOrderInfo getInfo() {
        return mInfo;
    }
    /**
     * Same pattern as setOrder, with bit 0x10 and property 12.
     */
    public void setInit(@Nullable com.tortatia.android.model.CourseInitModel Init) {
        this.mInit = Init;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.tortatia.android.model.CourseInitModel getInit() {
        return mInit;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.tortatia.android.databinding.OrderDetailTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomLayout((com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.tortatia.android.databinding.OrderDetailTopLayoutBinding TopLayout, int fieldId) {
        // Only field id 0 counts. It sets bit 0x1, which none of the group masks in
        // executeBindings include, so such a pass only re-executes the child bindings at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomLayout(com.tortatia.android.databinding.OrderDetailBottomLayoutBinding BottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoLocalGenderStr = null;
        java.lang.String infoLocalTagStr = null;
        java.lang.String infoAgeJavaLangString = null;
        int orderOrderType = 0;
        // Each local starts at a default that also serves as the result when its variable is null.
        int orderOrderTypeInt0Int8Int0 = 0;
        int infoAgeInt0 = 0;
        boolean infoAgeIntMinus1 = false;
        boolean initLocalValidDiscount = false;
        boolean orderOrderTypeInt0 = false;
        int initLocalValidDiscountInt8Int0 = 0;
        com.tortatia.android.model.OrderModel order = mOrder;
        com.tortatia.android.info.PostOrderInfo info = mInfo;
        com.tortatia.android.model.CourseInitModel init = mInit;

        // Mask 0x24 matches when the order changed (0x4) or everything was invalidated (0x20). A
        // null order leaves orderType at 0, which hides mboundView5; orderType 3, for example,
        // makes it VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {



                if (order != null) {
                    // read order.orderType
                    orderOrderType = order.getOrderType();
                }


                // read order.orderType == 0
                orderOrderTypeInt0 = (orderOrderType == 0);
            if((dirtyFlags & 0x24L) != 0) {
                if(orderOrderTypeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (order.orderType == 0) ? View.GONE : View.VISIBLE
                orderOrderTypeInt0Int8Int0 = ((orderOrderTypeInt0) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x28 covers info changes. With a null info the strings stay null and age stays 0,
        // so the age text becomes "0" plus the age unit rather than the unknown text.
        if ((dirtyFlags & 0x28L) != 0) {


                if (info != null) {
                    // read info.local_gender_str
                    infoLocalGenderStr = info.getLocal_gender_str();
                    // read info.local_tag_str
                    infoLocalTagStr = info.getLocal_tag_str();
                    // read info.age
                    infoAgeInt0 = info.getAge();
                }


                // read (info.age) == (-1)
                infoAgeIntMinus1 = ((infoAgeInt0) == (-1) ? true : false);
            // Bit 0x100 marks that the age is a real value and gates building the age-with-unit
            // string below; 0x200 marks the -1 case.
            if((dirtyFlags & 0x28L) != 0) {
                if(infoAgeIntMinus1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Mask 0x30 covers init changes. A null init counts as no valid discount, which keeps
        // mboundView6 and mboundView7 visible.
        if ((dirtyFlags & 0x30L) != 0) {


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


                // read (init.local_valid_discount) ? View.GONE : View.VISIBLE
                initLocalValidDiscountInt8Int0 = ((initLocalValidDiscount) ? (View.GONE) : (View.VISIBLE));
        }
        // Built only when age is not -1; an age of 5 gives "5" followed by the age_unit string.
        if ((dirtyFlags & 0x100L) != 0) {

                // read info.age + R.string.age_unit
                infoAgeJavaLangString = (java.lang.String.valueOf(infoAgeInt0)) + (mboundView3.getResources().getString(R.string.age_unit));
        }
        java.lang.String infoAge = null;
        // An age of -1 shows the unknow string instead of a number with a unit.
        if ((dirtyFlags & 0x28L) != 0) {

                // read (info.age) == (-1) ? R.string.unknow : info.age + R.string.age_unit
                infoAge = ((infoAgeIntMinus1) ? (mboundView3.getResources().getString(R.string.unknow)) : (infoAgeJavaLangString));
        }

        // Pushes the order into both included bindings and applies the visibility computed above.
        if ((dirtyFlags & 0x24L) != 0) {

            this.bottomLayout.setOrder(order);
            this.mboundView5.setVisibility(orderOrderTypeInt0Int8Int0);
            this.topLayout.setOrder(order);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The adapter skips setting text that equals what the view already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoLocalGenderStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoAge);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoLocalTagStr);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both views take one visibility value, so they always show or hide together.
            this.mboundView6.setVisibility(initLocalValidDiscountInt8Int0);
            this.mboundView7.setVisibility(initLocalValidDiscountInt8Int0);
        }
        // Only a full invalidation sets bit 0x20, so showCourseTimeLayout is pushed after
        // invalidateAll and not on ordinary variable changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.topLayout.setShowCourseTimeLayout(true);
        }
        // Runs the children's pending bindings in this same pass, after their order was set above,
        // so they show the new value right away.
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding of this type; attachToRoot
        // decides whether the view is added to root.
        return DataBindingUtil.<ActivityConfirmOrderBinding>inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_confirm_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view throws RuntimeException instead
        // of producing a binding whose slots would not match.
        if (!"layout/activity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmOrderBinding(bindingComponent, view);
    }
}
