/*
 * Binds a product and a rent-or-buy switch to a purchase dialog's views: the setters store the
 * value, set a dirty bit and ask for a rebind, and executeBindings later turns the dirty bits into
 * view updates. Bit 0x1 marks the product, 0x2 the rent switch and 0x4 a full refresh, and every
 * mask tested in executeBindings includes 0x4. executeBindings works in stages, adding derived
 * bits to its local copy of the flags so later stages read only what earlier choices need.
 * Examples are the picture-list fallback and the buy-only coin price.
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

public class DialogBuyProductBindingXlargeImpl extends DialogBuyProductBinding  {

    /**
     * sViewsWithIds sends views found by id to slots 10–14 of the array mapBindings fills, and the
     * null sIncludes means no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub, 10);
        sViewsWithIds.put(R.id.count, 11);
        sViewsWithIds.put(R.id.add, 12);
        sViewsWithIds.put(R.id.left_view, 13);
        sViewsWithIds.put(R.id.right_view, 14);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final AutoRelativeLayout rootLayout;
    /**
     * Slots 1–9 hold views found by their binding tags rather than by id, and the constructor
     * keeps their references here.
     */
    private final TextView rentPriceView;
    private final TextView depositPriceView;
    private final TextView totalPriceView;
    private final TextView stockView;
    private final TextView buyLabelView;
    private final TextView countView;
    private final TextView priceLabelView;
    private final CommonBaseImageView picView;

    public DialogBuyProductBindingXlargeImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root into a 15-slot array, and the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogBuyProductBindingXlargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the five id-mapped views plus slot 8, and the views it holds are
        // later reached through its fields, such as qinCoin.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[14]
            , (ImageView) bindings[10]
            );
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        // The tag only served to locate the view while mapping, so it is cleared once the
        // reference is stored.
        this.rootLayout.setTag(null);
        this.rentPriceView = (TextView) bindings[1];
        this.rentPriceView.setTag(null);
        this.depositPriceView = (TextView) bindings[2];
        this.depositPriceView.setTag(null);
        this.totalPriceView = (TextView) bindings[3];
        this.totalPriceView.setTag(null);
        this.stockView = (TextView) bindings[4];
        this.stockView.setTag(null);
        this.buyLabelView = (TextView) bindings[5];
        this.buyLabelView.setTag(null);
        this.countView = (TextView) bindings[6];
        this.countView.setTag(null);
        this.priceLabelView = (TextView) bindings[7];
        this.priceLabelView.setTag(null);
        this.picView = (CommonBaseImageView) bindings[9];
        this.picView.setTag(null);
        this.qinCoin.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x4 alone already satisfies every mask in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 25 :
                setProduct((ProductModel) variable);
                break;
            case 14 :
                setIsRent((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setProduct(ProductModel Product) {
        // The field is written before the bit is set, so a pass that sees 0x1 also sees the new
        // product.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // Goes through the superclass, which coalesces repeated requests into one pending
        // executeBindings pass.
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
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called mid-bind sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductModel product = mProduct;
        Boolean isRent = mIsRent;
        int productStock = 0;
        int productOnlineQinCoin = 0;
        PicModel productPicUrl = null;
        double productOnlineDepositPrice = 0.0;
        double productOnlineRentPrice = 0.0;
        double productOnlineTotalPrice = 0.0;
        PicModel[] productPicUrlList = null;
        PicModel productPicUrlList0 = null;
        String productPicUrlList0PicUrl = null;
        String productPicUrlPicUrl = null;
        String picUrl = null;
        boolean productPicUrlNull = false;
        boolean productPicUrlListNotNull = false;
        boolean usePicUrlList = false;
        boolean productOnlineQinCoinInt0 = false;
        boolean notRent = false;
        String rentPriceText = null;
        String depositPriceText = null;
        String totalPriceText = null;
        String stockText = null;
        String qinCoinText = null;
        String countLabelText = null;
        int isRentViewVISIBLEViewGONE = 0;
        int isRentViewGONEViewVISIBLE = 0;
        int qinCoinViewVISIBLEViewINVISIBLE = 0;

        // Runs for a product change or a full refresh. With a null product the numbers stay 0, so
        // the stock text reads the store label, then "0", then the unit, and the prices print as
        // "0.0".
        if ((dirtyFlags & 0x5L) != 0) {

                if (product != null) {
                    productStock = product.getStock();
                    productOnlineQinCoin = product.getOnlineQinCoin();
                    productPicUrl = product.getPicUrl();
                    productOnlineDepositPrice = product.getOnlineDepositPrice();
                    productOnlineRentPrice = product.getOnlineRentPrice();
                    productOnlineTotalPrice = product.getOnlineTotalPrice();
                }

                // read (@string/store) + (product.stock) + (@string/piano_unit)
                stockText = stockView.getResources().getString(R.string.store) + productStock
                    + stockView.getResources().getString(R.string.piano_unit);
                // read (product.onlineQinCoin) + (@string/piano_currency)
                qinCoinText = productOnlineQinCoin + qinCoin.getResources().getString(R.string.piano_currency);
                // read (product.picUrl) == null
                productPicUrlNull = productPicUrl == null;
                // read (@string/deposit) + (@string/rmb_mark) + (product.onlineDepositPrice)
                depositPriceText = depositPriceView.getResources().getString(R.string.deposit)
                    + depositPriceView.getResources().getString(R.string.rmb_mark) + productOnlineDepositPrice;
                // read (@string/deposit) + (@string/rmb_mark) + (product.onlineRentPrice) + (@string/per_month)
                rentPriceText = rentPriceView.getResources().getString(R.string.deposit)
                    + rentPriceView.getResources().getString(R.string.rmb_mark) + productOnlineRentPrice
                    + rentPriceView.getResources().getString(R.string.per_month);
                // read (@string/rmb_mark) + (product.onlineTotalPrice)
                totalPriceText = totalPriceView.getResources().getString(R.string.rmb_mark) + productOnlineTotalPrice;
            // 0x10000 records a missing main picture, so the picture list is read below, and
            // 0x8000 records the main-picture path.
            if((dirtyFlags & 0x5L) != 0) {
                if(productPicUrlNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null isRent into false, so an unset switch behaves as buy
                // mode.
                boolean isRentValue = DynamicUtil.safeUnbox(isRent);
            // 0x6 covers a switch change or a full refresh, and the bits set here mirror the
            // branch taken for the visibility choices below.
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
                // read (isRent) ? (@string/rent_count) : (@string/buy_count)
                countLabelText = ((isRentValue) ? (countView.getResources().getString(R.string.rent_count)) : (countView.getResources().getString(R.string.buy_count)));
                isRentViewGONEViewVISIBLE = ((isRentValue) ? (View.GONE) : (View.VISIBLE));
                isRentViewVISIBLEViewGONE = ((isRentValue) ? (View.VISIBLE) : (View.GONE));
            }
                notRent = !isRentValue;
            // Buy mode sets 0x10, which makes the next stage read the coin price, and rent mode
            // sets 0x8.
            if((dirtyFlags & 0x7L) != 0) {
                if(notRent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Reads values only when a derived bit from the earlier stages asks for them.
        if ((dirtyFlags & 0x10010L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                if (product != null) {
                    // This is read again because when only isRent changed, the first block was
                    // skipped and productOnlineQinCoin is still 0.
                    productOnlineQinCoin = product.getOnlineQinCoin();
                }
                // read (product.onlineQinCoin) > (0)
                productOnlineQinCoinInt0 = productOnlineQinCoin > 0;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (product != null) {
                    // The list is fetched only when the main picture is null, since it is used
                    // only as a fallback.
                    productPicUrlList = product.getPicUrlList();
                }
                // read (product.picUrlList) != null
                productPicUrlListNotNull = productPicUrlList != null;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // qin coin is shown only when buying a product that has a qin coin price
                boolean showQinCoin = ((notRent) ? (productOnlineQinCoinInt0) : (false));
            // 0x100 and 0x80 record which visibility was chosen, and only the local copy of the
            // flags is changed.
            if((dirtyFlags & 0x7L) != 0) {
                if(showQinCoin) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // INVISIBLE rather than GONE keeps the space of the label and coin price, so the
                // layout does not shift when switching modes.
                qinCoinViewVISIBLEViewINVISIBLE = ((showQinCoin) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // without a main picture, fall back to the first picture of the list
                usePicUrlList = ((productPicUrlNull) ? (productPicUrlListNotNull) : (false));
            // 0x40 selects the list's first picture and 0x20 the main picture, and the two stages
            // below run on these bits.
            if((dirtyFlags & 0x5L) != 0) {
                if(usePicUrlList) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
                if (product != null) {
                    productPicUrlList = product.getPicUrlList();
                }
                if (productPicUrlList != null) {
                    // getFromArray yields null for an index outside the array, so an empty list
                    // leaves the URL null.
                    productPicUrlList0 = getFromArray(productPicUrlList, 0);
                }
                if (productPicUrlList0 != null) {
                    productPicUrlList0PicUrl = productPicUrlList0.getPicUrl();
                }
        }
        // The null check is needed because 0x20 is also set when the main picture and the list are
        // both null.
        if ((dirtyFlags & 0x20L) != 0 && productPicUrl != null) {
                productPicUrlPicUrl = productPicUrl.getPicUrl();
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // For example, a product with no main picture and a list whose first entry has a
                // URL shows that URL, while one with neither shows null.
                picUrl = ((usePicUrlList) ? (productPicUrlList0PicUrl) : (productPicUrlPicUrl));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Texts and the picture are written only when the product or a full refresh is dirty.
            TextViewBindingAdapter.setText(this.rentPriceView, rentPriceText);
            TextViewBindingAdapter.setText(this.depositPriceView, depositPriceText);
            TextViewBindingAdapter.setText(this.totalPriceView, totalPriceText);
            TextViewBindingAdapter.setText(this.stockView, stockText);
            DataBindingUtils.setImageUri(this.picView, picUrl);
            TextViewBindingAdapter.setText(this.qinCoin, qinCoinText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // In rent mode the rent and deposit prices show and the total price and buy label are
            // gone, and buy mode reverses this.
            this.rentPriceView.setVisibility(isRentViewVISIBLEViewGONE);
            this.depositPriceView.setVisibility(isRentViewVISIBLEViewGONE);
            this.totalPriceView.setVisibility(isRentViewGONEViewVISIBLE);
            this.buyLabelView.setVisibility(isRentViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.countView, countLabelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses 0x7 because the coin visibility depends on both the product's coin price and
            // the rent switch.
            this.priceLabelView.setVisibility(qinCoinViewVISIBLEViewINVISIBLE);
            this.qinCoin.setVisibility(qinCoinViewVISIBLEViewINVISIBLE);
        }
    }
}
