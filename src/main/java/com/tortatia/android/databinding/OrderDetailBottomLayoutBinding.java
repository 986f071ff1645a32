/*
 * Binds an OrderModel to the bottom section of an order detail layout. One text view shows the
 * order's local benefit string or an empty string resource, and two views appear only for refunded
 * orders. setOrder stores the model and sets dirty bit 0x1, and executeBindings takes and clears
 * the bits under the lock, evaluates the lesson-type and refund conditions, and writes the views.
 * priceLayout and refundPriceLayout are exposed by id for callers and receive no bound values
 * here.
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
import com.tortatia.android.model.OrderModel;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderDetailBottomLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two id-mapped views take slots 4 and 5, after the four tagged views.
        sViewsWithIds.put(R.id.price_layout, 4);
        sViewsWithIds.put(R.id.refund_price_layout, 5);
    }

    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final AutoLinearLayout mboundView3;
    @NonNull
    public final AutoLinearLayout priceLayout;
    @NonNull
    public final AutoLinearLayout refundPriceLayout;
    @Nullable
    private OrderModel mOrder;

    /**
     * Pending-work bits: 0x1 means the order changed and 0x2 means rebind all. The value is -1
     * until invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;

    public OrderDetailBottomLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 3 hold the tagged views, and 4 and 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AutoLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.priceLayout = (AutoLinearLayout) bindings[4];
        this.refundPriceLayout = (AutoLinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 21 is the only accepted variable id, matching the id setOrder passes to
        // notifyPropertyChanged; any other id returns false.
        if (21 == variableId) {
            setOrder((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrderModel Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means an order set during a pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderRefundViewVISIBLEViewGONE = 0;
        java.lang.String orderLocalBenefitStr = null;
        boolean orderRefund = false;
        boolean orderLessonTypeInt0 = false;
        OrderModel Order = mOrder;
        java.lang.String textViewAndroidStringEmptyOrderLocalBenefitStr = null;
        int orderLessonType = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null order counts as lessonType 0 and not refunded. The text view therefore gets
            // the null benefit string, and both refund views are hidden.
            if (Order != null) {
                // read Order.lessonType
                orderLessonType = Order.getLessonType();
                // read Order.refund
                orderRefund = Order.isRefund();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderRefund) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read Order.lessonType == 0
            orderLessonTypeInt0 = (orderLessonType) == (0);
            // read Order.refund ? View.VISIBLE : View.GONE
            orderRefundViewVISIBLEViewGONE = ((orderRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // 0x8 marks lesson type 0 and gates the benefit-string read below; 0x4 marks any other
            // type.
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderLessonTypeInt0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // The benefit string is read only when it will actually be displayed.
        if ((dirtyFlags & 0x8L) != 0) {
            if (Order != null) {
                // read Order.local_benefit_str
                orderLocalBenefitStr = Order.getLocal_benefit_str();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read Order.lessonType == 0 ? Order.local_benefit_str : @string/empty
            textViewAndroidStringEmptyOrderLocalBenefitStr = ((orderLessonTypeInt0) ? (orderLocalBenefitStr) : (mboundView1.getResources().getString(R.string.empty)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, textViewAndroidStringEmptyOrderLocalBenefitStr);
            // One computed visibility drives both mboundView2 and mboundView3, so they are always
            // shown or hidden together.
            this.mboundView2.setVisibility(orderRefundViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(orderRefundViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static OrderDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding together with the view for this layout; attachToRoot
        // decides whether the view is added to root.
        return (OrderDetailBottomLayoutBinding) DataBindingUtil.<OrderDetailBottomLayoutBinding>inflate(inflater, R.layout.order_detail_bottom_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and binds the result through bind.
        return bind(inflater.inflate(R.layout.order_detail_bottom_layout, null, false), bindingComponent);
    }

    @NonNull
    public static OrderDetailBottomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailBottomLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with the order_detail_bottom_layout marker is accepted. Any other
        // view throws a RuntimeException that reports the tag it found.
        if (!"layout/order_detail_bottom_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailBottomLayoutBinding(bindingComponent, view);
    }
}
