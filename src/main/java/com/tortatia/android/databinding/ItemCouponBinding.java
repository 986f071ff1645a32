/*
 * Shows a CouponModel in a coupon row with four lines: a display name, the coupon name, a
 * price-limit line built from the coupon_price_limit resource, and a validity line built from
 * coupon_time with start and end times. setCoupon or setVariable stores the model, marks it dirty
 * and requests a rebind. executeBindings later reads every field, formats both resource strings
 * and writes the four TextViews, hiding the price-limit line when the limit is not positive.
 * leftView and text are looked up by id and exposed without binding.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.CouponModel;
import com.zero.commonLibrary.view.CouponView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CouponView leftView;
    @NonNull
    public final TextView text;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private CouponModel mCoupon;
    /**
     * Bit 1 means the coupon changed and bit 2 means a full invalidate. Bits 4 and 8 are set
     * during binding to record which visibility branch was chosen.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.left_view, 5);
        sViewsWithIds.put(R.id.text, 6);
    }

    public ItemCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.leftView = (CouponView) bindings[5];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.text = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 9 is the only one accepted; anything else returns false.
        if (9 != variableId) {
            return false;
        }
        setCoupon((CouponModel) variable);
        return true;
    }

    public void setCoupon(@Nullable CouponModel Coupon) {
        this.mCoupon = Coupon;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public CouponModel getCoupon() {
        return this.mCoupon;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String str;
        String str2;
        String str3;
        String str4;
        // Holds the visibility for mboundView3, where 0 and 8 are View.VISIBLE and View.GONE.
        int i = 0;
        String str5;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CouponModel couponModel = this.mCoupon;
        // With no coupon set, priceLimit is 0. The limit line is then formatted with 0 and hidden,
        // and the time line is formatted with two null arguments.
        if ((dirtyFlags & 3L) != 0L) {
            int priceLimit;
            if (couponModel != null) {
                str = couponModel.getTimeFrom();
                str2 = couponModel.getLocal_name();
                priceLimit = couponModel.getPriceLimit();
                str5 = couponModel.getCouponName();
                str4 = couponModel.getTimeTo();
            } else {
                str = null;
                str2 = null;
                priceLimit = 0;
                str5 = null;
                str4 = null;
            }
            // The limit text is formatted even when the line will be hidden, so mboundView3 always
            // holds a current string.
            str3 = this.mboundView3.getResources().getString(R.string.coupon_price_limit, new Object[]{Integer.valueOf(priceLimit)});
            // The price limit line is shown only when a limit is set
            boolean visibleFlag = priceLimit > 0;
            // str is reused here. It held the start time from the model and now holds the
            // formatted validity text combining start and end.
            str = this.mboundView4.getResources().getString(R.string.coupon_time, new Object[]{str, str4});
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = visibleFlag ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // For example, priceLimit 50 gives visibleFlag true and VISIBLE, while priceLimit 0 or
            // -1 gives GONE.
            i = visibleFlag ? 0 : 8;
        } else {
            str5 = null;
            str = null;
            str2 = null;
            str3 = null;
        }
        // Setting text and visibility in one pass keeps the limit line's content and its
        // visibility in step for the same coupon.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str2);
            TextViewBindingAdapter.setText(this.mboundView2, str5);
            TextViewBindingAdapter.setText(this.mboundView3, str3);
            this.mboundView3.setVisibility(i);
            TextViewBindingAdapter.setText(this.mboundView4, str);
        }
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCouponBinding) DataBindingUtil.inflate(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only views inflated from item_coupon carry this tag; any other view throws.
        if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
