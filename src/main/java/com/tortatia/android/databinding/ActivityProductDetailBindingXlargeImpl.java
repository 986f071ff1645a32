/*
 * Binds a ProductModel to the product detail layout, turning its prices, stock, sale type and
 * discount fields into texts, colors and visibilities. The constructor gathers the layout's views
 * into a 23-slot array. It passes eleven of them to the superclass, keeps twelve as private
 * fields, and ends by calling invalidateAll so the first pass runs. setProduct and setVariable
 * store the model and set a dirty bit, and requestRebind schedules executeBindings.
 * executeBindings snapshots and clears the bits, derives every display value from the model and
 * writes them to the views. mProduct and mDirtyFlags are the shared state, and the bits are always
 * read and written while synchronized on this instance.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.ProductModel;

public class ActivityProductDetailBindingXlargeImpl extends ActivityProductDetailBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 17 through 22 of the bindings array; mapBindings fills the
        // remaining slots from the rest of the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 17);
        sViewsWithIds.put(R.id.textView5, 18);
        sViewsWithIds.put(R.id.textView6, 19);
        sViewsWithIds.put(R.id.product_content, 20);
        sViewsWithIds.put(R.id.product_commitment, 21);
        sViewsWithIds.put(R.id.text_view_page, 22);
    }
    /**
     * Views kept only in this class, each named after its slot in the bindings array;
     * executeBindings writes every one of them.
     */
    private final android.widget.LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final com.zhy.autolayout.AutoLinearLayout mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final com.zhy.autolayout.AutoLinearLayout mboundView9;

    public ActivityProductDetailBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the length of the array mapBindings returns, one past the highest slot used here,
        // which is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order, so a wrong index
        // hands a view to the wrong field or fails the cast. The literal 0 comes before the views.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (TextView) bindings[8]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (android.support.v4.view.ViewPager) bindings[22]
            );
        // Tags are cleared on exactly the views that executeBindings writes; the id-mapped views
        // in slots 17 to 22 are not touched here.
        this.buy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.zhy.autolayout.AutoLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.zhy.autolayout.AutoLinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.originPrice2.setTag(null);
        this.productBuy.setTag(null);
        this.productRent.setTag(null);
        this.rent.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with bit 0x2 alone and schedules a rebind.
     * executeBindings tests the mask 0x3, so this forces a full pass even when no product was ever
     * set; every value then stays at its default.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, after setProduct or invalidateAll and
     * before executeBindings clears the bits. The read takes the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 25 to setProduct and returns true. Any other id leaves the binding
     * unchanged and returns false. For id 25, an object that is not a ProductModel makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 25 :
                setProduct((ProductModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 marks the product as changed, and 25 is the same id that setVariable accepts. The
     * model reference is assigned outside the lock; only the bit is set inside it. A null product
     * is accepted, and executeBindings then falls back to its defaults.
     */
    @Override
    public void setProduct(ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Returns false for every field, so an edit made inside an already-set ProductModel does not
     * trigger a rebind. Only a new setProduct call or invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and then zeroes the bits in one locked step. A setProduct that arrives during this
     * pass sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at a default, so a null product still produces a complete display:
        // stock 0, sale type 0, coin count 0 and a false discount switch.
        java.lang.String productName = null;
        int productStock = 0;
        int productOnlineQinCoinViewVISIBLEViewGONE = 0;
        com.tortatia.android.model.ProductModel product = mProduct;
        java.lang.String productLocalShowDiscount = null;
        int productOnlineQinCoin = 0;
        int buyBackgroundColor = 0;
        java.lang.String totalPriceText = null;
        int productSaleTypeInt1ViewGONEViewVISIBLE = 0;
        java.lang.String buyText = null;
        java.lang.String discountText = null;
        java.lang.String expressPriceText = null;
        int productLocalShouldShowDiscountViewVISIBLEViewGONE = 0;
        java.lang.String productLocalShowDiscountTimeTo = null;
        double productOnlineExpressPrice = 0;
        double productOnlineDepositPrice = 0;
        java.lang.String origPriceText = null;
        double productOnlineOrigPrice = 0;
        boolean productLocalShouldShowDiscount = false;
        java.lang.String rentPriceText = null;
        java.lang.String productLocalShowDiscountTimeFrom = null;
        int productSaleType = 0;
        java.lang.String depositPriceText = null;
        int productSaleTypeInt2ViewGONEViewVISIBLE = 0;
        double productOnlineRentPrice = 0;
        double productOnlineTotalPrice = 0;
        double productOnlineQinMoney = 0;
        java.lang.String qinMoneyText = null;

        // All derivation runs when bit 0x1 or 0x2 is set. With neither set, the views keep
        // whatever the previous pass wrote.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product every getter call is skipped and the defaults above remain.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.stock
                    productStock = product.getStock();
                    // read product.local_show_discount
                    productLocalShowDiscount = product.getLocal_show_discount();
                    // read product.onlineQinCoin
                    productOnlineQinCoin = product.getOnlineQinCoin();
                    // read product.local_show_discount_time_to
                    productLocalShowDiscountTimeTo = product.getLocal_show_discount_time_to();
                    // read product.onlineExpressPrice
                    productOnlineExpressPrice = product.getOnlineExpressPrice();
                    // read product.onlineDepositPrice
                    productOnlineDepositPrice = product.getOnlineDepositPrice();
                    // read product.onlineOrigPrice
                    productOnlineOrigPrice = product.getOnlineOrigPrice();
                    // read product.local_should_show_discount
                    productLocalShouldShowDiscount = product.isLocal_should_show_discount();
                    // read product.local_show_discount_time_from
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
            // Each price text joins a currency mark from resources with a double. Java prints
            // doubles with at least one decimal, so a price of 30 shows as the mark followed by
            // 30.0 and 12.5 shows as 12.5. Stock 0 selects the gray background and the
            // temp_lack_product text; any other stock, including a negative one, selects blue and
            // the buy text.
            if((dirtyFlags & 0x3L) != 0) {
                if(productLocalShouldShowDiscount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        // read product.stock == 0
        boolean productStockInt0 = (productStock) == (0);
        // read @string/discount + product.local_show_discount
        discountText = mboundView3.getResources().getString(R.string.discount) + productLocalShowDiscount;
        // read product.onlineQinCoin > 0
        boolean productOnlineQinCoinInt0 = (productOnlineQinCoin) > (0);
        // read @string/rmb_mark + product.onlineExpressPrice
        expressPriceText = mboundView14.getResources().getString(R.string.rmb_mark) + productOnlineExpressPrice;
        // read @string/rmb_mark + product.onlineDepositPrice
        depositPriceText = mboundView12.getResources().getString(R.string.rmb_mark) + productOnlineDepositPrice;
        // read "(" + @string/rmb_mark + product.onlineOrigPrice
        java.lang.String origPricePrefix = "(" + originPrice2.getResources().getString(R.string.rmb_mark) + productOnlineOrigPrice;
        // read product.local_should_show_discount ? View.VISIBLE : View.GONE
        productLocalShouldShowDiscountViewVISIBLEViewGONE = ((productLocalShouldShowDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read product.saleType == 2
        boolean productSaleTypeInt2 = (productSaleType) == (2);
        // read product.saleType == 1
        boolean productSaleTypeInt1 = (productSaleType) == (1);
        // read @string/rmb_mark + product.onlineRentPrice
        java.lang.String rentPricePrefix = mboundView13.getResources().getString(R.string.rmb_mark) + productOnlineRentPrice;
        // read @string/rmb_mark + product.onlineTotalPrice
        totalPriceText = mboundView7.getResources().getString(R.string.rmb_mark) + productOnlineTotalPrice;
        // read @string/rmb_mark + product.onlineQinMoney
        java.lang.String qinMoneyPrefix = mboundView10.getResources().getString(R.string.rmb_mark) + productOnlineQinMoney;
        if((dirtyFlags & 0x3L) != 0) {
                if(productStockInt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
        }
            if((dirtyFlags & 0x3L) != 0) {
                if(productOnlineQinCoinInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productSaleTypeInt2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productSaleTypeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        // read product.stock == 0 ? @color/gray_text : @color/blue
        buyBackgroundColor = (productStockInt0) ? (getColorFromResource(buy, R.color.gray_text)) : (getColorFromResource(buy, R.color.blue));
        // read product.stock == 0 ? @string/temp_lack_product : @string/buy
        buyText = (productStockInt0) ? (buy.getResources().getString(R.string.temp_lack_product)) : (buy.getResources().getString(R.string.buy));
        // read product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE
        productOnlineQinCoinViewVISIBLEViewGONE = ((productOnlineQinCoinInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read "(" + @string/rmb_mark + product.onlineOrigPrice + ")"
        origPriceText = origPricePrefix + ")";
        // read product.saleType == 2 ? View.GONE : View.VISIBLE
        productSaleTypeInt2ViewGONEViewVISIBLE = ((productSaleTypeInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read product.saleType == 1 ? View.GONE : View.VISIBLE
        productSaleTypeInt1ViewGONEViewVISIBLE = ((productSaleTypeInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read @string/rmb_mark + product.onlineRentPrice + @string/per_month
        rentPriceText = rentPricePrefix + mboundView13.getResources().getString(R.string.per_month);
        // read @string/rmb_mark + product.onlineQinMoney + "+"
        java.lang.String qinMoneyPlus = qinMoneyPrefix + "+";
        // read @string/rmb_mark + product.onlineQinMoney + "+" + product.onlineQinCoin
        java.lang.String qinMoneyAndCoin = qinMoneyPlus + productOnlineQinCoin;
        // read @string/rmb_mark + product.onlineQinMoney + "+" + product.onlineQinCoin + @string/piano_currency
        qinMoneyText = qinMoneyAndCoin + mboundView10.getResources().getString(R.string.piano_currency);
        }
        // Every view is written in one block under the same 0x3 test. buy and productBuy hide when
        // the sale type is 2, while rent and productRent hide when it is 1. So sale type 1 keeps
        // buy visible and hides rent, and any other value except 2 shows all four.
        if ((dirtyFlags & 0x3L) != 0) {

            // The stock-based color is converted to a drawable before it is set as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.buy, android.databinding.adapters.Converters.convertColorToDrawable(buyBackgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buy, buyText);
            this.buy.setVisibility(productSaleTypeInt2ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productName);
            // For onlineQinMoney 100.0 and onlineQinCoin 5, the text is the currency mark, then
            // 100.0+5, then the piano_currency string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, qinMoneyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, depositPriceText);
            // The rent text is the currency mark, the rent price and then the per_month string,
            // for example the mark, 99.0, then per_month.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, rentPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, expressPriceText);
            // Shown only when local_should_show_discount is true; otherwise GONE removes it from
            // the layout entirely rather than leaving blank space.
            this.mboundView2.setVisibility(productLocalShouldShowDiscountViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, discountText);
            // The discount start and end texts are set as they are, so a null from the model gives
            // an empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productLocalShowDiscountTimeFrom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, productLocalShowDiscountTimeTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, totalPriceText);
            // Visible only when the coin count is above zero; a count of 0 or below hides it.
            this.mboundView9.setVisibility(productOnlineQinCoinViewVISIBLEViewGONE);
            // The original price is wrapped in parentheses, for example "(" then the mark, 199.0
            // and ")".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice2, origPriceText);
            this.productBuy.setVisibility(productSaleTypeInt2ViewGONEViewVISIBLE);
            this.productRent.setVisibility(productSaleTypeInt1ViewGONEViewVISIBLE);
            this.rent.setVisibility(productSaleTypeInt1ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
