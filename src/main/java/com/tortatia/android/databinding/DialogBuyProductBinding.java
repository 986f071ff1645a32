/*
 * Binds a ProductModel and a rent-or-buy Boolean to a purchase dialog, filling the price, deposit,
 * stock, coin and picture views and switching which of them are visible. Each setter sets its own
 * dirty bit (0x1 for the product, 0x2 for the rent mode) and requests a rebind, while
 * invalidateAll sets 0x4, which every mask in executeBindings includes. executeBindings snapshots
 * the bits, recomputes only the expressions whose inputs changed, and adds internal bits (0x10,
 * 0x20, 0x40, 0x10000) during the pass to decide which optional lookups run, such as the coin
 * check and the picture fallback. The count, add, sub and side views are exposed for the caller,
 * and nothing here writes to them.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.PicModel;
import com.tortatia.android.model.ProductModel;

public class DialogBuyProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views without binding expressions slots 10 to 14; slots 0 to 9 are the tagged
     * views that receive data.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sub, 10);
        sViewsWithIds.put(R.id.count, 11);
        sViewsWithIds.put(R.id.add, 12);
        sViewsWithIds.put(R.id.left_view, 13);
        sViewsWithIds.put(R.id.right_view, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageView add;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView leftView;
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView rentPriceView;
    @NonNull
    private final android.widget.TextView depositView;
    @NonNull
    private final android.widget.TextView totalPriceLabelView;
    @NonNull
    private final android.widget.TextView stockView;
    @NonNull
    private final android.widget.TextView unitView;
    @NonNull
    private final android.widget.TextView countLabelView;
    @NonNull
    private final android.widget.TextView qinCoinLabelView;
    @NonNull
    private final com.zero.commonLibrary.view.CommonBaseImageView picView;
    @NonNull
    public final android.widget.TextView qinCoin;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView rightView;
    @NonNull
    public final android.widget.ImageView sub;
    // variables
    @Nullable
    private ProductModel mProduct;
    @Nullable
    private Boolean mIsRent;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of the dialog_buy_product layout; it fills a 15-slot array and casts each
     * slot to its view type.
     */
    public DialogBuyProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.add = (android.widget.ImageView) bindings[12];
        this.count = (android.widget.TextView) bindings[11];
        this.leftView = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.rootLayout = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Clears each data-receiving view's binding tag once it is matched; views found by id
        // carry no such tag and are left alone.
        this.rootLayout.setTag(null);
        this.rentPriceView = (android.widget.TextView) bindings[1];
        this.rentPriceView.setTag(null);
        this.depositView = (android.widget.TextView) bindings[2];
        this.depositView.setTag(null);
        this.totalPriceLabelView = (android.widget.TextView) bindings[3];
        this.totalPriceLabelView.setTag(null);
        this.stockView = (android.widget.TextView) bindings[4];
        this.stockView.setTag(null);
        this.unitView = (android.widget.TextView) bindings[5];
        this.unitView.setTag(null);
        this.countLabelView = (android.widget.TextView) bindings[6];
        this.countLabelView.setTag(null);
        this.qinCoinLabelView = (android.widget.TextView) bindings[7];
        this.qinCoinLabelView.setTag(null);
        this.picView = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[9];
        this.picView.setTag(null);
        this.qinCoin = (android.widget.TextView) bindings[8];
        this.qinCoin.setTag(null);
        this.rightView = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.sub = (android.widget.ImageView) bindings[10];
        setRootTag(root);
        // Forces a full first pass, so visibilities are applied even if neither variable has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit; it is included in masks 0x5, 0x6 and 0x7, so it
                // runs every block.
                mDirtyFlags = 0x4L;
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
        // Id 25 sets the product and id 14 sets the rent mode; any other id returns false, and a
        // value of the wrong type fails its cast.
        if (25 == variableId) {
            setProduct((ProductModel) variable);
        }
        else if (14 == variableId) {
            setIsRent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the product sets bit 0x1, which reruns the text, picture and coin-visibility blocks
     * but not the rent-mode text.
     */
    public void setProduct(@Nullable ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public ProductModel getProduct() {
        return mProduct;
    }

    /**
     * A null value is unboxed to false in executeBindings, so null shows the buy layout.
     */
    public void setIsRent(@Nullable Boolean IsRent) {
        this.mIsRent = IsRent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsRent() {
        return mIsRent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at a default (0, 0.0, null or false); a block skipped for
        // this pass leaves its default, but the matching write is skipped too.
        ProductModel product = mProduct;
        Boolean isRentValue = mIsRent;
        int productStock = 0;
        int productOnlineQinCoin = 0;
        double productOnlineDepositPrice = 0.0;
        double productOnlineRentPrice = 0.0;
        double productOnlineTotalPrice = 0.0;
        PicModel productPicUrl = null;
        PicModel[] productPicUrlList = null;
        PicModel productPicUrlListValue = null;
        boolean productPicUrlNull = false;
        boolean productPicUrlListNotNull = false;
        boolean usePicUrlList = false;
        boolean isRent = false;
        boolean notRent = false;
        boolean productHasQinCoin = false;
        String rentPriceText = null;
        String depositText = null;
        String totalPriceText = null;
        String stockText = null;
        String qinCoinText = null;
        String countLabelText = null;
        String productPicUrlListValuePicUrl = null;
        String productPicUrlPicUrl = null;
        String picViewImageUri = null;
        int rentVisibility = 0;
        int buyVisibility = 0;
        int qinCoinVisibility = 0;

        // Product changed or full rebind; with a null product every number stays 0, so the texts
        // show 0 or 0.0 rather than being left empty.
        if ((dirtyFlags & 0x5L) != 0) {

                if (product != null) {
                    // read product.stock
                    productStock = product.getStock();
                    // read product.onlineQinCoin
                    productOnlineQinCoin = product.getOnlineQinCoin();
                    // read product.picUrl
                    productPicUrl = product.getPicUrl();
                    // read product.onlineDepositPrice
                    productOnlineDepositPrice = product.getOnlineDepositPrice();
                    // read product.onlineRentPrice
                    productOnlineRentPrice = product.getOnlineRentPrice();
                    // read product.onlineTotalPrice
                    productOnlineTotalPrice = product.getOnlineTotalPrice();
                }

                // Stock text is the store label, the count and the unit label; a stock of 5 gives
                // the store label, 5, then the unit label.
                stockText = stockView.getResources().getString(R.string.store) + productStock
                        + stockView.getResources().getString(R.string.piano_unit);
                qinCoinText = productOnlineQinCoin + qinCoin.getResources().getString(R.string.piano_currency);

                // read product.picUrl == null
                productPicUrlNull = productPicUrl == null;
                // A missing main picture sets bit 0x10000 so the picture list is read below; with
                // a main picture the list is never read.
                if (productPicUrlNull) {
                        dirtyFlags |= 0x10000L;
                }

                // Deposit text is the deposit label, the currency mark and the double's string
                // form, so a deposit of 500 shows 500.0.
                depositText = depositView.getResources().getString(R.string.deposit)
                        + depositView.getResources().getString(R.string.rmb_mark) + productOnlineDepositPrice;
                // Rent text is the rent label, the currency mark, the amount and the per-month
                // label, e.g. a rent of 99.5 shows the rent label, the mark, 99.5, then the
                // per-month label.
                rentPriceText = rentPriceView.getResources().getString(R.string.rent)
                        + rentPriceView.getResources().getString(R.string.rmb_mark) + productOnlineRentPrice
                        + rentPriceView.getResources().getString(R.string.per_month);
                totalPriceText = totalPriceLabelView.getResources().getString(R.string.rmb_mark) + productOnlineTotalPrice;
        }
        // Runs on any bit, because the coin visibility below depends on the rent mode and on the
        // product.
        if ((dirtyFlags & 0x7L) != 0) {

                // read isRent
                isRent = ViewDataBinding.safeUnbox(isRentValue);
                // Only the rent mode (or a full rebind) changes the count label and the rent or
                // buy visibility, so a product change alone skips this.
                if ((dirtyFlags & 0x6L) != 0) {
                    countLabelText = isRent
                            ? countLabelView.getResources().getString(R.string.rent_count)
                            : countLabelView.getResources().getString(R.string.buy_count);
                    buyVisibility = isRent ? View.GONE : View.VISIBLE;
                    // Renting shows the rent price and deposit views and removes the total price
                    // and unit views; buying does the reverse, and GONE frees the space.
                    rentVisibility = isRent ? View.VISIBLE : View.GONE;
                }

                // Bit 0x10 asks for the coin check below only in buy mode; in rent mode
                // productHasQinCoin stays false.
                notRent = !isRent;
                if (notRent) {
                        dirtyFlags |= 0x10L;
                }
        }

        // Reads the coin count again because the product block is skipped when only the rent mode
        // changed, and the value would otherwise still be 0.
        if ((dirtyFlags & 0x10L) != 0) {
            if (product != null) {
                // read product.onlineQinCoin
                productOnlineQinCoin = product.getOnlineQinCoin();
            }

            // read product.onlineQinCoin > 0
            productHasQinCoin = productOnlineQinCoin > 0;
        }
        // Reached only when the main picture is null; it records whether a fallback list exists.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (product != null) {
                // read product.picUrlList
                productPicUrlList = product.getPicUrlList();
            }

            // read product.picUrlList != null
            productPicUrlListNotNull = productPicUrlList != null;
        }

        // Uses INVISIBLE rather than GONE, so the coin views keep their space; renting, or buying
        // with 0 or fewer coins, hides them.
        if ((dirtyFlags & 0x7L) != 0) {
            // qin coins are shown only when buying a product that has any
            qinCoinVisibility = (notRent && productHasQinCoin) ? View.VISIBLE : View.INVISIBLE;
        }
        // A product with no main picture and a list uses the list (bit 0x40); every other case,
        // including both being null, takes the main-picture branch (bit 0x20).
        if ((dirtyFlags & 0x5L) != 0) {
            // without a main picture, fall back to the first picture of the list
            usePicUrlList = productPicUrlNull && productPicUrlListNotNull;
            if (usePicUrlList) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // Takes the first list entry; getFromArray yields null for an empty array, which leaves
        // the URL null instead of throwing.
        if ((dirtyFlags & 0x40L) != 0) {

                    if (product != null) {
                        // read product.picUrlList
                        productPicUrlList = product.getPicUrlList();
                    }

                    if (productPicUrlList != null) {
                        // read product.picUrlList[0]
                        productPicUrlListValue = getFromArray(productPicUrlList, 0);
                    }

                    if (productPicUrlListValue != null) {
                        // read product.picUrlList[0].picUrl
                        productPicUrlListValuePicUrl = productPicUrlListValue.getPicUrl();
                    }
        }
        // A null main picture leaves the URL null, so the image is set with null, e.g. a product
        // with neither a main picture nor a list.
        if ((dirtyFlags & 0x20L) != 0) {
            if (productPicUrl != null) {
                // read product.picUrl.picUrl
                productPicUrlPicUrl = productPicUrl.getPicUrl();
            }
        }
        // Chooses between the two URLs computed above; only one of them was read in this pass.
        if ((dirtyFlags & 0x5L) != 0) {
            picViewImageUri = usePicUrlList ? productPicUrlListValuePicUrl : productPicUrlPicUrl;
        }

        // Writes the product-dependent texts and the picture only when the product changed or on a
        // full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentPriceView, rentPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.depositView, depositText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceLabelView, totalPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockView, stockText);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.picView, picViewImageUri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qinCoin, qinCoinText);
        }
        // Applies the rent-mode visibilities and the count label, which were computed only under
        // mask 0x6.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rentPriceView.setVisibility(rentVisibility);
            this.depositView.setVisibility(rentVisibility);
            this.totalPriceLabelView.setVisibility(buyVisibility);
            this.unitView.setVisibility(buyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countLabelView, countLabelText);
        }
        // The coin views are updated on any change, since both the rent mode and the coin count
        // feed their visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            this.qinCoinLabelView.setVisibility(qinCoinVisibility);
            this.qinCoin.setVisibility(qinCoinVisibility);
        }
    }
    @NonNull
    public static DialogBuyProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBuyProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the dialog layout, attaches it to root only when attachToRoot
        // is true, and builds this binding with the given component.
        return android.databinding.DataBindingUtil.<DialogBuyProductBinding>inflate(inflater, com.tortatia.android.R.layout.dialog_buy_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogBuyProductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBuyProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind so that the layout tag is checked.
        return bind(inflater.inflate(com.tortatia.android.R.layout.dialog_buy_product, null, false), bindingComponent);
    }
    @NonNull
    public static DialogBuyProductBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBuyProductBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected before any cast, with the tag
        // included in the exception message.
        if (!"layout/dialog_buy_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBuyProductBinding(bindingComponent, view);
    }
}
