/*
 * Binds a ProductModel to the product detail screen. It fills in the name, the price lines, the
 * discount period, an optional coin line, and buy and rent views whose visibility follows the sale
 * type and whose buy button reflects stock. setProduct or setVariable stores the product and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. Either bit within mask 0x3 makes executeBindings read
 * every product field once, build every string from string resources and write every bound view in
 * a single block. No included layouts or observed fields are registered, so onFieldChange always
 * returns false. Instances come from the inflate and bind factories, which check the root view's
 * tag.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;

public class ActivityProductDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every bound view comes straight from this layout.
        sIncludes = null;
        // Slots 17 to 22 hold views reachable only by id. They are exposed as fields but never
        // written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tortatia.android.R.id.image_layout, 17);
        sViewsWithIds.put(com.tortatia.android.R.id.textView5, 18);
        sViewsWithIds.put(com.tortatia.android.R.id.textView6, 19);
        sViewsWithIds.put(com.tortatia.android.R.id.product_content, 20);
        sViewsWithIds.put(com.tortatia.android.R.id.product_commitment, 21);
        sViewsWithIds.put(com.tortatia.android.R.id.text_view_page, 22);
    }
    // views
    @NonNull
    public final android.widget.TextView buy;
    @NonNull
    public final android.widget.TextView originPrice2;
    @NonNull
    public final android.widget.TextView rent;
    @NonNull
    public final android.widget.FrameLayout imageLayout;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.RadioButton productContent;
    @NonNull
    public final android.widget.RadioButton productCommitment;
    @NonNull
    public final ViewPager textViewPage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView9;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout productBuy;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout productRent;
    // variables
    @Nullable
    private com.tortatia.android.model.ProductModel mProduct;

    public ActivityProductDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field slots: no observable children or fields are watched.
        super(bindingComponent, root, 0);
        // 23 slots: indexes 0 to 16 are tagged bound views and 17 to 22 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.buy = (android.widget.TextView) bindings[16];
        this.buy.setTag(null);
        // Views found by id keep their tags. Only tagged bound views have the tag cleared after
        // capture.
        this.imageLayout = (android.widget.FrameLayout) bindings[17];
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
        this.originPrice2 = (android.widget.TextView) bindings[8];
        this.originPrice2.setTag(null);
        this.productBuy = (com.zhy.autolayout.AutoLinearLayout) bindings[6];
        this.productBuy.setTag(null);
        this.productCommitment = (android.widget.RadioButton) bindings[21];
        this.productContent = (android.widget.RadioButton) bindings[20];
        this.productRent = (com.zhy.autolayout.AutoLinearLayout) bindings[11];
        this.productRent.setTag(null);
        this.rent = (android.widget.TextView) bindings[15];
        this.rent.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[18];
        this.textView6 = (android.widget.TextView) bindings[19];
        this.textViewPage = (ViewPager) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits inside mask 0x3, so a full invalidate rebinds every view just as a new
                // product does.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is accepted. Other ids return false, and a value that is not a
        // ProductModel fails the cast.
        if (25 == variableId) {
            setProduct((com.tortatia.android.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.tortatia.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views refresh on the next scheduled executeBindings, not in this call.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public com.tortatia.android.model.ProductModel getProduct() {
        return mProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setProduct call made during binding sets bit 0x1
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortatia.android.model.ProductModel product = mProduct;
        java.lang.String stringBuy = null;
        java.lang.String rentPriceText = null;
        java.lang.String discountText = null;
        java.lang.String depositPriceText = null;
        java.lang.String qinPriceText = null;
        java.lang.String expressPriceText = null;
        java.lang.String productLocalShowDiscountTimeFrom = null;
        java.lang.String productLocalShowDiscountTimeTo = null;
        java.lang.String totalPriceText = null;
        java.lang.String productName = null;
        java.lang.String origPriceText = null;
        int buyVisibility = 0;
        int discountVisibility = 0;
        int buyBackgroundColor = 0;
        int qinCoinVisibility = 0;
        int rentVisibility = 0;

        // Every derived value is recomputed together. Bit 0x1 (new product) and 0x2 (invalidate)
        // lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            double productOnlineExpressPrice = 0.0;
            double productOnlineDepositPrice = 0.0;
            double productOnlineOrigPrice = 0.0;
            double productOnlineRentPrice = 0.0;
            double productOnlineTotalPrice = 0.0;
            double productOnlineQinMoney = 0.0;
            int productSaleType = 0;
            boolean productLocalShouldShowDiscount = false;
            java.lang.String productLocalShowDiscount = null;
            int productStock = 0;
            int productOnlineQinCoin = 0;

            // With a null product every number stays 0, so outOfStock is true and the buy button
            // shows the out-of-stock text and color. The price lines show the currency mark
            // followed by "0.0".
            if (product != null) {
                productName = product.getName();
                productStock = product.getStock();
                productLocalShowDiscount = product.getLocal_show_discount();
                productOnlineQinCoin = product.getOnlineQinCoin();
                productLocalShowDiscountTimeTo = product.getLocal_show_discount_time_to();
                productOnlineExpressPrice = product.getOnlineExpressPrice();
                productOnlineDepositPrice = product.getOnlineDepositPrice();
                productOnlineOrigPrice = product.getOnlineOrigPrice();
                productLocalShouldShowDiscount = product.isLocal_should_show_discount();
                productLocalShowDiscountTimeFrom = product.getLocal_show_discount_time_from();
                productSaleType = product.getSaleType();
                productOnlineRentPrice = product.getOnlineRentPrice();
                productOnlineTotalPrice = product.getOnlineTotalPrice();
                productOnlineQinMoney = product.getOnlineQinMoney();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (productLocalShouldShowDiscount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // Only exactly 0 counts as out of stock; any other value, including a negative one,
            // takes the in-stock branch.
            boolean outOfStock = productStock == 0;
            discountText = mboundView3.getResources().getString(R.string.discount) + productLocalShowDiscount;
            boolean hasQinCoin = productOnlineQinCoin > 0;
            // Doubles are concatenated with Java's default formatting. For example, 12.5 gives the
            // rmb_mark string plus "12.5", and 12 gives "12.0".
            expressPriceText = mboundView14.getResources().getString(R.string.rmb_mark) + productOnlineExpressPrice;
            depositPriceText = mboundView12.getResources().getString(R.string.rmb_mark) + productOnlineDepositPrice;
            // The original price is wrapped in parentheses in two steps: this prefix, then ")"
            // appended below. For example, 120 becomes "(" + rmb_mark + "120.0)".
            java.lang.String origPricePrefix = "(" + originPrice2.getResources().getString(R.string.rmb_mark) + productOnlineOrigPrice;
            // The discount container is shown or hidden as one unit. The discount text and both
            // period dates are still written whatever the flag is.
            discountVisibility = ((productLocalShouldShowDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // sale type 2 hides the buy views, sale type 1 hides the rent views
            boolean hideBuy = productSaleType == 2;
            // Any sale type other than 1 or 2, such as 0, shows both the buy and the rent views.
            boolean hideRent = productSaleType == 1;
            java.lang.String rentPricePrefix = mboundView13.getResources().getString(R.string.rmb_mark) + productOnlineRentPrice;
            totalPriceText = mboundView7.getResources().getString(R.string.rmb_mark) + productOnlineTotalPrice;
            java.lang.String qinMoneyText = mboundView10.getResources().getString(R.string.rmb_mark) + productOnlineQinMoney;

            if ((dirtyFlags & 0x3L) != 0) {
                if (outOfStock) {
                        dirtyFlags |= 0x20L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasQinCoin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideBuy) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideRent) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Both the color and the text depend on stock. With stock 0 the button gets gray_text
            // and temp_lack_product; with stock 3 it gets blue and buy.
            buyBackgroundColor = getColorFromResource(this.buy, ((outOfStock) ? (R.color.gray_text) : (R.color.blue)));
            stringBuy = this.buy.getResources().getString(((outOfStock) ? (R.string.temp_lack_product) : (R.string.buy)));
            qinCoinVisibility = ((hasQinCoin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            origPriceText = origPricePrefix + ")";
            buyVisibility = ((hideBuy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            rentVisibility = ((hideRent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            rentPriceText = rentPricePrefix + mboundView13.getResources().getString(R.string.per_month);
            // Joins the money and coin parts. For example, qinMoney 3.0 and qinCoin 5 give
            // rmb_mark + "3.0+5" followed by the piano_currency string.
            qinPriceText = qinMoneyText + "+" + productOnlineQinCoin + mboundView10.getResources().getString(R.string.piano_currency);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resolved color is wrapped as a drawable so it can be set as the view's
            // background.
            ViewBindingAdapter.setBackground(this.buy, Converters.convertColorToDrawable(buyBackgroundColor));
            TextViewBindingAdapter.setText(this.buy, stringBuy);
            // buyVisibility drives both the buy button and the productBuy container, and
            // rentVisibility drives both rent and productRent, so each pair always hides together.
            this.buy.setVisibility(buyVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, productName);
            TextViewBindingAdapter.setText(this.mboundView10, qinPriceText);
            TextViewBindingAdapter.setText(this.mboundView12, depositPriceText);
            TextViewBindingAdapter.setText(this.mboundView13, rentPriceText);
            TextViewBindingAdapter.setText(this.mboundView14, expressPriceText);
            this.mboundView2.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, discountText);
            TextViewBindingAdapter.setText(this.mboundView4, productLocalShowDiscountTimeFrom);
            TextViewBindingAdapter.setText(this.mboundView5, productLocalShowDiscountTimeTo);
            TextViewBindingAdapter.setText(this.mboundView7, totalPriceText);
            // The coin line is shown only when qinCoin is above 0. The qin price text is still set
            // when it is hidden.
            this.mboundView9.setVisibility(qinCoinVisibility);
            TextViewBindingAdapter.setText(this.originPrice2, origPriceText);
            this.productBuy.setVisibility(buyVisibility);
            this.productRent.setVisibility(rentVisibility);
            this.rent.setVisibility(rentVisibility);
        }
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks the layout tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. Otherwise a RuntimeException is thrown with
        // the tag that was found.
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
