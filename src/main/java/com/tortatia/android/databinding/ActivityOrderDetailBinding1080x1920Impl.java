/*
 * Binds an OrderModel onto an order-detail screen whose layout includes a top and a bottom child
 * binding, and drives both children from the same order. setOrder stores the model and marks bit
 * 0x4, while invalidateAll marks 0x8 and also invalidates both children. executeBindings snapshots
 * the bits, derives the refund texts and visibility, passes the order to both children and then
 * runs their pending bindings in the same pass. Changes reported by the children arrive through
 * onFieldChange and set bits 0x1 or 0x2. hasPendingBindings looks at this object's bits and at
 * both children.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.OrderModel;

public class ActivityOrderDetailBinding1080x1920Impl extends ActivityOrderDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has ten slots; the two included layouts sit inside the view at index
        // 1, and their bindings go to slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_top_layout", "order_detail_bottom_layout"},
            new int[] {6, 7},
            new int[] {com.tortatia.android.R.layout.order_detail_top_layout,
                com.tortatia.android.R.layout.order_detail_bottom_layout});
        // The button and text view located only by id take slots 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public ActivityOrderDetailBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the ids onFieldChange dispatches:
        // 0 for the top include and 1 for the bottom one.
        super(bindingComponent, root, 2
            , (com.tortatia.android.databinding.OrderDetailBottomLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (com.tortatia.android.databinding.OrderDetailTopLayoutBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each kept view has its tag cleared once the view has been placed in the bindings array.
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
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so a full rebind also refreshes every view they
        // own.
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
        // Pending work in either child counts too, because this object's executeBindings is what
        // runs their bindings.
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
        switch(variableId) {
            // Only id 21 is accepted; any other id returns false and changes nothing.
            case 21 :
                setOrder((OrderModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setOrder(OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Sets only bit 0x4, which the 0xc mask in executeBindings picks up.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the top include and slot 1 the bottom one; any other slot reports no change.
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
            // Only field id 0 from the top child marks 0x1 and returns true; other ids are
            // ignored.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBottomLayout(com.tortatia.android.databinding.OrderDetailBottomLayoutBinding BottomLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the bottom child marks 0x2 and returns true; other ids are
            // ignored.
            case 0 :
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
            // Snapshot and clear happen under the lock, so bits set while binding runs are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when order is null: status 0 and refund false, so the refund views
        // end up GONE and the status-50 test fails.
        int orderOrderStatus = 0;
        java.lang.String orderRefundComment = null;
        boolean orderOrderStatus50 = false;
        java.lang.String orderRefundCommentOrderOrderStatus50 = null;
        int orderRefundVisibleGone = 0;
        java.lang.String orderRefundReason = null;
        com.tortatia.android.model.OrderModel order = mOrder;
        boolean orderRefund = false;

        // 0xc means the order changed (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                if (order != null) {
                    // read order.orderStatus
                    orderOrderStatus = order.getOrderStatus();
                    // read order.refundReason
                    orderRefundReason = order.getRefundReason();
                    // read order.refund
                    orderRefund = order.isRefund();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(orderRefund) {
                            // Bits 0x40 and 0x80 exist only in this local copy and record which
                            // side of the refund conditional applies.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read order.orderStatus == 50
                orderOrderStatus50 = (orderOrderStatus) == (50);
            // read order.refund?@android:VISIBLE:@android:GONE
            orderRefundVisibleGone = ((orderRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // 0x10 means status is not 50, so the refund comment must be read; 0x20 means it
                // is 50 and an empty string is shown. For example, status 50 sets 0x20, skips
                // getRefundComment and shows "", while status 30 sets 0x10 and shows the comment.
                if((dirtyFlags & 0xcL) != 0) {
                    if(orderOrderStatus50) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // getRefundComment is called only on the branch whose text is displayed.
        if ((dirtyFlags & 0x10L) != 0) {

                if (order != null) {
                    // read order.refundComment
                    orderRefundComment = order.getRefundComment();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // read order.orderStatus == 50 ? "" : order.refundComment
            orderRefundCommentOrderOrderStatus50 = ((orderOrderStatus50) ? ("") : (orderRefundComment));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // Both children receive the same order before their bindings run at the end of this
            // method, and mboundView2 and mboundView5 share one visibility value.
            this.bottomLayout.setOrder(order);
            this.mboundView2.setVisibility(orderRefundVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderRefundReason);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderRefundCommentOrderOrderStatus50);
            this.mboundView5.setVisibility(orderRefundVisibleGone);
            this.topLayout.setOrder(order);
        }
        // Only a full invalidation pushes the constant false to the top layout; a plain setOrder
        // leaves it alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.topLayout.setShowCourseTimeLayout(false);
        }
        // Runs the children's pending bindings now, so the order passed above reaches their views
        // in this same pass.
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topLayout
        flag 1 (0x2L): bottomLayout
        flag 2 (0x4L): order
        flag 3 (0x8L): null
        flag 4 (0x10L): order.orderStatus == 50 ? "" : order.refundComment
        flag 5 (0x20L): order.orderStatus == 50 ? "" : order.refundComment
        flag 6 (0x40L): order.refund?@android:VISIBLE:@android:GONE
        flag 7 (0x80L): order.refund?@android:VISIBLE:@android:GONE
      flag mapping end*/
}
