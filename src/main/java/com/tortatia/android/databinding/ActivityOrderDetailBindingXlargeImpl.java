/*
 * Binds one order model onto an order-detail screen that hosts two included layouts, a top one and
 * a bottom one, each with its own child binding. Views are located once at construction, through
 * the static include and id tables. State changes set bits in a shared dirty mask under the
 * object's lock: the order bit 0x4, the full-refresh bit 0x8, and bits 0x1 and 0x2 for changes
 * reported by the two children. executeBindings takes and clears that mask, derives the refund
 * visibility and texts from the order, passes the order on to both children, and then runs the
 * children's pending bindings.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ActivityOrderDetailBindingXlargeImpl extends ActivityOrderDetailBinding {

    /**
     * Table of 10 binding slots; the view in slot 1 hosts the two included layouts, and their
     * child bindings land in slots 6 (top) and 7 (bottom).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id go into the fixed slots 8 and 9, which the private constructor
     * hands to the superclass as the Button and TextView fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_top_layout", "order_detail_bottom_layout"},
            new int[] {6, 7},
            new int[] {R.layout.order_detail_top_layout, R.layout.order_detail_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next, 8);
        sViewsWithIds.put(R.id.cancel_order, 9);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final com.zhy.autolayout.AutoLinearLayout mboundView1;
    private final com.zhy.autolayout.AutoLinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final com.zero.commonLibrary.view.CouponView mboundView5;

    public ActivityOrderDetailBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an array of 10 entries, indexed as the
        // two static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, ids 0 and 1, which onFieldChange routes
        // to the top and bottom child bindings.
        super(bindingComponent, root, 2
            , (com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (com.tortatia.android.databinding.OrderDetailTopLayoutBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each bound view's tag is cleared after it has been placed in its slot, so the tree is
        // not mapped a second time.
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
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested; this
        // replaces the all-ones initial mask with 0x8 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it drops any partial bits, because a full
                // refresh covers them all.
                mDirtyFlags = 0x8L;
        }
        topLayout.invalidateAll();
        bottomLayout.invalidateAll();
        // The children are invalidated first, so that their own rebind passes are also forced on
        // the next frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or either child still has dirty bits.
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
        switch (variableId) {
            // Variable id 21 is the order; any other id returns false so the caller knows this
            // layout has no such variable.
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
    public void setOrder(com.tortatia.android.model.OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Only the order bit is set here; the lock keeps it from being lost if executeBindings
            // is clearing the mask at the same moment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the top child and 1 is the bottom child; any other id returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.tortatia.android.databinding.OrderDetailTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomLayout((com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.tortatia.android.databinding.OrderDetailTopLayoutBinding TopLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from the child sets bit 0x1, which executeBindings does not
                        // test for its own views; those changes reach the screen only through
                        // executeBindingsOn.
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
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderStatus = 0;
        java.lang.String orderRefundReason = null;
        boolean orderIsRefund = false;
        com.tortatia.android.model.OrderModel order = mOrder;
        int orderIsRefundViewVISIBLEViewGONE = 0;
        boolean androidStringOrderOrderStatusInt50 = false;
        java.lang.String orderStatusInt50OrderRefundComment = null;
        java.lang.String orderRefundComment = null;

        // 0xc is the order bit 0x4 together with the full-refresh bit 0x8, so either one
        // recomputes every derived value.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null order the defaults hold: status 0, reason null and isRefund false,
                // so both refund views become GONE.
                if (order != null) {
                    // read order.orderStatus
                    orderStatus = order.getOrderStatus();
                    // read order.refundReason
                    orderRefundReason = order.getRefundReason();
                    // read order.isRefund
                    orderIsRefund = order.isRefund();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(orderIsRefund) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read order.orderStatus == 50
                androidStringOrderOrderStatusInt50 = (orderStatus) == (50);
            // read order.isRefund ? View.VISIBLE : View.GONE
            orderIsRefundViewVISIBLEViewGONE = orderIsRefund ? android.view.View.VISIBLE : android.view.View.GONE;
            // Bit 0x10 marks the status-not-50 case and is the only branch bit read later, as the
            // guard on reading the refund comment.
            if((dirtyFlags & 0xcL) != 0) {
                if(androidStringOrderOrderStatusInt50) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The comment is read only when status is not 50; with status 50 it stays null and is
        // never shown.
        if ((dirtyFlags & 0x10L) != 0) {
                if (order != null) {
                    // read order.refundComment
                    orderRefundComment = order.getRefundComment();
                }
        }
        // Example: status 50 gives mboundView4 an empty string, while status 30 with comment
        // "late" gives "late".
        if ((dirtyFlags & 0xcL) != 0) {
                // read order.orderStatus == 50 ? "" : order.refundComment
                orderStatusInt50OrderRefundComment = ((androidStringOrderOrderStatusInt50) ? ("") : (orderRefundComment));
        }
        // The same refund flag drives both mboundView2 and mboundView5, so they are always shown
        // or hidden together.
        if ((dirtyFlags & 0xcL) != 0) {
            this.bottomLayout.setOrder(order);
            this.mboundView2.setVisibility(orderIsRefundViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderRefundReason);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderStatusInt50OrderRefundComment);
            this.mboundView5.setVisibility(orderIsRefundViewVISIBLEViewGONE);
            this.topLayout.setOrder(order);
        }
        // Only a full refresh turns off the top layout's course-time section; setOrder on its own
        // leaves it unchanged.
        if ((dirtyFlags & 0x8L) != 0) {
            this.topLayout.setShowCourseTimeLayout(false);
        }
        // The children run after the order has been passed to them, so they draw the new order in
        // this same pass.
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
