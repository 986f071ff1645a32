/*
 * Binds a product list item to a ProductModel, building price strings that start with the rmb_mark
 * text and choosing which price views show from saleType, the discount flag and the coin count.
 * setProduct stores the model, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and recomputes every value when either bit is in
 * mask 0x3. Inside one pass it adds a local bit 0x400 when saleType is not 2, and that bit gates
 * the coin-visibility step whose result only applies outside saleType 2. The constructor maps 13
 * slots, one of them found by id.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.ProductModel;

public class ItemProductBinding1080x1920Impl extends ItemProductBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with id textView7 is mapped by id to slot 12 instead of by binding tag; it is
     * handed to the superclass, gets no setTag(null) here and receives no data below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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

    public ItemProductBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 sizes the bindings array for slots 0 to 12; slot 12 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemProductBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 12 go to the superclass; every other slot from 0 to 11 is kept in an
        // mboundView field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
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
        setRootTag(root);
        // invalidateAll comes last so the first pass reads fully assigned view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside mask 0x3, so a full invalidate recomputes every value just as a
                // new product does.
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
            // 25 matches the id passed to notifyPropertyChanged in setProduct; any other id
            // changes nothing and returns false.
            if (25 == variableId) {
                setProduct((ProductModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setProduct(ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the ProductModel show only after
        // setProduct or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock lets a setProduct call made during this pass set a new bit
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortatia.android.model.PicModel productPicUrl = null;
        java.lang.String productPicUrlPicUrl = null;
        java.lang.String productName = null;
        boolean productLocalShouldShowDiscount = false;
        double productOnlineQinMoney = 0;
        double productOnlineRentPrice = 0;
        com.tortatia.android.model.ProductModel product = mProduct;
        java.lang.String rmbmarkProductOnlineOrigPrice = null;
        java.lang.String rmbmarkProductOnlineTotalPrice = null;
        java.lang.String rmbmarkProductOnlineRentPricePerMonth = null;
        java.lang.String rmbmarkProductOnlineQinMoneyQinCoin = null;
        java.lang.String productLocalShowDiscount = null;
        double productOnlineTotalPrice = 0;
        double productOnlineOrigPrice = 0;
        int productSaleType = 0;
        boolean saleType2 = false;
        int productOnlineQinCoin = 0;
        int qinCoinVisibility = 0;
        int saleType2QinCoinVisibility = 0;
        int discountVisibility = 0;
        int saleType2Visibility = 0;
        int saleType1Visibility = 0;

        // With a null product all numbers stay 0 and all strings null, so each price reads as
        // rmb_mark followed by "0.0" and saleType 0 shows both mboundView5 and mboundView8.
        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.local_show_discount
                    productLocalShowDiscount = product.getLocal_show_discount();
                    // read product.onlineQinCoin
                    productOnlineQinCoin = product.getOnlineQinCoin();
                    // read product.picUrl
                    productPicUrl = product.getPicUrl();
                    // read product.onlineOrigPrice
                    productOnlineOrigPrice = product.getOnlineOrigPrice();
                    // read product.local_should_show_discount
                    productLocalShouldShowDiscount = product.isLocal_should_show_discount();
                    // read product.saleType
                    productSaleType = product.getSaleType();
                    // read product.onlineRentPrice
                    productOnlineRentPrice = product.getOnlineRentPrice();
                    // read product.onlineTotalPrice
                    productOnlineTotalPrice = product.getOnlineTotalPrice();
                    // read product.onlineQinMoney
                    productOnlineQinMoney = product.getOnlineQinMoney();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(productLocalShouldShowDiscount) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // A product whose picUrl is null leaves the URL null, and that null is what
                // setImageUri receives.
                if (productPicUrl != null) {
                    // read product.picUrl.picUrl
                    productPicUrlPicUrl = productPicUrl.getPicUrl();
                }
                // read com.tortatia.android.R.string.rmb_mark + (product.onlineOrigPrice)
                rmbmarkProductOnlineOrigPrice = originPrice.getResources().getString(R.string.rmb_mark) + (productOnlineOrigPrice);

                // read product.local_should_show_discount ? View.VISIBLE : View.GONE
                discountVisibility = productLocalShouldShowDiscount ? android.view.View.VISIBLE : android.view.View.GONE;

                // read product.saleType == 2
                saleType2 = productSaleType == 2;
                // read product.saleType == 1
                boolean saleType1 = productSaleType == 1;

                // read com.tortatia.android.R.string.rmb_mark + (product.onlineRentPrice)
                java.lang.String rmbmarkProductOnlineRentPrice = mboundView9.getResources().getString(R.string.rmb_mark) + (productOnlineRentPrice);
                // read com.tortatia.android.R.string.rmb_mark + (product.onlineTotalPrice)
                rmbmarkProductOnlineTotalPrice = mboundView6.getResources().getString(R.string.rmb_mark) + (productOnlineTotalPrice);
                // read com.tortatia.android.R.string.rmb_mark + (product.onlineQinMoney)
                java.lang.String rmbmarkProductOnlineQinMoney = mboundView11.getResources().getString(R.string.rmb_mark) + (productOnlineQinMoney);
            // When saleType is not 2, bit 0x400 is added to the local flags only, enabling the
            // coin step below; for saleType 2 that step is skipped and its default is not used.
            if((dirtyFlags & 0x3L) != 0) {
                if(saleType2) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(saleType1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read product.saleType == 2 ? View.GONE : View.VISIBLE
                saleType2Visibility = saleType2 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read product.saleType == 1 ? View.GONE : View.VISIBLE
                saleType1Visibility = saleType1 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read rmb_mark + (product.onlineRentPrice) + per_month
                rmbmarkProductOnlineRentPricePerMonth = rmbmarkProductOnlineRentPrice + mboundView9.getResources().getString(R.string.per_month);
                // read rmb_mark + (product.onlineQinMoney) + "+" + (product.onlineQinCoin)
                rmbmarkProductOnlineQinMoneyQinCoin = rmbmarkProductOnlineQinMoney + "+" + productOnlineQinCoin;
        }
        // hasQinCoin requires a strictly positive count, e.g. onlineQinCoin 0 gives GONE and 5
        // gives VISIBLE.
        if ((dirtyFlags & 0x400L) != 0) {
                // read product.onlineQinCoin > 0
                boolean hasQinCoin = productOnlineQinCoin > 0;
            if((dirtyFlags & 0x400L) != 0) {
                if(hasQinCoin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read hasQinCoin ? View.VISIBLE : View.GONE
                qinCoinVisibility = hasQinCoin ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // For saleType 2 mboundView10 is always GONE whatever the coin count; otherwise it follows
        // qinCoinVisibility, e.g. saleType 1 with 3 coins gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read product.saleType == 2 ? View.GONE : qinCoinVisibility
                saleType2QinCoinVisibility = saleType2 ? android.view.View.GONE : qinCoinVisibility;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView1, productPicUrlPicUrl);
            this.mboundView10.setVisibility(saleType2QinCoinVisibility);
            // The text is the rmb_mark text, the money amount as a double, "+" and the coin count,
            // e.g. money 9.9 and 3 coins give "9.9+3" after the mark.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, rmbmarkProductOnlineQinMoneyQinCoin);
            // mboundView2 is shown only when local_should_show_discount is true, while mboundView3
            // gets the local_show_discount text whether or not it is visible.
            this.mboundView2.setVisibility(discountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productLocalShowDiscount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productName);
            // mboundView5 is hidden when saleType is 2 and mboundView8 when it is 1; any other
            // saleType shows both.
            this.mboundView5.setVisibility(saleType2Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, rmbmarkProductOnlineTotalPrice);
            this.mboundView8.setVisibility(saleType1Visibility);
            // The rent text appends the per_month string after the price, e.g. rent 99 becomes the
            // mark, "99.0", then per_month.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, rmbmarkProductOnlineRentPricePerMonth);
            // Doubles are joined by string concatenation, so a whole price like 12 reads "12.0"
            // and no rounding or currency formatting is applied.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice, rmbmarkProductOnlineOrigPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
