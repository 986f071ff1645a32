/*
 * Binds the views of a product order confirmation screen to four variables: product, rent flag,
 * address and order. It writes their values into text, visibility and image views. Each setter
 * stores its value, sets one bit in mDirtyFlags, fires a property change and requests a rebind.
 * executeBindings later snapshots and clears those bits, then updates only the view groups whose
 * mask overlaps them. invalidateAll sets a bit that overlaps every mask, so the constructor's call
 * forces one full first pass. mDirtyFlags is guarded by synchronizing on the instance.
 */
package com.tortatia.android.databinding;

import android.databinding.DynamicUtil;
import android.view.View;

import com.tortatia.android.R;

public class ActivityConfirmProductOrderBindingXlargeImpl extends ActivityConfirmProductOrderBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no bound value to slots 15–25 of the bindings array, so the base
     * class can expose them as fields. Slots 0–14 are filled from the views that carry binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Bound views held only by this class; the name suffix gives the bindings slot each is read
     * from, e.g. mboundView8 comes from bindings[8].
     */
    private final android.support.v4.widget.NestedScrollView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView13;
    private final android.widget.TextView mboundView2;
    private final android.view.View mboundView3;
    private final com.zhy.autolayout.AutoLinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;

    public ActivityConfirmProductOrderBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the slot count, indices 0–25, covering the tagged views and the eleven id-only
        // views registered above; a smaller size would put indexes like 25 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmProductOrderBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[23]
            , (android.support.v7.widget.AppCompatEditText) bindings[20]
            , (android.support.v7.widget.AppCompatEditText) bindings[21]
            , (android.widget.FrameLayout) bindings[15]
            , (android.support.v7.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[19]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[17]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[18]
            , (android.support.v7.widget.AppCompatTextView) bindings[25]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[22]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[16]
            );
        // Each bound view's tag is cleared once it has been found, so the binding marker does not
        // linger as the view's own tag; setRootTag below records this binding on root.
        this.link.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zhy.autolayout.AutoLinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Must come after every field assignment, because the first rebind writes into the bound
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x10, which overlaps every mask tested
                // in executeBindings (0x11, 0x12, 0x14, 0x18), so the next pass recomputes all
                // groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id to the typed setter. A value of the wrong type makes the cast
        // throw ClassCastException, and an unknown id returns false so the caller can tell nothing
        // was set.
        boolean variableSet = true;
        if (2 == variableId) {
            setAddress((com.tortatia.android.model.AddressModel) variable);
        }
        else if (21 == variableId) {
            setOrder((com.tortatia.android.info.PostProductOrderInfo) variable);
        }
        else if (25 == variableId) {
            setProduct((com.tortatia.android.model.ProductModel) variable);
        }
        else if (14 == variableId) {
            setIsRent((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(com.tortatia.android.model.ProductModel Product) {
        // Each setter stores the field first, then sets its dirty bit under the lock, notifies
        // listeners with the same id setVariable uses, and requests a rebind. executeBindings
        // reads the stored field, so it must be written before the bit is set.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsRent(java.lang.Boolean IsRent) {
        this.mIsRent = IsRent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAddress(com.tortatia.android.model.AddressModel Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOrder(com.tortatia.android.info.PostProductOrderInfo Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the product, address or order
        // objects reach the views only when their setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs after the snapshot sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortatia.android.model.ProductModel product = mProduct;
        java.lang.String productName = null;
        java.lang.Boolean isRent = mIsRent;
        int rentVisibility = 0;
        java.lang.String protocolText = null;
        java.lang.String expenseText = null;
        com.tortatia.android.model.AddressModel address = mAddress;
        boolean addressNotNull = false;
        java.lang.String addressPosPicUrl = null;
        java.lang.String addressPosPlace = null;
        java.lang.String addressAddress = null;
        java.lang.String addressPosPlaceAddressAddress = null;
        java.lang.String addressText = null;
        com.tortatia.android.info.PostProductOrderInfo order = mOrder;
        java.lang.String orderRentTimeFrom = null;
        java.lang.String orderRentTimeTo = null;
        int orderLocalCanUserCouponCount = 0;
        int orderMonthCount = 0;
        double orderLocalPriceCount = 0.0;
        java.lang.String orderLocalOrderTime = null;
        java.lang.String orderLocalExpressType = null;
        java.lang.String couponText = null;
        java.lang.String monthCountText = null;
        java.lang.String priceText = null;
        java.lang.String orderTimeText = null;
        // Mask 0x11 is product's bit plus the invalidate bit; a null product leaves productName
        // null, and that null is still passed to mboundView1.
        if ((dirtyFlags & 0x11L) != 0) {


                if (product != null) {
                    // read product.name
                    productName = product.getName();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {


                // safeUnbox turns a null isRent into false, so an unset flag picks the buy strings
                // and hides the rent-only views. Example: setIsRent(true) alone leaves flags at
                // 0x2, which passes 0x12 but not 0x11, 0x14 or 0x18. Only link, mboundView3,
                // mboundView4 and mboundView8 are then rewritten.
                boolean isRentUnboxed = DynamicUtil.safeUnbox(isRent);
            if((dirtyFlags & 0x12L) != 0) {
                if(isRentUnboxed) {
                        // These bits record which side of the isRent choice was taken; they sit
                        // above the four variable bits and the invalidate bit, and only this local
                        // copy of the flags receives them.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // Strings are read through the target view's resources, so they follow that view's
                // configuration.
                protocolText = isRentUnboxed ? link.getResources().getString(R.string.rent_protocol) : link.getResources().getString(R.string.buy_protocol);

                expenseText = isRentUnboxed ? mboundView8.getResources().getString(R.string.order_expense) : mboundView8.getResources().getString(R.string.buy_expense);

                // rent-only views are hidden when buying
                rentVisibility = isRentUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // read (address) != (null)
                addressNotNull = (address) != (null);
            // A non-null address sets 0x1000, which gates the block that builds the combined
            // address text; a null address sets 0x800 instead.
            if((dirtyFlags & 0x14L) != 0) {
                if(addressNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }



                // posPicUrl stays null when address is null, and that null is still sent to
                // mboundView13 below.
                if (address != null) {
                    // read address.posPicUrl
                    addressPosPicUrl = address.getPosPicUrl();
                }
        }
        // Mask 0x18 is order's bit plus the invalidate bit. With a null order the count, month and
        // price stay at 0 and 0.0, while the strings are still built from them.
        if ((dirtyFlags & 0x18L) != 0) {



                if (order != null) {
                    // read order.rentTimeFrom
                    orderRentTimeFrom = order.getRentTimeFrom();
                    // read order.local_can_user_coupon_count
                    orderLocalCanUserCouponCount = order.getLocal_can_user_coupon_count();
                    // read order.monthCount
                    orderMonthCount = order.getMonthCount();
                    // read order.local_price_count
                    orderLocalPriceCount = order.getLocal_price_count();
                    // read order.local_order_time
                    orderLocalOrderTime = order.getLocal_order_time();
                    // read order.rentTimeTo
                    orderRentTimeTo = order.getRentTimeTo();
                    // read order.local_express_type
                    orderLocalExpressType = order.getLocal_express_type();
                }


                // The coupon count is passed as the string's format argument, so a count of 2
                // fills that argument with 2.
                couponText = mboundView2.getResources().getString(R.string.left_coupon, orderLocalCanUserCouponCount);
                // The number comes first, then the months suffix, so a monthCount of 3 gives "3"
                // followed by the months string.
                monthCountText = (orderMonthCount) + (mboundView7.getResources().getString(R.string.months));


                // The currency mark comes first, then the double's default text, so a price of 100
                // reads as the mark followed by "100.0".
                priceText = (mboundView9.getResources().getString(R.string.rmb_mark)) + (orderLocalPriceCount);


                orderTimeText = (mboundView10.getResources().getString(R.string.order_time)) + (orderLocalOrderTime);
        }
        // Reached only when the address block above ran and found a non-null address, because
        // 0x1000 is set nowhere else.
        if ((dirtyFlags & 0x1000L) != 0) {



                if (address != null) {
                    // read address.posPlace
                    addressPosPlace = address.getPosPlace();
                    // read address.address
                    addressAddress = address.getAddress();
                }
                // read (address.posPlace) + (address.address)
                addressPosPlaceAddressAddress = (addressPosPlace) + (addressAddress);
        }
        // A null address yields an empty string instead of the concatenated place and address.
        if ((dirtyFlags & 0x14L) != 0) {



                // read ((address) != (null)) ? ((address.posPlace) + (address.address)) : ("")
                addressText = ((addressNotNull) ? (addressPosPlaceAddressAddress) : (""));
        }
        // View writes use the same masks as the reads above, so a view is touched only when one of
        // its inputs changed or invalidateAll ran.
        if ((dirtyFlags & 0x12L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.link, protocolText);
                this.mboundView3.setVisibility(rentVisibility);
                this.mboundView4.setVisibility(rentVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, expenseText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, orderTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, orderLocalExpressType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, couponText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderRentTimeFrom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderRentTimeTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, monthCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, priceText);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, addressText);
            // When address is null, a null url is passed through unchanged.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView13, addressPosPicUrl);
        }
    }
    /**
     * Starts with every bit set. Bits 0x1–0x8 follow the mapping below and 0x10 is the invalidate
     * bit. The constructor's invalidateAll overwrites this value with 0x10 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): isRent
        flag 2 (0x4L): address
        flag 3 (0x8L): order
        flag mapping end*/
}
