/*
 * Binds one OrderModel to a card layout with a square image and five text views. It shows the
 * first product picture, the product name, a formatted quantity, a currency-prefixed total, a
 * prefixed order code and the status text. Callers get an instance from the static inflate or bind
 * factories, then pass the model to setOrder or setVariable, which sets a dirty bit and asks for a
 * rebind. executeBindings later snapshots and clears the dirty bits under the object lock, reads
 * the model once and pushes all six values to the views. The dirty bits are the only state the
 * setter and the rebind pass share.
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

import com.tortatia.android.R;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.PicModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.SquareImageView;

public class ItemProductOrderBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings locates every
     * view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CardView mboundView0;

    @NonNull
    private final SquareImageView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final TextView mboundView5;

    @NonNull
    public final TextView statusText;

    private OrderModel mOrder;

    /**
     * Bit 0x1 means the order changed and 0x2 means a full invalidation. The starting value of -1
     * sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemProductOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the seven tagged views into an array indexed in layout order. The casts below
        // throw ClassCastException if the views at those indexes have other types.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // The binding tag on each view is cleared once the view is mapped, and setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SquareImageView) bindings[1];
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
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before an order is set.
        // Without an order, the texts get defaults, such as a quantity of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is absorbed. That does no harm,
            // because the 0x3 mask in executeBindings treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted, and any other id returns false with nothing changed. A
        // value for id 21 that is not an OrderModel fails the cast with ClassCastException.
        if (21 == variableId) {
            setOrder((OrderModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrderModel Order) {
        // The field is written outside the lock; only the dirty bit is guarded. A null order is
        // allowed and binds as default values.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered property listeners are told of the change before the rebind is queued.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field of the order is watched. Edits inside an
        // existing OrderModel reach the views only after setOrder or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setOrder call that arrives
            // during this pass sets a fresh bit and schedules another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderFeatureProductCountswitchTextAndroidStringTotalProductCount = null;
        java.lang.String orderCodeswitchTextAndroidStringOrderCodeOrderCode = null;
        java.lang.String orderFeatureProductPicUrlsgetPicUrl = null;
        java.lang.String orderFeatureProductTotalPriceswitchTextAndroidStringRmbMark = null;
        java.lang.String orderFeatureProductName = null;
        // The order is read once into a local, so the whole pass works from one model even if
        // setOrder runs at the same time.
        OrderModel Order = mOrder;
        java.lang.Double orderFeatureProductTotalPrice = 0.0d;
        java.lang.Integer orderFeatureProductCount = 0;
        java.lang.String orderCode = null;
        PicModel[] orderFeatureProductPicUrls = null;
        String orderFeatureProductOrderStatusTxt = null;
        PicModel orderFeatureProductPicUrlsgetPicUrlPosition0 = null;

        // The 0x3 mask covers both the order bit and the invalidate bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the getters are skipped and the defaults stay: quantity 0,
                // total 0.0 and null strings. The formatting below still runs, so the total then
                // reads as the rmb_mark string followed by 0.0. With a total of 12.5, it reads as
                // rmb_mark followed by 12.5.
                if (Order != null) {
                    // read Order.productQuantity
                    orderFeatureProductCount = Order.getProductQuantity();
                    // read Order.productName
                    orderFeatureProductName = Order.getProductName();
                    // read Order.orderCode
                    orderCode = Order.getOrderCode();
                    // read Order.productPicUrlList
                    orderFeatureProductPicUrls = Order.getProductPicUrlList();
                    // read Order.orderStatusTxt
                    orderFeatureProductOrderStatusTxt = Order.getOrderStatusTxt();
                    // read Order.totalPrice
                    orderFeatureProductTotalPrice = Order.getTotalPrice();
                }


                // read @string/total_product_count formatted with Order.productQuantity
                orderFeatureProductCountswitchTextAndroidStringTotalProductCount = mboundView3.getResources().getString(R.string.total_product_count, orderFeatureProductCount);
                // read (@string/order_code) + (Order.orderCode)
                orderCodeswitchTextAndroidStringOrderCodeOrderCode = (mboundView5.getResources().getString(R.string.order_code)) + (orderCode);
                // read (@string/rmb_mark) + (Order.totalPrice)
                orderFeatureProductTotalPriceswitchTextAndroidStringRmbMark = (mboundView4.getResources().getString(R.string.rmb_mark)) + (orderFeatureProductTotalPrice);

                // Only the first picture is shown. getFromArray returns null for an index outside
                // the array instead of throwing, so an empty or null list leaves the picture URL
                // null.
                if (orderFeatureProductPicUrls != null) {
                    // read Order.productPicUrlList[0]
                    orderFeatureProductPicUrlsgetPicUrlPosition0 = getFromArray(orderFeatureProductPicUrls, 0);
                }
                if (orderFeatureProductPicUrlsgetPicUrlPosition0 != null) {
                    // read Order.productPicUrlList[0].picUrl
                    orderFeatureProductPicUrlsgetPicUrl = orderFeatureProductPicUrlsgetPicUrlPosition0.getPicUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // If no dirty bit was set, this pass writes nothing to the views.
            DataBindingUtils.setImageUri(this.mboundView1, orderFeatureProductPicUrlsgetPicUrl);
            TextViewBindingAdapter.setText(this.mboundView2, orderFeatureProductName);
            TextViewBindingAdapter.setText(this.mboundView3, orderFeatureProductCountswitchTextAndroidStringTotalProductCount);
            TextViewBindingAdapter.setText(this.mboundView4, orderFeatureProductTotalPriceswitchTextAndroidStringRmbMark);
            TextViewBindingAdapter.setText(this.mboundView5, orderCodeswitchTextAndroidStringOrderCodeOrderCode);
            TextViewBindingAdapter.setText(this.statusText, orderFeatureProductOrderStatusTxt);
        }
    }
    /**
     * Inflates item_product_order with the default binding component; attachToRoot decides whether
     * the new view is added to root.
     */
    public static ItemProductOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProductOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemProductOrderBinding)DataBindingUtil.<ItemProductOrderBinding>inflate(inflater, R.layout.item_product_order, root, attachToRoot, bindingComponent);
    }
    public static ItemProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProductOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag is checked before the
        // binding is built.
        return bind(inflater.inflate(R.layout.item_product_order, null, false), bindingComponent);
    }
    public static ItemProductOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProductOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from. A view from any other layout is
        // rejected with a RuntimeException that shows the tag found.
        if (!"layout/item_product_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
