/*
 * Binds an OrderModel to the order detail screen through the Android Data Binding library. It
 * manages a scroll root, a refund section and two included layouts (top and bottom) that receive
 * the same order. The constructor maps the inflated views, then invalidateAll marks everything
 * dirty and schedules a rebind. setOrder or setVariable stores the order and sets a dirty bit.
 * executeBindings later takes and clears mDirtyFlags under the lock, recomputes the refund text
 * and visibility, passes the order to both included bindings and runs their pending bindings in
 * the same pass. Instances come from the static inflate and bind factories, which check the root
 * view's tag.
 */
package com.tortatia.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;

public class ActivityOrderDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total. Slot 1, the outer AutoLinearLayout, holds both included
        // layouts, which land at slots 6 and 7 of the array that mapBindings returns.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_top_layout", "order_detail_bottom_layout"},
            new int[] {6, 7},
            new int[] {com.tortatia.android.R.layout.order_detail_top_layout,
                com.tortatia.android.R.layout.order_detail_bottom_layout});
        // Views that have ids but no bound expressions take slots 8 and 9, so next and cancelOrder
        // can be reached as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tortatia.android.R.id.next, 8);
        sViewsWithIds.put(com.tortatia.android.R.id.cancel_order, 9);
    }
    // views
    @Nullable
    public final com.tortatia.android.databinding.OrderDetailBottomLayoutBinding bottomLayout;
    @NonNull
    public final android.widget.TextView cancelOrder;
    @NonNull
    public final android.widget.Button next;
    @Nullable
    public final com.tortatia.android.databinding.OrderDetailTopLayoutBinding topLayout;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView1;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.zero.commonLibrary.view.CouponView mboundView5;
    // variables
    @Nullable
    private com.tortatia.android.model.OrderModel mOrder;

    public ActivityOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the local field slots 0 and 1 that onFieldChange dispatches to the top
        // and bottom layouts.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bottomLayout = (com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) bindings[7];
        // Links the included binding to this one, so its rebind requests are served by this
        // binding's pass.
        setContainedBinding(this.bottomLayout);
        this.cancelOrder = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Views that mapBindings found through their binding tags get the tag cleared once they
        // are captured; views found by id (next, cancelOrder) keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zhy.autolayout.AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zhy.autolayout.AutoLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.zero.commonLibrary.view.CouponView) bindings[5];
        this.mboundView5.setTag(null);
        this.next = (android.widget.Button) bindings[8];
        this.topLayout = (com.tortatia.android.databinding.OrderDetailTopLayoutBinding) bindings[6];
        setContainedBinding(this.topLayout);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x8, so the first pass binds the order views
        // and hides the course time layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x8 is the only bit that triggers
                // setShowCourseTimeLayout(false), and inside mask 0xc it also rebinds every view
                // derived from the order.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in either included binding counts too, because executeBindings runs theirs
        // as part of this binding's pass.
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
        // Only variable id 21 is accepted. Any other id returns false so the caller can try
        // elsewhere, and a value of the wrong type fails the cast.
        if (21 == variableId) {
            setOrder((com.tortatia.android.model.OrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.tortatia.android.model.OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Views are not updated here; requestRebind schedules executeBindings, so several setter
        // calls before the next frame collapse into one pass.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public com.tortatia.android.model.OrderModel getOrder() {
        return mOrder;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the top layout and slot 1 the bottom layout. Their bits, 0x1 and 0x2, fall
        // outside masks 0xc and 0x8, so executeBindings only clears them.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.tortatia.android.databinding.OrderDetailTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomLayout((com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.tortatia.android.databinding.OrderDetailTopLayoutBinding TopLayout, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter call that arrives during
            // binding set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderOrderStatus = 0;
        int orderIsRefundVisibility = 0;
        boolean orderStatusRefunded = false;
        java.lang.String orderRefundComment = null;
        java.lang.String orderRefundReason = null;
        com.tortatia.android.model.OrderModel order = mOrder;
        boolean orderIsRefund = false;
        java.lang.String refundCommentText = null;

        // Mask 0xc means the order was replaced (0x4) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null order the defaults stand: status 0, reason null and isRefund false,
                // so the refund views become GONE.
                if (order != null) {
                    // read order.orderStatus
                    orderOrderStatus = order.getOrderStatus();
                    // read order.refundReason
                    orderRefundReason = order.getRefundReason();
                    // read order.isRefund()
                    orderIsRefund = order.isRefund();
                }

                if ((dirtyFlags & 0xcL) != 0) {
                    if (orderIsRefund) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read order.orderStatus == 50
                orderStatusRefunded = (orderOrderStatus) == (50);
                // read order.isRefund() ? View.VISIBLE : View.GONE
                orderIsRefundVisibility = ((orderIsRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0xcL) != 0) {
                if (orderStatusRefunded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x10 is set only when the status is not 50, so the refund comment is read only when it
        // will be shown. For status 50, 0x20 is set instead, orderRefundComment stays null and the
        // comment view gets "".
        if ((dirtyFlags & 0x10L) != 0) {
            if (order != null) {
                // read order.refundComment
                orderRefundComment = order.getRefundComment();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // the refund comment stays empty for order status 50
            refundCommentText = ((orderStatusRefunded) ? ("") : (orderRefundComment));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both included bindings get the same order object here, and their own views refresh
            // in executeBindingsOn below.
            this.bottomLayout.setOrder(order);
            // The refund container and the CouponView share one visibility. For example, isRefund
            // true shows both and false makes both GONE.
            this.mboundView2.setVisibility(orderIsRefundVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, orderRefundReason);
            TextViewBindingAdapter.setText(this.mboundView4, refundCommentText);
            this.mboundView5.setVisibility(orderIsRefundVisibility);
            this.topLayout.setOrder(order);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only after invalidateAll, not after setOrder, so replacing the order leaves
            // this setting alone.
            this.topLayout.setShowCourseTimeLayout(false);
        }
        // Flushes the included bindings now, so the orders just passed to them reach their views
        // in this same frame.
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which still checks the root tag.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. A view inflated from another layout throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
