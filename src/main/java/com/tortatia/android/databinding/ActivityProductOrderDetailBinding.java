/*
 * Binds an order-detail layout to two variables, an OrderModel and a Boolean rent flag, writing
 * order fields into text views and using the flag to show or hide the expense section and pick its
 * label. Each setter stores its variable, sets its bit in a shared dirty mask under the object
 * lock and requests a rebind. executeBindings later takes and clears that mask and refreshes only
 * the view groups whose bits were set. Instances come from the static inflate or bind methods,
 * which require the root view to carry this layout's tag, and the constructor schedules a full
 * first pass.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.OrderModel;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityProductOrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_layout, 13);
        sViewsWithIds.put(R.id.rent_from, 14);
        sViewsWithIds.put(R.id.rent_to, 15);
        sViewsWithIds.put(R.id.price_layout, 16);
        sViewsWithIds.put(R.id.cancel_order, 17);
        sViewsWithIds.put(R.id.next, 18);
    }

    @NonNull
    public final AppCompatTextView cancelOrder;
    @NonNull
    public final FrameLayout imageLayout;
    @NonNull
    private final NestedScrollView scrollRoot;
    @NonNull
    private final TextView productName;
    @NonNull
    private final TextView customerName;
    @NonNull
    private final TextView customerPhone;
    @NonNull
    private final TextView address;
    @NonNull
    private final View divider;
    @NonNull
    private final AutoLinearLayout expenseLayout;
    @NonNull
    private final TextView rentTimeFrom;
    @NonNull
    private final TextView rentTimeTo;
    @NonNull
    private final TextView expenseLabel;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView createTimeText;
    @NonNull
    private final TextView expressType;
    @NonNull
    public final AppCompatTextView next;
    @NonNull
    public final AutoLinearLayout priceLayout;
    @NonNull
    public final AutoLinearLayout rentFrom;
    @NonNull
    public final AutoLinearLayout rentTo;
    /**
     * Bit 0x1 marks the rent flag changed, 0x2 the order changed and 0x4 a full refresh; the
     * starting value -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Boolean mIsRent;
    @Nullable
    private OrderModel mOrder;

    public ActivityProductOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 19 must cover the highest slot, 18. Slots 0 to 12 are the views that
        // executeBindings writes to, and each has its tag cleared after capture, while the
        // id-mapped slots 13 to 18 keep their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cancelOrder = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.imageLayout = (android.widget.FrameLayout) bindings[13];
        this.scrollRoot = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.productName = (android.widget.TextView) bindings[1];
        this.productName.setTag(null);
        this.customerName = (android.widget.TextView) bindings[10];
        this.customerName.setTag(null);
        this.customerPhone = (android.widget.TextView) bindings[11];
        this.customerPhone.setTag(null);
        this.address = (android.widget.TextView) bindings[12];
        this.address.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.expenseLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[3];
        this.expenseLayout.setTag(null);
        this.rentTimeFrom = (android.widget.TextView) bindings[4];
        this.rentTimeFrom.setTag(null);
        this.rentTimeTo = (android.widget.TextView) bindings[5];
        this.rentTimeTo.setTag(null);
        this.expenseLabel = (android.widget.TextView) bindings[6];
        this.expenseLabel.setTag(null);
        this.priceText = (android.widget.TextView) bindings[7];
        this.priceText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[8];
        this.createTimeText.setTag(null);
        this.expressType = (android.widget.TextView) bindings[9];
        this.expressType.setTag(null);
        this.next = (android.support.v7.widget.AppCompatTextView) bindings[18];
        this.priceLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[16];
        this.rentFrom = (com.zhy.autolayout.AutoLinearLayout) bindings[14];
        this.rentTo = (com.zhy.autolayout.AutoLinearLayout) bindings[15];
        // Stores this binding on the root so it can be looked up from the view later;
        // invalidateAll then schedules the first pass, which fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x4 alone passes both the 0x5 and 0x6
            // masks in executeBindings, so every view group is refreshed.
            mDirtyFlags = 0x4L;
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
        // Each id matched here is the same one its setter passes to notifyPropertyChanged; an
        // unknown id returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        switch (variableId) {
            case 14:
                setIsRent((Boolean) variable);
                return true;
            case 21:
                setOrder((OrderModel) variable);
                return true;
        }
        return false;
    }

    /**
     * A null flag is allowed; it sets bit 0x1 and later binds as false.
     */
    public void setIsRent(@Nullable Boolean isRent) {
        this.mIsRent = isRent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsRent() {
        return mIsRent;
    }

    /**
     * A null order is allowed; it sets bit 0x2 and blanks the order texts on the next pass.
     */
    public void setOrder(@Nullable OrderModel order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask inside one lock keeps bits set by a setter during this pass
        // for the next pass. For example, after only setOrder the mask is 0x2: 0x2 & 0x6 is
        // nonzero, so the texts refresh, while 0x2 & 0x5 is zero, so visibility and the label are
        // left alone.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isRent = mIsRent;
        OrderModel order = mOrder;

        int isRentInt0 = 0;
        int isRentInt1 = 0;
        boolean isRentGetValue = false;
        java.lang.String orderRentTimeFrom = null;
        java.lang.String orderAddress = null;
        java.lang.String orderTotalPriceInt1StringValueOfRMB = null;
        java.lang.String isRentExpenseText = null;
        java.lang.String orderProductName = null;
        double orderTotalPrice = 0.0;
        java.lang.String orderCustName = null;
        java.lang.String orderCreateTimeInt12StringValueOfORDERTIME = null;
        java.lang.String orderCustPhone = null;
        java.lang.String orderCreateTime = null;
        java.lang.String orderRentTimeTo = null;
        java.lang.String orderLocal_express_type = null;

        // Runs when the flag changed or a full refresh is due; safeUnbox turns a null flag into
        // false, so a missing flag hides the section and selects the buy_expense label.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isRent.booleanValue()
            isRentGetValue = android.databinding.ViewDataBinding.safeUnbox(isRent);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isRentGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // read isRent.booleanValue() ? View.VISIBLE : View.GONE
            isRentInt0 = ((isRentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isRent.booleanValue() ? View.VISIBLE : View.GONE
            isRentInt1 = ((isRentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // rental orders show the order expense label, purchases the buy expense label
            isRentExpenseText = (isRentGetValue)
                    ? (expenseLabel.getResources().getString(R.string.order_expense))
                    : (expenseLabel.getResources().getString(R.string.buy_expense));
        }
        // With a null order every field keeps its default, so the texts clear, the price becomes
        // the rmb_mark string plus 0.0, and the time line becomes the order_time string plus the
        // word null, as Java appends a null String. A totalPrice of 12.5 gives the mark followed
        // by 12.5, and 100 gives 100.0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (order != null) {
                // read order.rentTimeFrom
                orderRentTimeFrom = order.getRentTimeFrom();
                // read order.address
                orderAddress = order.getAddress();
                // read order.productName
                orderProductName = order.getProductName();
                // read order.totalPrice
                orderTotalPrice = order.getTotalPrice();
                // read order.custName
                orderCustName = order.getCustName();
                // read order.custPhone
                orderCustPhone = order.getCustPhone();
                // read order.createTime
                orderCreateTime = order.getCreateTime();
                // read order.rentTimeTo
                orderRentTimeTo = order.getRentTimeTo();
                // read order.local_express_type
                orderLocal_express_type = order.getLocal_express_type();
            }

            // read priceText.getResources().getString(R.string.rmb_mark) + order.totalPrice
            orderTotalPriceInt1StringValueOfRMB = priceText.getResources().getString(R.string.rmb_mark) + orderTotalPrice;
            // read createTimeText.getResources().getString(R.string.order_time) + order.createTime
            orderCreateTimeInt12StringValueOfORDERTIME = createTimeText.getResources().getString(R.string.order_time) + orderCreateTime;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, orderProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, orderCustName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerPhone, orderCustPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, orderAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentTimeFrom, orderRentTimeFrom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentTimeTo, orderRentTimeTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderTotalPriceInt1StringValueOfRMB);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, orderCreateTimeInt12StringValueOfORDERTIME);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expressType, orderLocal_express_type);
        }
        // The divider and the expense layout always get the same visibility, VISIBLE for a rental
        // and GONE otherwise.
        if ((dirtyFlags & 0x5L) != 0) {
            this.divider.setVisibility(isRentInt1);
            this.expenseLayout.setVisibility(isRentInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expenseLabel, isRentExpenseText);
        }
    }

    @NonNull
    public static ActivityProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; the four-argument overload lets
        // DataBindingUtil inflate the layout and attach it to root when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityProductOrderDetailBinding>inflate(inflater, R.layout.activity_product_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, and then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_product_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, such as the root of another layout, raises a
        // RuntimeException naming the tag found; only a matching view reaches the constructor.
        if (!"layout/activity_product_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductOrderDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the count of 0 given to the super
        // constructor, so changes reach the views only through the setters.
        return false;
    }
}
