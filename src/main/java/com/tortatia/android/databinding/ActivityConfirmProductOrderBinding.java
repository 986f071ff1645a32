/*
 * Binds the order-confirmation layout to four nullable inputs (a product, an isRent flag, an
 * address and an order) and writes derived text, visibility and an image URI into its views. Each
 * setter stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears that mask under the lock, computes only the values whose input bits are
 * set, and then writes them to the matching views. The views are looked up once in the
 * constructor. The static inflate and bind helpers build instances, and bind rejects a root whose
 * tag does not name this layout.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.info.PostProductOrderInfo;
import com.tortatia.android.model.AddressModel;
import com.tortatia.android.model.ProductModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityConfirmProductOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but take no bound values get slots 15 to 25 in the bindings array,
        // so they can be exposed as public fields. Slots 0 to 14 hold the views that receive
        // values.
        sViewsWithIds.put(R.id.image_layout, 15);
        sViewsWithIds.put(R.id.select_coupon, 16);
        sViewsWithIds.put(R.id.rent_from, 17);
        sViewsWithIds.put(R.id.rent_to, 18);
        sViewsWithIds.put(R.id.price_layout, 19);
        sViewsWithIds.put(R.id.cost_name, 20);
        sViewsWithIds.put(R.id.cost_phone, 21);
        sViewsWithIds.put(R.id.select_address, 22);
        sViewsWithIds.put(R.id.checkbox, 23);
        sViewsWithIds.put(R.id.left_view, 24);
        sViewsWithIds.put(R.id.right_view, 25);
    }

    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final AppCompatEditText costName;
    @NonNull
    public final AppCompatEditText costPhone;
    @NonNull
    public final FrameLayout imageLayout;
    @NonNull
    public final AppCompatTextView leftView;
    @NonNull
    public final TextView link;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final CommonBaseImageView mboundView13;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final AutoLinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final AutoLinearLayout priceLayout;
    @NonNull
    public final AutoLinearLayout rentFrom;
    @NonNull
    public final AutoLinearLayout rentTo;
    @NonNull
    public final AppCompatTextView rightView;
    @NonNull
    public final AutoLinearLayout selectAddress;
    @NonNull
    public final AutoLinearLayout selectCoupon;
    @Nullable
    private AddressModel mAddress;
    @Nullable
    private PostProductOrderInfo mOrder;
    @Nullable
    private ProductModel mProduct;
    @Nullable
    private Boolean mIsRent;
    // 0x1 product, 0x2 isRent, 0x4 address, 0x8 order, 0x10 rebind everything
    private long mDirtyFlags = -1L;

    public ActivityConfirmProductOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 26 has to cover the highest index used below (25) plus one, or the
        // casts from bindings would go out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[23];
        this.costName = (AppCompatEditText) bindings[20];
        this.costPhone = (AppCompatEditText) bindings[21];
        this.imageLayout = (FrameLayout) bindings[15];
        this.leftView = (AppCompatTextView) bindings[24];
        this.link = (TextView) bindings[14];
        this.link.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CommonBaseImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AutoLinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.priceLayout = (AutoLinearLayout) bindings[19];
        this.rentFrom = (AutoLinearLayout) bindings[17];
        this.rentTo = (AutoLinearLayout) bindings[18];
        this.rightView = (AppCompatTextView) bindings[25];
        this.selectAddress = (AutoLinearLayout) bindings[22];
        this.selectCoupon = (AutoLinearLayout) bindings[16];
        setRootTag(root);
        // Marks everything dirty so that the first binding pass fills every bound view, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 alone is enough to run every branch, because each test in
            // executeBindings masks with 0x10 included (0x11, 0x12, 0x14, 0x18). Any pending
            // single-variable bits are replaced, not kept.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, including the initial -1 and bits set by setters
            // since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter: 25 product, 14 isRent, 2 address, 21 order.
        // Any other id returns false and changes nothing. A value of the wrong type fails at the
        // cast with a ClassCastException.
        boolean variableSet = true;
        if (25 == variableId) {
            setProduct((ProductModel) variable);
        } else if (14 == variableId) {
            setIsRent((Boolean) variable);
        } else if (2 == variableId) {
            setAddress((AddressModel) variable);
        } else if (21 == variableId) {
            setOrder((PostProductOrderInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable ProductModel Product) {
        // The field is written before its dirty bit is set, so a pass triggered by the bit reads
        // the new value. The id passed to notifyPropertyChanged is the same one that setVariable
        // routes here.
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public ProductModel getProduct() {
        return mProduct;
    }

    public void setIsRent(@Nullable Boolean IsRent) {
        this.mIsRent = IsRent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsRent() {
        return mIsRent;
    }

    public void setAddress(@Nullable AddressModel Address) {
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public AddressModel getAddress() {
        return mAddress;
    }

    public void setOrder(@Nullable PostProductOrderInfo Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public PostProductOrderInfo getOrder() {
        return mOrder;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared in one locked step. A setter that runs while views
            // are being updated therefore sets its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ProductModel product = mProduct;
        final Boolean isRent = mIsRent;
        final AddressModel address = mAddress;
        final PostProductOrderInfo order = mOrder;

        String productName = null;
        int rentVisibility = 0;
        String linkText = null;
        String expenseText = null;
        boolean hasAddress = false;
        String addressPosPicUrl = null;
        String orderRentTimeFrom = null;
        String orderRentTimeTo = null;
        String orderExpressType = null;
        String couponText = null;
        String monthText = null;
        String priceText = null;
        String orderTimeText = null;
        String fullAddress = null;
        String addressText = null;

        if ((dirtyFlags & 0x11) != 0) {

            if (product != null) {
                // read product.name
                productName = product.getName();
            }
        }
        if ((dirtyFlags & 0x12) != 0) {

            // safeUnbox turns a null Boolean into false. A null isRent thus shows the buy strings
            // and hides the rent-only views.
            boolean rent = ViewDataBinding.safeUnbox(isRent);
            if ((dirtyFlags & 0x12) != 0) {
                // These extra bits record which side of isRent was taken, and they go only into
                // the local copy of the mask.
                if (rent) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            // read isRent ? rent_protocol : buy_protocol
            linkText = rent ? link.getResources().getString(R.string.rent_protocol) : link.getResources().getString(R.string.buy_protocol);
            // read isRent ? order_expense : buy_expense
            expenseText = rent ? mboundView8.getResources().getString(R.string.order_expense) : mboundView8.getResources().getString(R.string.buy_expense);
            // read isRent ? View.VISIBLE : View.GONE
            rentVisibility = rent ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14) != 0) {

            // read address != null
            hasAddress = address != null;
            // 0x1000 is set only when an address is present, and that bit gates the concatenation
            // block below. Without an address the full-address string is never built.
            if ((dirtyFlags & 0x14) != 0) {
                if (hasAddress) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            if (address != null) {
                // read address.posPicUrl
                addressPosPicUrl = address.getPosPicUrl();
            }
        }
        // When order is null, the defaults below still produce text. couponText formats 0,
        // monthText becomes "0" plus the months string, priceText becomes the currency mark plus
        // "0.0", and orderTimeText ends in "null" by string concatenation. For example, a
        // monthCount of 3 gives "3" followed by the months string, and a price count of 12.5 gives
        // the mark followed by "12.5".
        if ((dirtyFlags & 0x18) != 0) {
            double orderLocalPriceCount = 0.0;
            int orderLocalCanUserCouponCount = 0;
            int orderMonthCount = 0;
            String orderLocalOrderTime = null;

            if (order != null) {
                orderRentTimeFrom = order.getRentTimeFrom();
                orderLocalCanUserCouponCount = order.getLocal_can_user_coupon_count();
                orderMonthCount = order.getMonthCount();
                orderLocalPriceCount = order.getLocal_price_count();
                orderLocalOrderTime = order.getLocal_order_time();
                orderRentTimeTo = order.getRentTimeTo();
                orderExpressType = order.getLocal_express_type();
            }
            // read @string/left_coupon, order.local_can_user_coupon_count
            couponText = mboundView2.getResources().getString(R.string.left_coupon, orderLocalCanUserCouponCount);
            // read order.monthCount + @string/months
            monthText = orderMonthCount + mboundView7.getResources().getString(R.string.months);
            // read @string/rmb_mark + order.local_price_count
            priceText = mboundView9.getResources().getString(R.string.rmb_mark) + orderLocalPriceCount;
            // read @string/order_time + order.local_order_time
            orderTimeText = mboundView10.getResources().getString(R.string.order_time) + orderLocalOrderTime;
        }
        // Runs only in a pass where the address branch found a non-null address. A null posPlace
        // or address part still concatenates as the text "null", so an address with posPlace "A"
        // and a null address gives "Anull".
        if ((dirtyFlags & 0x1000L) != 0) {
            String addressPosPlace = null;
            String addressAddress = null;

            if (address != null) {
                // read address.posPlace
                addressPosPlace = address.getPosPlace();
                // read address.address
                addressAddress = address.getAddress();
            }
            // read address.posPlace + address.address
            fullAddress = addressPosPlace + addressAddress;
        }
        // With no address the text view is cleared to an empty string, not left with its previous
        // content.
        if ((dirtyFlags & 0x14) != 0) {

            // read address != null ? address.posPlace + address.address : ""
            addressText = hasAddress ? fullAddress : "";
        }
        // Each write group is guarded by the same mask as the value it uses, so views whose inputs
        // did not change are not touched. A pass after only setOrder updates just the seven order
        // views.
        if ((dirtyFlags & 0x12) != 0) {

            TextViewBindingAdapter.setText(this.link, linkText);
            // The same visibility goes to both rent-only views, VISIBLE for rent and GONE
            // otherwise, so they show and hide together.
            this.mboundView3.setVisibility(rentVisibility);
            this.mboundView4.setVisibility(rentVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, expenseText);
        }
        if ((dirtyFlags & 0x11) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, productName);
        }
        if ((dirtyFlags & 0x18) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, orderTimeText);
            TextViewBindingAdapter.setText(this.mboundView11, orderExpressType);
            TextViewBindingAdapter.setText(this.mboundView2, couponText);
            TextViewBindingAdapter.setText(this.mboundView5, orderRentTimeFrom);
            TextViewBindingAdapter.setText(this.mboundView6, orderRentTimeTo);
            TextViewBindingAdapter.setText(this.mboundView7, monthText);
            TextViewBindingAdapter.setText(this.mboundView9, priceText);
        }
        if ((dirtyFlags & 0x14) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, addressText);
            // addressPosPicUrl stays null when address is null, so the image helper is called with
            // null in that case.
            DataBindingUtils.setImageUri(this.mboundView13, addressPosPicUrl);
        }
    }

    @NonNull
    public static ActivityConfirmProductOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument overload passes the layout id
        // to DataBindingUtil, which builds the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityConfirmProductOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfirmProductOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_confirm_product_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityConfirmProductOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // below applies here too.
        return bind(inflater.inflate(R.layout.activity_confirm_product_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmProductOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityConfirmProductOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that names this layout. A view inflated from another layout,
        // or one with no tag, throws a RuntimeException instead of being mapped with wrong casts.
        if (!"layout/activity_confirm_product_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmProductOrderBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes a local field count of 0.
        // So no field change ever triggers a rebind here; only the setters do.
        return false;
    }
}
