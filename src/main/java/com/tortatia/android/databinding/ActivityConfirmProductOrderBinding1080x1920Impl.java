/*
 * Binds a product-order confirmation screen to four variables: a product, a rent-or-buy flag, an
 * address and an order. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then takes a snapshot of the bits and clears them under the lock, computes text
 * and visibility only for the groups whose bit is set, and writes them to the views afterwards.
 * The constructor must call invalidateAll so that the first pass fills every view. No observable
 * fields are tracked, so a change inside a bound object shows only after its setter is called
 * again.
 */
package com.tortatia.android.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;

import com.tortatia.android.R;
import com.tortatia.android.info.PostProductOrderInfo;
import com.tortatia.android.model.AddressModel;
import com.tortatia.android.model.ProductModel;

/**
 * Layout-specific binding that casts the inflated views from the mapped array and keeps those
 * without an id in private final fields.
 */
public class ActivityConfirmProductOrderBinding1080x1920Impl extends ActivityConfirmProductOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 25 of the bindings array; slots 0 to 14 hold the views found
     * through binding tags instead.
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
    // views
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

    public ActivityConfirmProductOrderBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 26 is the size of the bindings array, covering slots 0 through 25 used below;
        // sIncludes is null because the layout includes no other bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observed local fields, which matches onFieldChange
     * never reporting a change.
     */
    private ActivityConfirmProductOrderBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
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
        // Clearing each tag after it has been read stops the view from being taken for an unbound
        // binding marker later; the root gets its own tag from setRootTag instead.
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
        // Runs last, after every view field is assigned, because the bind it schedules writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, either a variable bit or the invalidate-all bit, means a pass is still
        // due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The ids tested here are the same ones each setter passes to notifyPropertyChanged, so a
        // variable set by id behaves the same as its typed setter; an unknown id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (14 == variableId) {
            setIsRent((Boolean) variable);
        }
        else if (2 == variableId) {
            setAddress((com.tortatia.android.model.AddressModel) variable);
        }
        else if (21 == variableId) {
            setOrder((com.tortatia.android.info.PostProductOrderInfo) variable);
        }
        else if (25 == variableId) {
            setProduct((com.tortatia.android.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(ProductModel product) {
        // The field is written before the bit is raised, so a pass that sees bit 0x1 also sees the
        // new product.
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsRent(Boolean isRent) {
        // A null value is allowed; executeBindings unboxes it as false, which picks the buy texts
        // and hides the rent views.
        this.mIsRent = isRent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAddress(AddressModel address) {
        this.mAddress = address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOrder(PostProductOrderInfo order) {
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock as the setters means that a setter
        // running during this pass raises its bit again for the next pass and does not lose its
        // update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        java.lang.String linkText = null;
        com.tortatia.android.model.ProductModel product = mProduct;
        java.lang.Boolean isRent = mIsRent;
        boolean isRentValue = false;
        com.tortatia.android.model.AddressModel address = mAddress;
        int mboundView3Android_visibilityVISIBLEViewGONE = 0;
        com.tortatia.android.info.PostProductOrderInfo order = mOrder;
        java.lang.String expenseText = null;
        java.lang.String picUrl = null;
        boolean addressNotNull = false;
        java.lang.String expressType = null;
        java.lang.String couponText = null;
        java.lang.String orderTimeText = null;
        java.lang.String monthCountText = null;
        int orderLocal_can_user_coupon_count = 0;
        java.lang.String rentTimeFrom = null;
        java.lang.String rentTimeTo = null;
        double orderLocal_price_count = 0;
        java.lang.String addressPosPlaceAddress = null;
        java.lang.String addressStr = null;
        java.lang.String addressPosPlace = null;
        java.lang.String orderLocal_order_time = null;
        java.lang.String addressAddress = null;
        int orderMonthCount = 0;
        java.lang.String priceText = null;

        // Bit 0x1 (product) or 0x10 (invalidate all). A null product leaves productName null, so
        // the title view gets null text.
        if ((dirtyFlags & 0x11L) != 0) {



                if (product != null) {
                    // read product.name
                    productName = product.getName();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // read DynamicUtil.safeUnbox(isRent)
                isRentValue = DynamicUtil.safeUnbox(isRent);
            // The 0x20 to 0x400 bits raised here only change the local copy; none of them is
            // checked again below.
            if((dirtyFlags & 0x12L) != 0) {
                if(isRentValue) {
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


                // read isRent ? @string/rent_protocol : @string/buy_protocol
                linkText = isRentValue ? link.getResources().getString(R.string.rent_protocol) : link.getResources().getString(R.string.buy_protocol);
                // read isRent ? @string/order_expense : @string/buy_expense
                expenseText = isRentValue ? mboundView8.getResources().getString(R.string.order_expense) : mboundView8.getResources().getString(R.string.buy_expense);
            // read isRent ? View.VISIBLE : View.GONE
            mboundView3Android_visibilityVISIBLEViewGONE = isRentValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // read address != null
                addressNotNull = (address) != (null);
            // Raising 0x1000 in the local copy is what lets the address-text block further down
            // run in this same pass, so that block has to stay after this one.
            if((dirtyFlags & 0x14L) != 0) {
                if(addressNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // picUrl stays null when the address is null, and that null is still passed to
                // setImageUri.
                if (address != null) {
                    // read address.posPicUrl
                    picUrl = address.getPosPicUrl();
                }
        }
        // With a null order the defaults flow into the texts: the coupon text is formatted with 0,
        // the month text starts with "0", and the price ends in "0.0".
        if ((dirtyFlags & 0x18L) != 0) {



                if (order != null) {
                    // read order.local_express_type
                    expressType = order.getLocal_express_type();
                    // read order.rentTimeFrom
                    rentTimeFrom = order.getRentTimeFrom();
                    // read order.local_can_user_coupon_count
                    orderLocal_can_user_coupon_count = order.getLocal_can_user_coupon_count();
                    // read order.rentTimeTo
                    rentTimeTo = order.getRentTimeTo();
                    // read order.monthCount
                    orderMonthCount = order.getMonthCount();
                    // read order.local_price_count
                    orderLocal_price_count = order.getLocal_price_count();
                    // read order.local_order_time
                    orderLocal_order_time = order.getLocal_order_time();
                }


                // read @string/left_coupon
                couponText = mboundView2.getResources().getString(R.string.left_coupon, orderLocal_can_user_coupon_count);
                // read @string/order_time + orderLocal_order_time
                orderTimeText = mboundView10.getResources().getString(R.string.order_time) + orderLocal_order_time;
                // read Integer.toString(orderMonthCount) + @string/months
                monthCountText = new StringBuilder().append(orderMonthCount).append(mboundView7.getResources().getString(R.string.months)).toString();
                // read @string/rmb_mark + orderLocal_price_count
                priceText = new StringBuilder().append(mboundView9.getResources().getString(R.string.rmb_mark)).append(orderLocal_price_count).toString();
        }
        // This block runs only when the address is non-null in this pass, because bit 0x1000 is
        // never set anywhere else; for example, invalidateAll with an address gives 0x10 | 0x1000,
        // so the block runs.
        if ((dirtyFlags & 0x1000L) != 0) {



                if (address != null) {
                    // read address.posPlace
                    addressPosPlace = address.getPosPlace();
                    // read address.address
                    addressAddress = address.getAddress();
                }


                // read address.posPlace + address.address
                addressPosPlaceAddress = new StringBuilder().append(addressPosPlace).append(addressAddress).toString();
        }

        // All computation is finished before any view is touched, and each write block uses the
        // same mask as the block that computed its values.
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.link, linkText);
            this.mboundView3.setVisibility(mboundView3Android_visibilityVISIBLEViewGONE);
            this.mboundView4.setVisibility(mboundView3Android_visibilityVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, expenseText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // If the address is null, the text is cleared to "" rather than set to null, because
            // addressPosPlaceAddress was never built in that case.
            if(addressNotNull) {
                addressStr = addressPosPlaceAddress;
            }
            else {
                addressStr = "";
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, addressStr);
            // Image and address text share bit 0x4, so replacing the address always reloads the
            // picture as well.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView13, picUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Every order-derived view is refreshed together; setting only the order (0x8) leaves
            // the product title, address and rent texts untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, orderTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, expressType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, couponText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rentTimeFrom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, rentTimeTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, monthCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, priceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): isRent
        flag 2 (0x4L): address
        flag 3 (0x8L): order
        flag 4 (0x10L): null
        flag 5 (0x20L): @string/buy_protocol
        flag 6 (0x40L): @string/rent_protocol
        flag 7 (0x80L): @string/buy_expense
        flag 8 (0x100L): @string/order_expense
        flag 9 (0x200L): View.GONE
        flag 10 (0x400L): View.VISIBLE
        flag 11 (0x800L): ""
        flag 12 (0x1000L): address.posPlace + address.address
      flag mapping end*/
}
