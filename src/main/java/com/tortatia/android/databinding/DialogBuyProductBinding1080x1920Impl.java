/*
 * Fills a product purchase dialog from a ProductModel and an isRent Boolean. It shows rent or
 * total prices, deposit, stock, the online coin amount, and an image. setProduct sets dirty bit
 * 0x1 and setIsRent sets 0x2, while invalidateAll sets 0x4. executeBindings takes and clears these
 * bits under the lock, then adds higher bits to its local copy to record which branch each
 * condition took, so later blocks only read the values those branches need. Product-driven text
 * and the image update on masks containing 0x1. Rent-driven visibility and labels update on 0x2.
 * The coin visibility depends on both.
 */
package com.tortatia.android.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class DialogBuyProductBinding1080x1920Impl extends DialogBuyProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10–14 hold views that are only handed to the parent class; slots 0–9 hold the root
        // and the views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub, 10);
        sViewsWithIds.put(R.id.count, 11);
        sViewsWithIds.put(R.id.add, 12);
        sViewsWithIds.put(R.id.left_view, 13);
        sViewsWithIds.put(R.id.right_view, 14);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView9;

    public DialogBuyProductBinding1080x1920Impl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogBuyProductBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.qinCoin.setTag(null);
        setRootTag(root);
        // Starts a full bind, so every view is filled before either setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value; bit 0x4 is inside every mask tested
                // (0x5, 0x6, 0x7), so each block runs.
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
        switch(variableId) {
            // Ids 25 and 14 match the ids the two setters notify; any other id returns false,
            // meaning the variable was not taken.
            case 25 :
                setProduct((com.tortatia.android.model.ProductModel) variable);
                break;
            case 14 :
                setIsRent((java.lang.Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.tortatia.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsRent(@Nullable java.lang.Boolean IsRent) {
        this.mIsRent = IsRent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
            // Clearing inside the lock means a setter call made while the views are being written
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        int productStock = 0;
        com.tortatia.android.model.ProductModel product = mProduct;
        java.lang.String imageUrl = null;
        int productOnlineQinCoin = 0;
        java.lang.String mboundView2AndroidStringDepositMboundView2AndroidStringRmbMarkProductOnlineDepositPrice = null;
        com.tortatia.android.model.PicModel productPicUrl = null;
        java.lang.String mboundView1AndroidStringDepositMboundView1AndroidStringRmbMarkProductOnlineRentPriceMboundView1AndroidStringPerMonth = null;
        java.lang.Boolean isRent = mIsRent;
        com.tortatia.android.model.PicModel[] productPicUrlList = null;
        boolean productPicUrlNull = false;
        java.lang.String productPicUrlPicUrl = null;
        double productOnlineDepositPrice = 0;
        com.tortatia.android.model.PicModel productPicUrlList0 = null;
        double productOnlineRentPrice = 0;
        int mboundView1AndroidBooleanTrue8MboundView1AndroidBooleanFalse0 = 0;
        java.lang.String mboundView3AndroidStringRmbMarkProductOnlineTotalPrice = null;
        boolean isRent1 = false;
        java.lang.String mboundView6AndroidBooleanTrueStringRentCountStringBuyCount = null;
        double productOnlineTotalPrice = 0;
        int mboundView3AndroidBooleanTrue8ViewVISIBLE0 = 0;
        boolean productPicUrlListNotNull = false;
        boolean notRent = false;
        java.lang.String mboundView4AndroidStringStoreProductStockMboundView4AndroidStringPianoUnit = null;
        java.lang.String qinCoinAndroidStringPianoCurrency = null;
        boolean productOnlineQinCoin1 = false;
        boolean productPicUrlNullAndListNotNull = false;
        int mboundView7AndroidBooleanTrue4ViewVISIBLE0 = 0;
        java.lang.String productPicUrlList0PicUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null product leaves stock, coin and prices at 0, so the texts read as zero
                // amounts and productPicUrl stays null.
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


                // read @{@string/store}product.stock
                java.lang.String mboundView4AndroidStringStoreProductStock = mboundView4.getResources().getString(R.string.store) + productStock;
                // read product.onlineQinCoin@{@string/piano_currency}
                qinCoinAndroidStringPianoCurrency = productOnlineQinCoin + qinCoin.getResources().getString(R.string.piano_currency);
                // read product.picUrl == null
                productPicUrlNull = productPicUrl == null;
                // read @{@string/deposit}@{@string/rmb_mark}product.onlineDepositPrice
                mboundView2AndroidStringDepositMboundView2AndroidStringRmbMarkProductOnlineDepositPrice = mboundView2.getResources().getString(R.string.deposit) + mboundView2.getResources().getString(R.string.rmb_mark) + productOnlineDepositPrice;
                // read @{@string/deposit}@{@string/rmb_mark}product.onlineRentPrice@{@string/per_month}
                mboundView1AndroidStringDepositMboundView1AndroidStringRmbMarkProductOnlineRentPriceMboundView1AndroidStringPerMonth = mboundView1.getResources().getString(R.string.deposit) + mboundView1.getResources().getString(R.string.rmb_mark) + productOnlineRentPrice + mboundView1.getResources().getString(R.string.per_month);
                // read @{@string/rmb_mark}product.onlineTotalPrice
                mboundView3AndroidStringRmbMarkProductOnlineTotalPrice = mboundView3.getResources().getString(R.string.rmb_mark) + productOnlineTotalPrice;
            if ((dirtyFlags & 0x5L) != 0) {
                // Records which image branch applies: 0x10000 means picUrl is null, so the picture
                // list must be read below.
                if (productPicUrlNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read @{@string/store}product.stock@{@string/piano_unit}
                mboundView4AndroidStringStoreProductStockMboundView4AndroidStringPianoUnit = mboundView4AndroidStringStoreProductStock + mboundView4.getResources().getString(R.string.piano_unit);

        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (isRent != null) {
                    // read safeUnbox(isRent)
                    isRent1 = DynamicUtil.safeUnbox(isRent);
                }
            // Bits 0x200–0x4000 record the rent branch for the local copy; only the 0x6 mask
            // guards the statements that use it here.
            if((dirtyFlags & 0x6L) != 0) {
                if(isRent1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= 0x4000L;
                    }
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                // read isRent ? @{@string/rent_count} : @{@string/buy_count}
                mboundView6AndroidBooleanTrueStringRentCountStringBuyCount = ((isRent1) ? (mboundView6.getResources().getString(R.string.rent_count)) : (mboundView6.getResources().getString(R.string.buy_count)));
                // read isRent ? View.GONE : View.VISIBLE
                mboundView3AndroidBooleanTrue8ViewVISIBLE0 = ((isRent1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isRent ? View.VISIBLE : View.GONE
                mboundView1AndroidBooleanTrue8MboundView1AndroidBooleanFalse0 = ((isRent1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // read !isRent
                notRent = !isRent1;
            // 0x10 marks the not-renting case, which needs the coin amount read below.
            if ((dirtyFlags & 0x7L) != 0) {
                if(notRent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if((dirtyFlags & 0x10010L) != 0) {
            if((dirtyFlags & 0x10L) != 0) {

                    // The coin is read again here because, when only isRent changed, the product
                    // block above was skipped and productOnlineQinCoin would still be 0.
                    if (product != null) {
                        // read product.onlineQinCoin
                        productOnlineQinCoin = product.getOnlineQinCoin();
                    }


                    // read product.onlineQinCoin > 0
                    productOnlineQinCoin1 = productOnlineQinCoin > 0;
            }
            // Reached for a null picUrl, where the list decides whether a fallback image exists.
            if((dirtyFlags & 0x10000L) != 0) {

                    if (product != null) {
                        // read product.picUrlList
                        productPicUrlList = product.getPicUrlList();
                    }


                    // read product.picUrlList != null
                    productPicUrlListNotNull = productPicUrlList != null;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {

                // read !isRent ? product.onlineQinCoin > 0 : false
                boolean qinCoinShown = notRent ? productOnlineQinCoin1 : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(qinCoinShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read !isRent && product.onlineQinCoin > 0 ? View.VISIBLE : View.INVISIBLE
                mboundView7AndroidBooleanTrue4ViewVISIBLE0 = qinCoinShown ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read product.picUrl == null ? product.picUrlList != null : false
                productPicUrlNullAndListNotNull = productPicUrlNull ? productPicUrlListNotNull : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if (productPicUrlNullAndListNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Fallback path: takes the first list entry, and each read is guarded so that a missing
        // list or first entry leaves the URL null.
        if ((dirtyFlags & 0x40L) != 0) {

                if (product != null) {
                    // read product.picUrlList
                    productPicUrlList = product.getPicUrlList();
                }
                if (productPicUrlList != null) {
                    // read product.picUrlList[0]
                    productPicUrlList0 = getFromArray(productPicUrlList, 0);
                }
                if (productPicUrlList0 != null) {
                    // read product.picUrlList[0].picUrl
                    productPicUrlList0PicUrl = productPicUrlList0.getPicUrl();
                }
        }
        // Main path: picUrl is itself a PicModel, so its own picUrl string is the one shown.
        if ((dirtyFlags & 0x20L) != 0 && productPicUrl != null) {
                // read product.picUrl.picUrl
                productPicUrlPicUrl = productPicUrl.getPicUrl();
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // falls back to the first picture of the list when product.picUrl is missing
                imageUrl = productPicUrlNullAndListNotNull ? productPicUrlList0PicUrl : productPicUrlPicUrl;
        }
        // Only product changes reach this block; a change to isRent alone leaves these texts and
        // the image untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringDepositMboundView1AndroidStringRmbMarkProductOnlineRentPriceMboundView1AndroidStringPerMonth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringDepositMboundView2AndroidStringRmbMarkProductOnlineDepositPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringRmbMarkProductOnlineTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringStoreProductStockMboundView4AndroidStringPianoUnit);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView9, imageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qinCoin, qinCoinAndroidStringPianoCurrency);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidBooleanTrue8MboundView1AndroidBooleanFalse0);
            // Both deposit-related views share one value, so they appear and disappear together.
            this.mboundView2.setVisibility(mboundView1AndroidBooleanTrue8MboundView1AndroidBooleanFalse0);
            this.mboundView3.setVisibility(mboundView3AndroidBooleanTrue8ViewVISIBLE0);
            this.mboundView5.setVisibility(mboundView3AndroidBooleanTrue8ViewVISIBLE0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidBooleanTrueStringRentCountStringBuyCount);
        }
        // Runs on any bit, because the coin visibility depends on both the product and isRent.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView7.setVisibility(mboundView7AndroidBooleanTrue4ViewVISIBLE0);
            this.qinCoin.setVisibility(mboundView7AndroidBooleanTrue4ViewVISIBLE0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): isRent
        flag 2 (0x4L): null
    flag mapping end*/
}
