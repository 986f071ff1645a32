/*
 * Binds an order model to a bottom layout of the order detail screen, setting one text view and
 * the visibility of two views. A setter or setVariable stores the order, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later runs on the framework's schedule, takes and clears
 * those bits, and reads only the order fields that the set bits call for. mDirtyFlags is guarded
 * by the instance lock, so setters and the binding pass can run on different threads without
 * losing an update.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;

public class OrderDetailBottomLayoutBinding1080x1920Impl extends OrderDetailBottomLayoutBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two id-only layouts binding slots 4 and 5, which the constructor passes to the
     * superclass; slots 0 to 3 hold the bound views cast below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price_layout, 4);
        sViewsWithIds.put(R.id.refund_price_layout, 5);
    }
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.view.View mboundView2;
    private final com.zhy.autolayout.AutoLinearLayout mboundView3;

    public OrderDetailBottomLayoutBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 6 covers the four bound views plus the two layouts from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderDetailBottomLayoutBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[5]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the tag each bound view carried from the inflated layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zhy.autolayout.AutoLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The field starts with all bits set, but this call replaces that with 0x2, so the first
        // pass refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so a full
                // invalidation refreshes all three views even when no order has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 21 is the order; any other id returns false, so the caller can tell that nothing
            // was bound.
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
            // Bit 0x1 marks the order as changed; the notify and rebind calls that follow need
            // this bit already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the order never triggers a
        // rebind on its own; only setOrder does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setOrder call made during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderLessonType = 0;
        boolean orderLessonTypeInt0 = false;
        java.lang.String orderLessonTypeInt0OrderLocalBenefitStrMboundView1AndroidStringEmpty = null;
        java.lang.String orderLocalBenefitStr = null;
        boolean orderRefund = false;
        int orderRefundViewVISIBLEViewGONE = 0;
        com.tortatia.android.model.OrderModel order = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves lessonType 0 and refund false, so the text branch below
                // still picks the benefit string, but nothing is read, the text becomes null and
                // both views become GONE.
                if (order != null) {
                    // read order.lessonType
                    orderLessonType = order.getLessonType();
                    // read order.isRefund()
                    orderRefund = order.isRefund();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderRefund) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read order.lessonType == 0
                orderLessonTypeInt0 = (orderLessonType) == (0);
                // read order.isRefund() ? View.VISIBLE : View.GONE
                orderRefundViewVISIBLEViewGONE = ((orderRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x8 lets the benefit string be read only when lessonType is 0.
                if(orderLessonTypeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (order != null) {
                    // read order.local_benefit_str
                    orderLocalBenefitStr = order.getLocal_benefit_str();
                }
        }

        // Example: lessonType 0 with benefit string "5 off" shows "5 off"; lessonType 2 shows the
        // R.string.empty resource instead.
        if ((dirtyFlags & 0x3L) != 0) {

                // read order.lessonType == 0 ? order.local_benefit_str : @android:string/empty
                orderLessonTypeInt0OrderLocalBenefitStrMboundView1AndroidStringEmpty = ((orderLessonTypeInt0) ? (orderLocalBenefitStr) : (mboundView1.getResources().getString(R.string.empty)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderLessonTypeInt0OrderLocalBenefitStrMboundView1AndroidStringEmpty);
            this.mboundView2.setVisibility(orderRefundViewVISIBLEViewGONE);
            // Both views share one visibility: refund true makes them VISIBLE, false makes them
            // GONE.
            this.mboundView3.setVisibility(orderRefundViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
