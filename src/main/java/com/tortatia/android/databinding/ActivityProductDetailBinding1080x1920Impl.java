/*
 * Binds one product model onto a product-detail screen with no included layouts and no observed
 * fields, so only setProduct and invalidateAll make it dirty. Setting the product sets bit 0x1, a
 * full refresh sets 0x2, and executeBindings recomputes everything whenever either bit is set.
 * From the product it builds price strings by joining resource strings with raw numbers. It also
 * sets the buy button's colour and label from the stock, and shows or hides the buy and rent views
 * from the sale type and the coin count. The results are written to views that the constructor
 * cached from one mapping pass over the tree.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ActivityProductDetailBinding1080x1920Impl extends ActivityProductDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Six views are found by resource id and put in slots 17 to 22, past the 17 slots (0 to
        // 16) that come from the layout's own bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 17);
        sViewsWithIds.put(R.id.textView5, 18);
        sViewsWithIds.put(R.id.textView6, 19);
        sViewsWithIds.put(R.id.product_content, 20);
        sViewsWithIds.put(R.id.product_commitment, 21);
        sViewsWithIds.put(R.id.text_view_page, 22);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final com.zhy.autolayout.AutoLinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView7;
    private final com.zhy.autolayout.AutoLinearLayout mboundView9;

    public ActivityProductDetailBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 23 slots, 0 through 22, which covers every index used by the two
        // constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.support.v4.view.ViewPager) bindings[22]
            );
        // Tags are cleared on the views that carry binding expressions, once they have been
        // captured, so the mapping is not repeated.
        this.buy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.zhy.autolayout.AutoLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.zhy.autolayout.AutoLinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.originPrice2.setTag(null);
        this.productBuy.setTag(null);
        this.productRent.setTag(null);
        this.rent.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned; it replaces the all-ones initial mask with the
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since the full-refresh bit already
                // forces every view to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, pending work exists only when this mask is non-zero.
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
            // Variable id 25 is the product; any other id returns false.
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
        this.mProduct = Product;
        synchronized(this) {
            // The bit is set under the lock so it cannot race with executeBindings clearing the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and zeroed in one locked step, so a setProduct that lands during
            // this pass sets a new bit for the next frame.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        int productStock = 0;
        com.tortatia.android.model.ProductModel product = mProduct;
        java.lang.String productLocalShowDiscount = null;
        int productOnlineQinCoin = 0;
        java.lang.String productLocalShowDiscountTimeTo = null;
        double productOnlineExpressPrice = 0;
        double productOnlineDepositPrice = 0;
        double productOnlineOrigPrice = 0;
        boolean productIsLocalShouldShowDiscount = false;
        java.lang.String productLocalShowDiscountTimeFrom = null;
        int productSaleType = 0;
        double productOnlineRentPrice = 0;
        double productOnlineTotalPrice = 0;
        double productOnlineQinMoney = 0;
        boolean productStockEq0 = false;
        boolean productOnlineQinCoinGt0 = false;
        boolean androidStringProductProductSaleTypeInt2 = false;
        boolean androidStringProductProductSaleTypeInt1 = false;
        int buyColorFromResourceBuyViewColorGray_textBuyViewColorBlue = 0;
        java.lang.String buyAndroidStringTemp_lack_productAndroidStringBuy = null;
        int productOnlineQinCoinGt0ViewVISIBLEViewGONE = 0;
        int productIsLocalShouldShowDiscountViewVISIBLEViewGONE = 0;
        int androidStringProductProductSaleTypeInt2_ = 0;
        int androidStringProductProductSaleTypeInt1_ = 0;
        java.lang.String mboundView3AndroidStringDiscountProductLocalShowDiscount = null;
        java.lang.String stringFormatJavaLangCharSequenceAndroidStringRmb_markProductOnlineExpressPrice = null;
        java.lang.String stringFormatJavaLangCharSequenceAndroidStringRmb_markProductOnlineDepositPrice = null;
        java.lang.String originPrice2Text = null;
        java.lang.String productOnlineRentPricePerMonth = null;
        java.lang.String stringFormatJavaLangStringAndroidStringValueProductOnlineTotalPrice = null;
        java.lang.String stringFormatJavaLangStringAndroidStringValueProductOnlineQinMoney = null;

        // 0x3 is the product bit 0x1 or the full-refresh bit 0x2; every view below depends on the
        // product, so one test gates both computing and writing.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null product the numbers stay 0, the strings null and the flags false, so
                // the screen still renders with default values.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.stock
                    productStock = product.getStock();
                    // read product.localShowDiscount
                    productLocalShowDiscount = product.getLocal_show_discount();
                    // read product.onlineQinCoin
                    productOnlineQinCoin = product.getOnlineQinCoin();
                    // read product.localShowDiscountTimeTo
                    productLocalShowDiscountTimeTo = product.getLocal_show_discount_time_to();
                    // read product.onlineExpressPrice
                    productOnlineExpressPrice = product.getOnlineExpressPrice();
                    // read product.onlineDepositPrice
                    productOnlineDepositPrice = product.getOnlineDepositPrice();
                    // read product.onlineOrigPrice
                    productOnlineOrigPrice = product.getOnlineOrigPrice();
                    // read product.isLocalShouldShowDiscount
                    productIsLocalShouldShowDiscount = product.isLocal_should_show_discount();
                    // read product.localShowDiscountTimeFrom
                    productLocalShowDiscountTimeFrom = product.getLocal_show_discount_time_from();
                    // read product.saleType
                    productSaleType = product.getSaleType();
                    // read product.onlineRentPrice
                    productOnlineRentPrice = product.getOnlineRentPrice();
                    // read product.onlineTotalPrice
                    productOnlineTotalPrice = product.getOnlineTotalPrice();
                    // read product.onlineQinMoney
                    productOnlineQinMoney = product.getOnlineQinMoney();
                }
            // Price texts are built with string concatenation, so a double prints in Java's
            // default form: 12.5 becomes the rmb_mark string followed by "12.5", and 100 becomes
            // "100.0".
            if((dirtyFlags & 0x3L) != 0) {
                if(productIsLocalShouldShowDiscount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read product.stock == 0
                productStockEq0 = (productStock) == (0);

                // read @string/discount + product.localShowDiscount
                mboundView3AndroidStringDiscountProductLocalShowDiscount = this.mboundView3.getResources().getString(R.string.discount) + (productLocalShowDiscount);

                // read product.onlineQinCoin > 0
                productOnlineQinCoinGt0 = (productOnlineQinCoin) > (0);

                // read @string/rmb_mark + product.onlineExpressPrice
                stringFormatJavaLangCharSequenceAndroidStringRmb_markProductOnlineExpressPrice = this.mboundView14.getResources().getString(R.string.rmb_mark) + (productOnlineExpressPrice);

                // read @string/rmb_mark + product.onlineDepositPrice
                stringFormatJavaLangCharSequenceAndroidStringRmb_markProductOnlineDepositPrice = this.mboundView12.getResources().getString(R.string.rmb_mark) + (productOnlineDepositPrice);

                // read product.isLocalShouldShowDiscount ? View.VISIBLE : View.GONE
                productIsLocalShouldShowDiscountViewVISIBLEViewGONE = productIsLocalShouldShowDiscount ? android.view.View.VISIBLE : android.view.View.GONE;

                // read product.saleType == 2
                androidStringProductProductSaleTypeInt2 = (productSaleType) == (2);

                // read product.saleType == 1
                androidStringProductProductSaleTypeInt1 = (productSaleType) == (1);

                // read @string/rmb_mark + product.onlineTotalPrice
                stringFormatJavaLangStringAndroidStringValueProductOnlineTotalPrice = this.mboundView7.getResources().getString(R.string.rmb_mark) + (productOnlineTotalPrice);
            // Stock 0, and therefore a null product too, chooses the gray colour and the
            // temp_lack_product label for the buy view; any other stock chooses blue and the buy
            // label.
            if((dirtyFlags & 0x3L) != 0) {
                if(productStockEq0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productOnlineQinCoinGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidStringProductProductSaleTypeInt2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Sale type 1 hides the rent views and sale type 2 hides the buy views; any other
            // value, including 0 for a null product, leaves both sets visible.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidStringProductProductSaleTypeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read product.stock == 0 ? @color/gray_text : @color/blue
                buyColorFromResourceBuyViewColorGray_textBuyViewColorBlue = productStockEq0 ? getColorFromResource(this.buy, R.color.gray_text) : getColorFromResource(this.buy, R.color.blue);

                // read product.stock == 0 ? @string/temp_lack_product : @string/buy
                buyAndroidStringTemp_lack_productAndroidStringBuy = productStockEq0 ? this.buy.getResources().getString(R.string.temp_lack_product) : this.buy.getResources().getString(R.string.buy);

                // read product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE
                productOnlineQinCoinGt0ViewVISIBLEViewGONE = productOnlineQinCoinGt0 ? android.view.View.VISIBLE : android.view.View.GONE;

                // read "(" + @string/rmb_mark + product.onlineOrigPrice + ")"
                originPrice2Text = "(" + this.originPrice2.getResources().getString(R.string.rmb_mark) + (productOnlineOrigPrice) + ")";

                // read product.saleType == 2 ? View.GONE : View.VISIBLE
                androidStringProductProductSaleTypeInt2_ = androidStringProductProductSaleTypeInt2 ? android.view.View.GONE : android.view.View.VISIBLE;

                // read product.saleType == 1 ? View.GONE : View.VISIBLE
                androidStringProductProductSaleTypeInt1_ = androidStringProductProductSaleTypeInt1 ? android.view.View.GONE : android.view.View.VISIBLE;

                // read @string/rmb_mark + product.onlineRentPrice + @string/per_month
                productOnlineRentPricePerMonth = this.mboundView13.getResources().getString(R.string.rmb_mark) + (productOnlineRentPrice) + this.mboundView13.getResources().getString(R.string.per_month);

                // read @string/rmb_mark + product.onlineQinMoney + "+" + product.onlineQinCoin + @string/piano_currency
                stringFormatJavaLangStringAndroidStringValueProductOnlineQinMoney = this.mboundView10.getResources().getString(R.string.rmb_mark) + (productOnlineQinMoney) + "+" + String.valueOf(productOnlineQinCoin) + this.mboundView10.getResources().getString(R.string.piano_currency);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The colour is picked through getColorFromResource and wrapped as a drawable, so the
            // background becomes a flat fill.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.buy, android.databinding.adapters.Converters.convertColorToDrawable(buyColorFromResourceBuyViewColorGray_textBuyViewColorBlue));
            // The label follows the same stock test as the background, so the colour and the text
            // always agree.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buy, buyAndroidStringTemp_lack_productAndroidStringBuy);
            // Uses the sale-type-2 result, the same value as productBuy, so both buy views are
            // hidden together.
            this.buy.setVisibility(androidStringProductProductSaleTypeInt2_);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productName);
            // Example: qin money 10.0 and coin 5 give the rmb_mark string, then "10.0+5", then the
            // piano_currency string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringFormatJavaLangStringAndroidStringValueProductOnlineQinMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stringFormatJavaLangCharSequenceAndroidStringRmb_markProductOnlineDepositPrice);
            // Example: a rent price of 300 gives the rmb_mark string, then "300.0", then the
            // per_month string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, productOnlineRentPricePerMonth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stringFormatJavaLangCharSequenceAndroidStringRmb_markProductOnlineExpressPrice);
            // Shown only when the product's local-discount flag is true; the discount texts below
            // are set either way.
            this.mboundView2.setVisibility(productIsLocalShouldShowDiscountViewVISIBLEViewGONE);
            // Joined with +, so a null discount value adds the text "null" after the discount
            // label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringDiscountProductLocalShowDiscount);
            // The start and end times are set exactly as the model returns them, with no
            // formatting, and null leaves the view empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productLocalShowDiscountTimeFrom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, productLocalShowDiscountTimeTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringFormatJavaLangStringAndroidStringValueProductOnlineTotalPrice);
            // The coin row is visible only when the coin count is above 0, so a count of 0 or less
            // hides it.
            this.mboundView9.setVisibility(productOnlineQinCoinGt0ViewVISIBLEViewGONE);
            // Example: an original price of 199 gives "(", the rmb_mark string, "199.0" and ")".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice2, originPrice2Text);
            this.productBuy.setVisibility(androidStringProductProductSaleTypeInt2_);
            // Uses the sale-type-1 result, the same value as the next line, so the rent option and
            // the rent view are shown or hidden together.
            this.productRent.setVisibility(androidStringProductProductSaleTypeInt1_);
            this.rent.setVisibility(androidStringProductProductSaleTypeInt1_);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
