/*
 * Binds one ProductModel onto a fixed set of product-item views, turning its fields into an image,
 * text values and visibility settings. setProduct stores the model and sets bit 0x1 in
 * mDirtyFlags, and invalidateAll sets bit 0x2; both then ask for a rebind. executeBindings later
 * takes and clears the flags under the instance lock, and it writes to the views only when bit 0x1
 * or 0x2 was set. Higher bits are set only inside executeBindings to record which branch each
 * conditional took, and bit 0x400 gates the onlineQinCoin check.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class ItemProductBindingImpl extends ItemProductBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings has nothing from includes to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with id textView7 is placed in slot 12 of the bindings array, so it is found by its
     * id; it becomes the second TextView passed to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView7, 12);
    }
    // views
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    private final com.zero.commonLibrary.view.SquareImageView mboundView1;
    private final com.zhy.autolayout.AutoLinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final com.zhy.autolayout.AutoRelativeLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final com.zhy.autolayout.AutoLinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final com.zhy.autolayout.AutoLinearLayout mboundView8;
    private final android.widget.TextView mboundView9;

    public ItemProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-entry array, slots 0 to 12, from the root view. The private
        // constructor then casts each slot to a fixed view type, so a layout whose views don't
        // match those types fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Each view's tag is reset to null once the view has been taken out of the bindings array.
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zero.commonLibrary.view.SquareImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.zhy.autolayout.AutoLinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.zhy.autolayout.AutoRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.zhy.autolayout.AutoLinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.zhy.autolayout.AutoLinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.originPrice.setTag(null);
        // setRootTag links this binding to the root view, so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones and replaces that
        // value with 0x2. The first executeBindings therefore fills every view even if setProduct
        // is never called, and a null product gives default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed. Bit 0x2 alone passes every
                // (dirtyFlags & 0x3) test, so a pending 0x1 would add nothing.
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
            case 25 :
                setProduct((com.tortatia.android.model.ProductModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setProduct(com.tortatia.android.model.ProductModel Product) {
        // The model is stored outside the lock, and the flag bit that makes executeBindings read
        // it is set inside the lock. A null product is accepted and later shows default values.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under property id 25, the same id setVariable accepts, before the
        // rebind is requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared as one locked step. A setProduct that arrives during
        // this pass sets a new bit for the next rebind, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        boolean productLocal_should_show_discount = false;
        java.lang.String productOnlineTotalPriceR14Resources = null;
        java.lang.String productLocal_show_discount = null;
        boolean productOnlineQinCoinInt0 = false;
        int productOnlineQinCoin = 0;
        double productOnlineQinMoney = 0.0;
        java.lang.String productOnlineOrigPriceR14Resources = null;
        boolean productSaleTypeJavaLangObjectNullproductSaleType1 = false;
        java.lang.String productOnlineRentPriceR14Resources = null;
        double productOnlineRentPrice = 0.0;
        int productOnlineQinCoinInt0ViewVISIBLEViewGONE = 0;
        java.lang.String productPicUrlPicUrl = null;
        com.tortatia.android.model.ProductModel product = mProduct;
        int productSaleType = 0;
        double productOnlineTotalPrice = 0.0;
        boolean productSaleTypeJavaLangObjectNullproductSaleType2 = false;
        int productLocal_should_show_discountViewVISIBLEViewGONE = 0;
        java.lang.String productOnlineQinMoneyR14ResourcesPlus = null;
        double productOnlineOrigPrice = 0.0;
        com.tortatia.android.model.PicModel productPicUrl = null;

        // Either a new product (0x1) or a full invalidate (0x2) triggers reading the model; with
        // neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.local_should_show_discount
                    productLocal_should_show_discount = product.isLocal_should_show_discount();
                    // read product.local_show_discount
                    productLocal_show_discount = product.getLocal_show_discount();
                    // read product.onlineQinCoin
                    productOnlineQinCoin = product.getOnlineQinCoin();
                    // read product.onlineQinMoney
                    productOnlineQinMoney = product.getOnlineQinMoney();
                    // read product.saleType
                    productSaleType = product.getSaleType();
                    // read product.onlineRentPrice
                    productOnlineRentPrice = product.getOnlineRentPrice();
                    // read product.onlineTotalPrice
                    productOnlineTotalPrice = product.getOnlineTotalPrice();
                    // read product.picUrl
                    productPicUrl = product.getPicUrl();
                    // read product.onlineOrigPrice
                    productOnlineOrigPrice = product.getOnlineOrigPrice();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(productLocal_should_show_discount) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read product.local_should_show_discount ? View.VISIBLE : View.GONE
                productLocal_should_show_discountViewVISIBLEViewGONE = ((productLocal_should_show_discount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.picUrl.picUrl
                productPicUrlPicUrl = (productPicUrl != null) ? productPicUrl.getPicUrl() : null;
                // read originPrice.getResources().getString(R.string.rmb_mark)+product.onlineOrigPrice
                productOnlineOrigPriceR14Resources = this.originPrice.getResources().getString(R.string.rmb_mark)+productOnlineOrigPrice;
                // read product.saleType == 2
                productSaleTypeJavaLangObjectNullproductSaleType2 = (productSaleType) == (2);
                // read product.saleType == 1
                productSaleTypeJavaLangObjectNullproductSaleType1 = (productSaleType) == (1);
                // read mboundView9.getResources().getString(R.string.rmb_mark)+product.onlineRentPrice+mboundView9.getResources().getString(R.string.per_month)
                productOnlineRentPriceR14Resources = mboundView9.getResources().getString(R.string.rmb_mark)+productOnlineRentPrice+mboundView9.getResources().getString(R.string.per_month);
                // read mboundView6.getResources().getString(R.string.rmb_mark)+product.onlineTotalPrice
                productOnlineTotalPriceR14Resources = mboundView6.getResources().getString(R.string.rmb_mark)+productOnlineTotalPrice;
                // read mboundView11.getResources().getString(R.string.rmb_mark)+product.onlineQinMoney+"+"+product.onlineQinCoin
                productOnlineQinMoneyR14ResourcesPlus = mboundView11.getResources().getString(R.string.rmb_mark)+productOnlineQinMoney+"+"+productOnlineQinCoin;


                // With saleType 2, bits 0x200 and 0x800 are set and 0x400 is not. Any other value,
                // including the 0 left by a null product, sets 0x100 and 0x400, which turns on the
                // coin check below.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(productSaleTypeJavaLangObjectNullproductSaleType2) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(productSaleTypeJavaLangObjectNullproductSaleType1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        // The coin check runs only when 0x400 was set above. Otherwise the visibility local stays
        // 0, which equals View.VISIBLE, but mboundView10 is then hidden by the saleType 2 branch
        // anyway.
        if ((dirtyFlags & 0x400L) != 0) {

                // read product.onlineQinCoin > 0
                productOnlineQinCoinInt0 = (productOnlineQinCoin) > (0);

                if ((dirtyFlags & 0x400L) != 0) {
                    // For example, onlineQinCoin 3 gives true and VISIBLE, while 0 or any negative
                    // count gives GONE.
                    if(productOnlineQinCoinInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE
                productOnlineQinCoinInt0ViewVISIBLEViewGONE = ((productOnlineQinCoinInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // The image gets the nested picUrl string, or null when the product or its PicModel is
            // null.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView1, productPicUrlPicUrl);
            // For example, saleType 2 gives GONE whatever the coin count. saleType 1 with
            // onlineQinCoin 3 gives VISIBLE, and saleType 0 with 0 coins gives GONE.
            this.mboundView10.setVisibility(productSaleTypeJavaLangObjectNullproductSaleType2 ? android.view.View.GONE :  productOnlineQinCoinInt0ViewVISIBLEViewGONE);
            // The text is rmb_mark followed by money, "+" and the coin count. For example, 9.5 and
            // 3 give rmb_mark then "9.5+3". Doubles use Java's default formatting, so 10 prints as
            // "10.0".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, productOnlineQinMoneyR14ResourcesPlus);
            // Both branches depend only on isLocal_should_show_discount(), so mboundView2 is
            // VISIBLE when it is true and GONE otherwise.
            this.mboundView2.setVisibility(productLocal_should_show_discount ? android.view.View.VISIBLE :  productLocal_should_show_discountViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productLocal_show_discount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productName);
            // mboundView5 is hidden only for saleType 2, and mboundView8 only for saleType 1. Any
            // other value, including the 0 from a null product, shows both.
            this.mboundView5.setVisibility(productSaleTypeJavaLangObjectNullproductSaleType2 ? android.view.View.GONE :  android.view.View.VISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, productOnlineTotalPriceR14Resources);
            this.mboundView8.setVisibility(productSaleTypeJavaLangObjectNullproductSaleType1 ? android.view.View.GONE :  android.view.View.VISIBLE);
            // The rent text is rmb_mark, then the rent value, then the per_month string. For
            // example, a rent of 99 gives rmb_mark, "99.0" and the per_month text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, productOnlineRentPriceR14Resources);
            // originPrice gets its rmb_mark prefix from its own resources, followed by
            // onlineOrigPrice; a null product shows the prefix and "0.0".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice, productOnlineOrigPriceR14Resources);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): product.saleType == 1 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): product.saleType == 1 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): product.local_should_show_discount ? View.VISIBLE : View.GONE
        flag 7 (0x80L): product.local_should_show_discount ? View.VISIBLE : View.GONE
        flag 8 (0x100L): product.saleType == 2 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): product.saleType == 2 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): product.saleType == 2 ? View.GONE : product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): product.saleType == 2 ? View.GONE : product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
