/*
 * Binds a product model and a rent/buy flag onto a purchase dialog layout: prices, stock, a coin
 * price, a count label and an image. The setters store a variable, set one dirty bit (0x1 product,
 * 0x2 isRent) and request a rebind; invalidateAll sets 0x4. executeBindings then reads and clears
 * those bits under the object lock, computes display values, and writes each view group only when
 * its input bits are set. The masks are 0x5 for product-driven views, 0x6 for isRent-driven views
 * and 0x7 for views that need both, so 0x4 reaches all of them.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.PicModel;
import com.tortatia.android.model.ProductModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class DialogBuyProductBindingImpl extends DialogBuyProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array; slots 0 to 9 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub, 10);
        sViewsWithIds.put(R.id.count, 11);
        sViewsWithIds.put(R.id.add, 12);
        sViewsWithIds.put(R.id.left_view, 13);
        sViewsWithIds.put(R.id.right_view, 14);
    }
    /**
     * Starts at all bits set, so any binding pass that runs before invalidateAll treats every
     * input as changed.
     */
    private long mDirtyFlags = -1L;
    // views
    private final AutoRelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final CommonBaseImageView mboundView9;

    public DialogBuyProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 15 sizes the array for slots 0 through 14, the highest slot named in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogBuyProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[14]
            , (ImageView) bindings[10]
            );
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (CommonBaseImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.qinCoin.setTag(null);
        setRootTag(root);
        // Sets the bit that selects every group, so the first executeBindings fills the whole
        // dialog.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x4 alone passes the 0x5, 0x6
                // and 0x7 tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left uncleared by executeBindings counts as a pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters; an id that
        // matches neither branch returns false and leaves the binding unchanged.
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

    @Override
    public void setProduct(ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 selects the price, stock, coin text and image updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // The binding only schedules the pass here; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setIsRent(Boolean IsRent) {
        this.mIsRent = IsRent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable child objects are registered, so field changes inside the product are not
        // seen until setProduct is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags in one locked step, so a setter called during
            // this pass marks its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int productStock = 0;
        ProductModel product = mProduct;
        String imageUrl = null;
        int productOnlineQinCoin = 0;
        String depositPriceText = null;
        PicModel productPicUrlList0 = null;
        int qinCoinVisibility = 0;
        String countLabelText = null;
        int isRentGoneVisible = 0;
        String qinCoinText = null;
        String rentPriceText = null;
        PicModel productPicUrl = null;
        Boolean isRent = mIsRent;
        PicModel[] productPicUrlList = null;
        String stockText = null;
        double productOnlineDepositPrice = 0;
        int isRentVisibleGone = 0;
        String productPicUrlPicUrl = null;
        boolean useFirstListPic = false;
        boolean notRent = false;
        boolean productPicUrlNull = false;
        boolean productOnlineQinCoinPositive = false;
        String productPicUrlList0PicUrl = null;
        double productOnlineRentPrice = 0;
        double productOnlineTotalPrice = 0;
        boolean productPicUrlListNotNull = false;
        String totalPriceText = null;

        // Runs when the product changed or everything was invalidated; with a null product, the
        // numbers stay 0 and the price strings show zeros.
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

                // Numbers are appended with plain concatenation, so stock 3 gives the store label
                // followed by "3", and a double price of 200 appears as "200.0".
                String storeStockText = (mboundView4.getResources().getString(R.string.store)) + productStock;
                qinCoinText = productOnlineQinCoin + (qinCoin.getResources().getString(R.string.piano_currency));
                // read product.picUrl == null
                productPicUrlNull = productPicUrl == null;
                depositPriceText = (mboundView2.getResources().getString(R.string.deposit))
                    + (mboundView2.getResources().getString(R.string.rmb_mark))
                    + productOnlineDepositPrice;
                String rentPricePrefix = (mboundView1.getResources().getString(R.string.rent))
                    + (mboundView1.getResources().getString(R.string.rmb_mark))
                    + productOnlineRentPrice;
                totalPriceText = (mboundView3.getResources().getString(R.string.rmb_mark))
                    + productOnlineTotalPrice;

            // Records whether picUrl is null (0x10000) or present (0x8000); the 0x10000 bit later
            // causes picUrlList to be read.
            if((dirtyFlags & 0x5L) != 0) {
                if(productPicUrlNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                stockText = storeStockText + (mboundView4.getResources().getString(R.string.piano_unit));
                rentPriceText = rentPricePrefix + (mboundView1.getResources().getString(R.string.per_month));
        }

        // Runs for any change, because the coin visibility depends on both isRent and the product.
        if ((dirtyFlags & 0x7L) != 0) {

                // read isRent.booleanValue()
                boolean isRentValue = DynamicUtil.safeUnbox(isRent);
                // Only the 0x6 case recomputes the label and the rent/buy visibilities; a null
                // isRent unboxes to false and shows the buy layout.
                if((dirtyFlags & 0x6L) != 0) {
                    if(isRentValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

            if((dirtyFlags & 0x6L) != 0) {
                // read isRent.booleanValue() ? @string/rent_count : @string/buy_count
                countLabelText = isRentValue
                        ? mboundView6.getResources().getString(R.string.rent_count)
                        : mboundView6.getResources().getString(R.string.buy_count);
                // read isRent.booleanValue() ? View.GONE : View.VISIBLE
                isRentGoneVisible = isRentValue ? View.GONE : View.VISIBLE;
                // read isRent.booleanValue() ? View.VISIBLE : View.GONE
                isRentVisibleGone = isRentValue ? View.VISIBLE : View.GONE;
            }

                // read !isRent.booleanValue()
                notRent = !isRentValue;
            // Bit 0x10 marks "not renting", which is the only case where the coin amount matters.
            if((dirtyFlags & 0x7L) != 0) {
                if(notRent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Fills values that the product block may have skipped; for example, when only isRent
        // changed, onlineQinCoin was not read above.
        if ((dirtyFlags & 0x10010L) != 0) {

            if((dirtyFlags & 0x10L) != 0) {
                // Re-reads the coin amount so that a pass triggered only by isRent still compares
                // the product's current value with 0.
                if(product != null) {
                    // read product.onlineQinCoin
                    productOnlineQinCoin = product.getOnlineQinCoin();
                }
                // read product.onlineQinCoin > 0
                productOnlineQinCoinPositive = productOnlineQinCoin > 0;
            }
            // Only reached when picUrl was null, so the list is read just when it might be needed.
            if((dirtyFlags & 0x10000L) != 0) {
                if(product != null) {
                    // read product.picUrlList
                    productPicUrlList = product.getPicUrlList();
                }
                    // read product.picUrlList != null
                    productPicUrlListNotNull = productPicUrlList != null;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // read !isRent && product.onlineQinCoin > 0
                boolean showQinCoin = notRent ? productOnlineQinCoinPositive : false;
            // Bits 0x100 and 0x80 mark whether the coin row is shown.
            if((dirtyFlags & 0x7L) != 0) {
                if(showQinCoin) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // A hidden coin row uses INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                qinCoinVisibility = showQinCoin ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // use the first picture of the list only when product.picUrl is missing
                useFirstListPic = productPicUrlNull ? productPicUrlListNotNull : false;
            // Bit 0x40 selects the list image and 0x20 selects picUrl; with picUrl null and no
            // list, 0x20 is chosen and the image URL ends up null.
            if((dirtyFlags & 0x5L) != 0) {
                if(useFirstListPic) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // getFromArray returns null for an empty array, so an empty picUrlList yields a null image
        // URL instead of an index error.
        if ((dirtyFlags & 0x40L) != 0) {
                if(product != null) {
                    // read product.picUrlList
                    productPicUrlList = product.getPicUrlList();
                }
                if(productPicUrlList != null) {
                    // read product.picUrlList[0]
                    productPicUrlList0 = getFromArray(productPicUrlList, 0);
                }
                if(productPicUrlList0 != null) {
                    // read product.picUrlList[0].picUrl
                    productPicUrlList0PicUrl = productPicUrlList0.getPicUrl();
                }
        }

        // Guarded by the null check because 0x20 is also chosen when picUrl is null.
        if ((dirtyFlags & 0x20L) != 0 && productPicUrl != null) {
                // read product.picUrl.picUrl
                productPicUrlPicUrl = productPicUrl.getPicUrl();
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // For example, picUrl null and a list whose first entry has picUrl "a.jpg" gives
                // "a.jpg"; otherwise the product picUrl's own URL is used.
                imageUrl = useFirstListPic ? productPicUrlList0PicUrl : productPicUrlPicUrl;
        }

        // The product-driven texts and the image are written only when a product bit or the
        // full-invalidate bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rentPriceText);
            TextViewBindingAdapter.setText(this.mboundView2, depositPriceText);
            TextViewBindingAdapter.setText(this.mboundView3, totalPriceText);
            TextViewBindingAdapter.setText(this.mboundView4, stockText);
            DataBindingUtils.setImageUri(this.mboundView9, imageUrl);
            TextViewBindingAdapter.setText(this.qinCoin, qinCoinText);
        }
        // Rent mode shows views 1 and 2, the rent and deposit prices, and hides views 3 and 5; buy
        // mode does the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(isRentVisibleGone);
            this.mboundView2.setVisibility(isRentVisibleGone);
            this.mboundView3.setVisibility(isRentGoneVisible);
            this.mboundView5.setVisibility(isRentGoneVisible);
            TextViewBindingAdapter.setText(this.mboundView6, countLabelText);
        }
        // Both coin views share one visibility, so the label and the amount appear or disappear
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView7.setVisibility(qinCoinVisibility);
            this.qinCoin.setVisibility(qinCoinVisibility);
        }
    }
}
