/*
 * Binds four variables (a product, a rent flag, an address and an order) onto the views of an
 * order confirmation screen. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock, and asks for a rebind. executeBindings later takes and clears those bits,
 * recomputes only the texts, visibilities and image whose source bits are set, and then writes
 * them to the views. The constructor gathers 26 views from the root and calls invalidateAll, so
 * the first pass fills every view.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;

public class ActivityConfirmProductOrderBindingImpl extends ActivityConfirmProductOrderBinding {

    /**
     * Null means the layout has no included sub-layouts to bind.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array, here slots 15 to 25. Slots 0 to 14
        // are found by their binding tags instead, which is why the constructor clears those tags.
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
    /**
     * Each mboundViewN field holds the view found at slot N of the bindings array, so mboundView9
     * is bindings[9].
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView13;
    private final android.widget.TextView mboundView2;
    private final android.view.View mboundView3;
    /**
     * Shown or hidden together with mboundView3, depending on the rent flag.
     */
    private final com.zhy.autolayout.AutoLinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills an array of 26 slots, indexes 0 to 25,
     * using the id map above and the binding tags.
     */
    public ActivityConfirmProductOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmProductOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are watched, which matches onFieldChange always
        // returning false. The cast views are passed in the order the base class constructor
        // declares them.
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
        // link sits at slot 14 and is found by tag, so its tag is cleared like those of the other
        // tagged views.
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
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, because no setter has marked anything dirty yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier bits with only the invalidate-all bit, 0x10. Every
                // section mask in executeBindings (0x11, 0x12, 0x14, 0x18) includes 0x10, so a
                // full pass recomputes all of them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so it sees
        // either all of a setter's change or none of it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter and returns false for any id it does not
     * know. A value of the wrong type fails the cast with a ClassCastException, while null passes
     * through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ids each setter passes to notifyPropertyChanged.
        if (25 == variableId) {
            setProduct((com.tortatia.android.model.ProductModel) variable);
        }
        else if (14 == variableId) {
            setIsRent((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setAddress((com.tortatia.android.model.AddressModel) variable);
        }
        else if (21 == variableId) {
            setOrder((com.tortatia.android.info.PostProductOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(com.tortatia.android.model.ProductModel Product) {
        // The field is stored before the bit is set, so any pass that sees bit 0x1 also reads the
        // new product. Setting the same value again still marks the product dirty.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsRent(java.lang.Boolean IsRent) {
        // Bit 0x2 drives the protocol text, the expense label and the visibility of mboundView3
        // and mboundView4.
        this.mIsRent = IsRent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAddress(com.tortatia.android.model.AddressModel Address) {
        // Bit 0x4 drives the address text and the image.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOrder(com.tortatia.android.info.PostProductOrderInfo Order) {
        // Bit 0x8 drives the seven order texts.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step. A setter that runs during this pass
        // therefore marks its bit for the next pass and does not lose it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so all views in this pass use the same values
        // even if a setter runs partway through.
        com.tortatia.android.model.ProductModel product = mProduct;
        java.lang.Boolean isRent = mIsRent;
        com.tortatia.android.model.AddressModel address = mAddress;
        com.tortatia.android.info.PostProductOrderInfo order = mOrder;
        java.lang.String boxStringProductName = null;
        java.lang.String rentRentTimeFrom = null;
        int orderLocal_can_user_coupon_count = 0;
        java.lang.String stringRightCoupon = null;
        int orderMonthCount = 0;
        java.lang.String stringMonthsStringMonths = null;
        double orderLocal_price_count = 0;
        java.lang.String StringBuilderStringBuilderStringOrder_time = null;
        java.lang.String stringPrice_count = null;
        java.lang.String linkRentSChar1Values = null;
        java.lang.String rentView8 = null;
        boolean addressNotNull = false;
        java.lang.String stringOrder_time = null;
        int rentView4View0 = 0;
        java.lang.String StringBuilderAddressPos_place = null;
        java.lang.String StringBuilderAddressAddress = null;
        java.lang.String addressPos_placeAddressAddress = null;
        java.lang.String addressPos_pic_url = null;
        java.lang.String addressAddressPos_placeAddressBoxStringTron1 = null;
        java.lang.String rentRentTimeTo = null;
        java.lang.String stringExpress_type = null;

        // A null product leaves the name null, and mboundView1 is given null text.
        if ((dirtyFlags & 0x11L) != 0) {



                if (product != null) {
                    // read product.name
                    boxStringProductName = product.getName();
                }
        }
        // Mask 0x12 is the isRent bit or the invalidate-all bit.
        if ((dirtyFlags & 0x12L) != 0) {


                // read isRent
                boolean isRentStringRemindStringRemind = false;
                // read isRent
                isRentStringRemindStringRemind = android.databinding.DynamicUtil.safeUnbox(isRent);
            if((dirtyFlags & 0x12L) != 0) {
                if(isRentStringRemindStringRemind) {
                        // These bits are added only to the local copy. They record which branch of
                        // each isRent conditional was taken and are not read again in this pass.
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
                linkRentSChar1Values = ((isRentStringRemindStringRemind) ? (link.getResources().getString(R.string.rent_protocol)) : (link.getResources().getString(R.string.buy_protocol)));
                // read isRent ? @string/order_expense : @string/buy_expense
                rentView8 = ((isRentStringRemindStringRemind) ? (mboundView8.getResources().getString(R.string.order_expense)) : (mboundView8.getResources().getString(R.string.buy_expense)));
                // read isRent ? View.VISIBLE : View.GONE
                rentView4View0 = ((isRentStringRemindStringRemind) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x14 is the address bit or the invalidate-all bit. It sets 0x1000 for a non-null
        // address, which opens the concatenation section below, and sets 0x800 otherwise.
        if ((dirtyFlags & 0x14L) != 0) {



                // read address != null
                addressNotNull = (address) != (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(addressNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // With a null address the image URL stays null.
                if (address != null) {
                    // read address.pos_pic_url
                    addressPos_pic_url = address.getPosPicUrl();
                }
        }
        // With a null order the numbers stay 0 and the strings null. For example, the coupon text
        // is formatted with 0, the months text becomes "0" followed by the months string, and the
        // price becomes the currency mark followed by "0.0". Java string concatenation turns a
        // null order time into "null". With monthCount 3 and local_price_count 12.5, the results
        // are "3" plus the months string and the currency mark plus "12.5", because a double is
        // concatenated in its decimal form.
        if ((dirtyFlags & 0x18L) != 0) {


            if (order != null) {
                // read order.rent_time_from
                rentRentTimeFrom = order.getRentTimeFrom();
                // read order.local_can_user_coupon_count
                orderLocal_can_user_coupon_count = order.getLocal_can_user_coupon_count();
                // read order.monthCount
                orderMonthCount = order.getMonthCount();
                // read order.local_price_count
                orderLocal_price_count = order.getLocal_price_count();
                // read order.local_order_time
                stringOrder_time = order.getLocal_order_time();
                // read order.rent_time_to
                rentRentTimeTo = order.getRentTimeTo();
                // read order.local_express_type
                stringExpress_type = order.getLocal_express_type();
            }


                // read mboundView2.getResources().getString(R.string.left_coupon, order.local_can_user_coupon_count)
                stringRightCoupon = mboundView2.getResources().getString(R.string.left_coupon, orderLocal_can_user_coupon_count);
                // read order.monthCount + mboundView7.getResources().getString(R.string.months)
                stringMonthsStringMonths = (orderMonthCount) + (mboundView7.getResources().getString(R.string.months));
                // read mboundView9.getResources().getString(R.string.rmb_mark) + order.local_price_count
                stringPrice_count = (mboundView9.getResources().getString(R.string.rmb_mark)) + (orderLocal_price_count);
                // read mboundView10.getResources().getString(R.string.order_time) + order.local_order_time
                StringBuilderStringBuilderStringOrder_time = (mboundView10.getResources().getString(R.string.order_time)) + (stringOrder_time);
        }
        // Runs only when this pass found a non-null address, since only then is 0x1000 set.
        // StringBuilder appends a null part as "null", so pos_place "A" with a null address gives
        // "Anull".
        if ((dirtyFlags & 0x1000L) != 0) {



                if (address != null) {
                    // read address.pos_place
                    StringBuilderAddressPos_place = address.getPosPlace();
                    // read address.address
                    StringBuilderAddressAddress = address.getAddress();
                }


                // read address.pos_place + address.address
                addressPos_placeAddressAddress = new StringBuilder().append(StringBuilderAddressPos_place).append(StringBuilderAddressAddress).toString();
        }
        // A null address shows empty text rather than a concatenation.
        if ((dirtyFlags & 0x14L) != 0) {

                // read address != null ? address.pos_place + address.address : ""
                addressAddressPos_placeAddressBoxStringTron1 = ((addressNotNull) ? (addressPos_placeAddressAddress) : (""));
        }
        // Every value is computed before any view changes. The views are then updated section by
        // section: the isRent outputs, then product, order and address.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.link, linkRentSChar1Values);
            // Both views get the same value, VISIBLE when renting and GONE otherwise. A null
            // isRent unboxes to false and hides them.
            this.mboundView3.setVisibility(rentView4View0);
            this.mboundView4.setVisibility(rentView4View0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, rentView8);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, boxStringProductName);
        }
        // All seven order views are updated together, because they share the one order bit.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, StringBuilderStringBuilderStringOrder_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringExpress_type);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringRightCoupon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rentRentTimeFrom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, rentRentTimeTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringMonthsStringMonths);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringPrice_count);
        }
        // The text and the image are updated together, so a null address clears the text and
        // passes a null URL to setImageUri.
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, addressAddressPos_placeAddressBoxStringTron1);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView13, addressPos_pic_url);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): isRent
        flag 2 (0x4L): address
        flag 3 (0x8L): order
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): isRent ? @string/rent_protocol : @string/buy_protocol
        flag 6 (0x40L): isRent ? @string/rent_protocol : @string/buy_protocol
        flag 7 (0x80L): isRent ? @string/order_expense : @string/buy_expense
        flag 8 (0x100L): isRent ? @string/order_expense : @string/buy_expense
        flag 9 (0x200L): isRent ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isRent ? View.VISIBLE : View.GONE
        flag 11 (0x800L): address != null ? address.pos_place + address.address : ''
        flag 12 (0x1000L): address != null ? address.pos_place + address.address : ''
    flag mapping end*/
}
