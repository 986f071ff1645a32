/*
 * Binds one OrderModel to the seven views of the item_order layout. The constructor maps the
 * tagged views, stores the binding on the root and calls invalidateAll, so the first pass writes
 * all six TextViews even before an order is set. setOrder sets a dirty bit and schedules another
 * pass. executeBindings reads and clears mDirtyFlags under the object's lock, then copies the
 * order's getters into the TextViews through TextViewBindingAdapter. The static inflate and bind
 * methods are the ways to get an instance, and bind accepts only a view carrying this layout's
 * tag.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortatia.android.BR;
import com.tortatia.android.R;
import com.tortatia.android.model.OrderModel;

/**
 * Shows one course OrderModel in item_order: course name, lesson type, total price, order code,
 * creation time and status text. OrderAdapter colours statusText by the order status.
 */
public class ItemOrderBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null because item_order includes no other binding layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view has to be found by its id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The only public view. The binding writes just its text, so its colour is left to the caller.
     */
    @NonNull
    public final TextView statusText;
    /**
     * Root card. It gets no data; only its tag is cleared.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * mboundView1 to mboundView5 receive, in order, the course name, lesson type, price, order
     * code and creation time in executeBindings.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Read only in executeBindings. A null order clears the plain text views.
     */
    @Nullable
    private OrderModel mOrder;
    /**
     * 0x1L: order changed; 0x2L: rebind all.
     * All bits stay set until the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields: OrderModel is read through plain getters, so
        // onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        // 7 slots, all found by their binding tags; statusText (slot 6) also has an id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // The binding tags are needed only by mapBindings, so each one is cleared once its view is
        // stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views show the empty state
        // before setOrder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The rebind-all bit already causes every view to be written,
            // because executeBindings tests both bits with one mask.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the order variable is handled. Any other id returns false, so the caller knows it
        // was not applied. A value that is not an OrderModel throws ClassCastException at the
        // cast.
        if (BR.order == variableId) {
            setOrder((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrderModel Order) {
        // The field is written outside the lock. The flag bit set under the lock is what makes the
        // next pass pick it up.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that the order changed.
        notifyPropertyChanged(BR.order);
        // Schedules a pass rather than binding now.
        super.requestRebind();
    }

    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter called during this
        // pass marks the binding dirty again for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String orderCourseName = null;
        String orderLessonTypeTxt = null;
        double orderTotalPrice = 0.0d;
        String orderCode = null;
        String orderCreateTime = null;
        String orderStatusTxt = null;
        // The field is read once, so every getter in this pass uses the same order.
        OrderModel order = mOrder;
        // 0x3 covers both the order bit and the rebind-all bit. With flags of 0, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order, every local keeps its default: null for the texts and 0.0 for the
            // price.
            if (order != null) {
                orderCourseName = order.getCourseName();
                orderLessonTypeTxt = order.getLessonTypeTxt();
                orderTotalPrice = order.getTotalPrice();
                orderCode = order.getOrderCode();
                orderCreateTime = order.getCreateTime();
                orderStatusTxt = order.getOrderStatusTxt();
            }
            TextViewBindingAdapter.setText(this.mboundView1, orderCourseName);
            TextViewBindingAdapter.setText(this.mboundView2, orderLessonTypeTxt);
            // The double is joined by Double's own text form: 58 shows as the mark then 58.0, and
            // 99.5 as 99.5. Values of 10 000 000 and above use the exponent form, for example
            // 1.0E7.
            TextViewBindingAdapter.setText(this.mboundView3, (mboundView3.getResources().getString(R.string.rmb_mark)) + (orderTotalPrice));
            // A null code is joined as the text null after the label.
            TextViewBindingAdapter.setText(this.mboundView4, (mboundView4.getResources().getString(R.string.order_code)) + (orderCode));
            TextViewBindingAdapter.setText(this.mboundView5, orderCreateTime);
            TextViewBindingAdapter.setText(this.statusText, orderStatusTxt);
        }
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so for item_order the cast
        // holds.
        return (ItemOrderBinding) DataBindingUtil.inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then lets bind check the root's tag.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null or foreign tag throws, which ties this class to item_order.
        if ("layout/item_order_0".equals(tag)) {
            // Each call builds a new binding, even for a view that was bound before.
            return new ItemOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
