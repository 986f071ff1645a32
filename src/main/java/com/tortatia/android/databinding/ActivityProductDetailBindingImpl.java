/*
 * Shows a ProductModel on a product detail screen. The constructor finds each view once through
 * mapBindings. setProduct stores the model, marks a dirty bit and asks for a rebind, which runs
 * executeBindings; that method builds the price, discount and button strings and writes text,
 * visibility and background into the cached views. mDirtyFlags is the shared state, guarded by
 * synchronized(this): bit 0x1 means a new product, bit 0x2 means a full refresh, and either one
 * makes executeBindings rewrite every bound view. The constructor ends with invalidateAll, so the
 * first pass fills the views even before any product is set.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    /**
     * No included layouts, so mapBindings gets null for that table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; these six views (slots 17 to 22) are found by
     * id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must agree with the casts in the private constructor; for example,
        // slot 17 is read there as a FrameLayout and slot 22 as a ViewPager.
        sViewsWithIds.put(R.id.image_layout, 17);
        sViewsWithIds.put(R.id.textView5, 18);
        sViewsWithIds.put(R.id.textView6, 19);
        sViewsWithIds.put(R.id.product_content, 20);
        sViewsWithIds.put(R.id.product_commitment, 21);
        sViewsWithIds.put(R.id.text_view_page, 22);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * The fields from here to qinCoinLayout are set once in the constructor and later only written
     * to in executeBindings.
     */
    private final android.widget.TextView nameView;
    private final android.widget.TextView qinMoneyView;
    private final android.widget.TextView depositView;
    private final android.widget.TextView rentView;
    private final android.widget.TextView expressPriceView;
    private final com.zhy.autolayout.AutoLinearLayout discountLayout;
    private final android.widget.TextView discountView;
    private final android.widget.TextView discountTimeFromView;
    private final android.widget.TextView discountTimeToView;
    private final android.widget.TextView totalPriceView;
    /**
     * Shown only when onlineQinCoin is above zero, as set in executeBindings.
     */
    private final com.zhy.autolayout.AutoLinearLayout qinCoinLayout;

    public ActivityProductDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot count 23 covers indices 0 to 22: the tagged views 0 to 16 plus the six id-mapped
        // views 17 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so nothing in the model is watched for
        // changes; the casts pass the superclass its public views by slot.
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
        // Clearing the tag that mapBindings used to find each view leaves the views with no
        // binding tag once they are cached.
        this.buy.setTag(null);
        // Slot 0 is the root LinearLayout of the layout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.qinMoneyView = (android.widget.TextView) bindings[10];
        this.qinMoneyView.setTag(null);
        this.depositView = (android.widget.TextView) bindings[12];
        this.depositView.setTag(null);
        this.rentView = (android.widget.TextView) bindings[13];
        this.rentView.setTag(null);
        this.expressPriceView = (android.widget.TextView) bindings[14];
        this.expressPriceView.setTag(null);
        this.discountLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[2];
        this.discountLayout.setTag(null);
        this.discountView = (android.widget.TextView) bindings[3];
        this.discountView.setTag(null);
        this.discountTimeFromView = (android.widget.TextView) bindings[4];
        this.discountTimeFromView.setTag(null);
        this.discountTimeToView = (android.widget.TextView) bindings[5];
        this.discountTimeToView.setTag(null);
        this.totalPriceView = (android.widget.TextView) bindings[7];
        this.totalPriceView.setTag(null);
        this.qinCoinLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[9];
        this.qinCoinLayout.setTag(null);
        this.originPrice2.setTag(null);
        this.productBuy.setTag(null);
        this.productRent.setTag(null);
        this.rent.setTag(null);
        // Links the root view to this binding; it must run after all view fields are set.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view, even while
        // mProduct is still null.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so any earlier bits are replaced; this is harmless
     * because 0x2 alone already passes the 0x3 mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones before this runs, so hasPendingBindings already
                // reports true before the first invalidateAll.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it inline, so several changes in a row lead
        // to a single pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings clears the bits under the same lock.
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
     * Sets a variable by its numeric id and returns whether this binding knows that id; 25 is the
     * only id handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 25 :
                setProduct((com.tortatia.android.model.ProductModel) variable);
                break;
            default:
                // An unknown id leaves the binding unchanged, and the false result lets the caller
                // tell it was ignored.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setProduct(com.tortatia.android.model.ProductModel Product) {
        // The reference is stored before the bit is set, so a pass started by this change sees the
        // new model.
        this.mProduct = Product;
        synchronized(this) {
            // The OR keeps any full-refresh bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 25 has changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields are registered; a change inside the ProductModel
     * does not update the screen until setProduct is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags, so a setProduct arriving during this pass sets the
        // field again and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock makes hasPendingBindings return false from this point.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // product
        com.tortatia.android.model.ProductModel product = mProduct;
        // product.saleType
        int productSaleType = 0;
        // product.saleType == 2
        boolean productSaleType2 = false;
        // product.saleType == 1
        boolean productSaleType1 = false;
        // product.onlineQinCoin
        int productOnlineQinCoin = 0;
        // product.onlineQinCoin > 0
        boolean productOnlineQinCoinGt0 = false;
        // product.name
        java.lang.String productName = null;
        // product.localShowDiscount
        java.lang.String productLocalShowDiscount = null;
        // product.localShowDiscountTimeTo
        java.lang.String productLocalShowDiscountTimeTo = null;
        // product.onlineExpressPrice
        double productOnlineExpressPrice = 0.0;
        // product.onlineDepositPrice
        double productOnlineDepositPrice = 0.0;
        // product.onlineOrigPrice
        double productOnlineOrigPrice = 0.0;
        // product.localShouldShowDiscount
        boolean productLocalShouldShowDiscount = false;
        // product.localShowDiscountTimeFrom
        java.lang.String productLocalShowDiscountTimeFrom = null;
        // product.onlineQinMoney
        double productOnlineQinMoney = 0.0;
        // product.onlineRentPrice
        double productOnlineRentPrice = 0.0;
        // product.onlineTotalPrice
        double productOnlineTotalPrice = 0.0;
        // product.stock
        int productStock = 0;
        // product.stock == 0
        boolean productStock0 = false;
        // discountView.getResources().getString(R.string.discount) + product.localShowDiscount
        java.lang.String discountViewGetResourcesGetStringRDiscountProductLocalShowDiscount = null;
        // expressPriceView.getResources().getString(R.string.rmb_mark) + product.onlineExpressPrice
        java.lang.String expressPriceViewGetResourcesGetStringRRmb_markProductOnlineExpressPrice = null;
        // depositView.getResources().getString(R.string.rmb_mark) + product.onlineDepositPrice
        java.lang.String depositViewGetResourcesGetStringRRmb_markProductOnlineDepositPrice = null;
        // "(" + originPrice2.getResources().getString(R.string.rmb_mark) + product.onlineOrigPrice + ")"
        java.lang.String leftBracketOriginPrice2GetResourcesGetStringRRmb_markProductOnlineOrigPriceRightBracket = null;
        // rentView.getResources().getString(R.string.rmb_mark) + product.onlineRentPrice + rentView.getResources().getString(R.string.per_month)
        java.lang.String rentViewGetResourcesGetStringRRmb_markProductOnlineRentPricePer_month = null;
        // totalPriceView.getResources().getString(R.string.rmb_mark) + product.onlineTotalPrice
        java.lang.String totalPriceViewGetResourcesGetStringRRmb_markProductOnlineTotalPrice = null;
        // qinMoneyView.getResources().getString(R.string.rmb_mark) + product.onlineQinMoney + "+" + product.onlineQinCoin + qinMoneyView.getResources().getString(R.string.piano_currency)
        java.lang.String qinMoneyViewGetResourcesGetStringRRmb_markProductOnlineQinMoneyPlusProductOnlineQinCoinPiano_currency = null;
        // product.saleType == 2 ? View.GONE : View.VISIBLE
        int productSaleType2ViewGONEViewVISIBLE = 0;
        // product.saleType == 1 ? View.GONE : View.VISIBLE
        int productSaleType1ViewGONEViewVISIBLE = 0;
        // product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE
        int productOnlineQinCoin0ViewVISIBLEViewGONE = 0;
        // product.localShouldShowDiscount ? View.VISIBLE : View.GONE
        int productLocalShouldShowDiscountViewVISIBLEViewGONE = 0;
        // product.stock == 0 ? R.color.gray_text : R.color.blue
        int productStock0AndroidColorGray_textAndroidColorBlue = 0;
        // product.stock == 0 ? buy.getResources().getString(R.string.temp_lack_product) : buy.getResources().getString(R.string.buy)
        java.lang.String productStock0BuyGetResourcesGetStringRTemp_lack_productBuyGetResourcesGetStringRBuy = null;

        // Bits 0x1 and 0x2 both lead to the same full recompute; there is no per-view partial
        // update.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product every local keeps its default: name null, all prices 0.0,
                // stock 0, saleType 0, onlineQinCoin 0 and the discount flag false.
                if(product != null) {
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
                        // read product.localShouldShowDiscount
                        productLocalShouldShowDiscount = product.isLocal_should_show_discount();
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
            if((dirtyFlags & 0x3L) != 0) {
                if(productLocalShouldShowDiscount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read product.stock == 0
                productStock0 = (productStock) == (0);
                // read discountView.getResources().getString(R.string.discount) + product.localShowDiscount
                discountViewGetResourcesGetStringRDiscountProductLocalShowDiscount = (discountView.getResources().getString(R.string.discount)) + (productLocalShowDiscount);
                // read product.onlineQinCoin > 0
                productOnlineQinCoinGt0 = (productOnlineQinCoin) > (0);
                // read expressPriceView.getResources().getString(R.string.rmb_mark) + product.onlineExpressPrice
                expressPriceViewGetResourcesGetStringRRmb_markProductOnlineExpressPrice = (expressPriceView.getResources().getString(R.string.rmb_mark)) + (productOnlineExpressPrice);
                // read depositView.getResources().getString(R.string.rmb_mark) + product.onlineDepositPrice
                depositViewGetResourcesGetStringRRmb_markProductOnlineDepositPrice = (depositView.getResources().getString(R.string.rmb_mark)) + (productOnlineDepositPrice);
                // read "(" + originPrice2.getResources().getString(R.string.rmb_mark) + product.onlineOrigPrice
                java.lang.String leftBracketOriginPrice2GetResourcesGetStringRRmb_markProductOnlineOrigPrice = ("(") + (originPrice2.getResources().getString(R.string.rmb_mark)) + (productOnlineOrigPrice);
                // The whole discount block is hidden unless the model's flag is true; with a null
                // product it is hidden.
                productLocalShouldShowDiscountViewVISIBLEViewGONE = ((productLocalShouldShowDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.saleType == 2
                productSaleType2 = (productSaleType) == (2);
                // read product.saleType == 1
                productSaleType1 = (productSaleType) == (1);
                // read rentView.getResources().getString(R.string.rmb_mark) + product.onlineRentPrice
                java.lang.String rentViewGetResourcesGetStringRRmb_markProductOnlineRentPrice = (rentView.getResources().getString(R.string.rmb_mark)) + (productOnlineRentPrice);
                // read totalPriceView.getResources().getString(R.string.rmb_mark) + product.onlineTotalPrice
                totalPriceViewGetResourcesGetStringRRmb_markProductOnlineTotalPrice = (totalPriceView.getResources().getString(R.string.rmb_mark)) + (productOnlineTotalPrice);
                // read qinMoneyView.getResources().getString(R.string.rmb_mark) + product.onlineQinMoney
                java.lang.String qinMoneyViewGetResourcesGetStringRRmb_markProductOnlineQinMoney = (qinMoneyView.getResources().getString(R.string.rmb_mark)) + (productOnlineQinMoney);
            if((dirtyFlags & 0x3L) != 0) {
                if(productStock0) {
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
                if(productSaleType2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productSaleType1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Stock 0 gives the gray_text colour, otherwise blue; the colour comes from buy's
                // resources and becomes the button's background later on.
                productStock0AndroidColorGray_textAndroidColorBlue = ((productStock0) ? (getColorFromResource(buy, R.color.gray_text)) : (getColorFromResource(buy, R.color.blue)));
                // Uses the same stock test for the label; a null product has stock 0, so it shows
                // temp_lack_product.
                productStock0BuyGetResourcesGetStringRTemp_lack_productBuyGetResourcesGetStringRBuy = ((productStock0) ? (buy.getResources().getString(R.string.temp_lack_product)) : (buy.getResources().getString(R.string.buy)));
                // Example: onlineQinCoin 5 gives VISIBLE; 0 or a negative value gives GONE.
                productOnlineQinCoin0ViewVISIBLEViewGONE = ((productOnlineQinCoinGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Java formats the double, so onlineOrigPrice 120.0 gives "(" + rmb_mark +
                // "120.0)" and 99.5 gives "(" + rmb_mark + "99.5)".
                leftBracketOriginPrice2GetResourcesGetStringRRmb_markProductOnlineOrigPriceRightBracket = (leftBracketOriginPrice2GetResourcesGetStringRRmb_markProductOnlineOrigPrice) + (")");
                // saleType 2 hides buy and productBuy; any other value, including 0 from a null
                // product, leaves them visible.
                productSaleType2ViewGONEViewVISIBLE = ((productSaleType2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // saleType 1 hides productRent and rent; the two tests are independent, so
                // saleType 0 or 3 shows all four views.
                productSaleType1ViewGONEViewVISIBLE = ((productSaleType1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Example: onlineRentPrice 30.0 gives rmb_mark + "30.0" + the per_month text.
                rentViewGetResourcesGetStringRRmb_markProductOnlineRentPricePer_month = (rentViewGetResourcesGetStringRRmb_markProductOnlineRentPrice) + (rentView.getResources().getString(R.string.per_month));
                // Example: onlineQinMoney 10.0 and onlineQinCoin 3 give rmb_mark + "10.0+3" + the
                // piano_currency text.
                qinMoneyViewGetResourcesGetStringRRmb_markProductOnlineQinMoneyPlusProductOnlineQinCoinPiano_currency = (qinMoneyViewGetResourcesGetStringRRmb_markProductOnlineQinMoney) + ("+") + (productOnlineQinCoin) + (qinMoneyView.getResources().getString(R.string.piano_currency));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // convertColorToDrawable turns the colour int into a drawable, so the whole
                // background of buy is replaced on every pass.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.buy, android.databinding.adapters.Converters.convertColorToDrawable(productStock0AndroidColorGray_textAndroidColorBlue));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.buy, productStock0BuyGetResourcesGetStringRTemp_lack_productBuyGetResourcesGetStringRBuy);
                this.buy.setVisibility(productSaleType2ViewGONEViewVISIBLE);
                // A null product passes a null name here.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.qinMoneyView, qinMoneyViewGetResourcesGetStringRRmb_markProductOnlineQinMoneyPlusProductOnlineQinCoinPiano_currency);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.depositView, depositViewGetResourcesGetStringRRmb_markProductOnlineDepositPrice);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.rentView, rentViewGetResourcesGetStringRRmb_markProductOnlineRentPricePer_month);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.expressPriceView, expressPriceViewGetResourcesGetStringRRmb_markProductOnlineExpressPrice);
                this.discountLayout.setVisibility(productLocalShouldShowDiscountViewVISIBLEViewGONE);
                // Java string joining turns a null localShowDiscount into the text "null" after
                // the discount label, but the layout holding this view is hidden whenever the
                // discount flag is false.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, discountViewGetResourcesGetStringRDiscountProductLocalShowDiscount);
                // The two time strings are shown as they come from the model, with no formatting
                // here.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTimeFromView, productLocalShowDiscountTimeFrom);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTimeToView, productLocalShowDiscountTimeTo);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceView, totalPriceViewGetResourcesGetStringRRmb_markProductOnlineTotalPrice);
                this.qinCoinLayout.setVisibility(productOnlineQinCoin0ViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice2, leftBracketOriginPrice2GetResourcesGetStringRRmb_markProductOnlineOrigPriceRightBracket);
                // productBuy uses the same saleType 2 test as buy, so the two are always shown or
                // hidden together.
                this.productBuy.setVisibility(productSaleType2ViewGONEViewVISIBLE);
                this.productRent.setVisibility(productSaleType1ViewGONEViewVISIBLE);
                this.rent.setVisibility(productSaleType1ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
