/*
 * Binds a ProductModel onto one product list item: picture, name, discount label and several price
 * rows whose visibility depends on sale type and coin count. setProduct or setVariable stores the
 * model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the mask under the lock and, when either bit is present,
 * recomputes and writes every bound view in a single pass. Price texts are the rmb_mark string
 * joined to Java's default double text. The coin row's visibility is decided in two steps, through
 * a local bit 0x400 that is set only when the sale type is not 2.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.PicModel;
import com.tortatia.android.model.ProductModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ItemProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * textView7 is located by its view id and placed at index 12; it is the one mapped view the
     * constructor does not setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView7, 12);
    }
    @NonNull
    private final AutoRelativeLayout mboundView0;
    @NonNull
    private final SquareImageView mboundView1;
    @NonNull
    private final AutoLinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final AutoRelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final AutoLinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final AutoLinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView originPrice;
    @NonNull
    public final TextView textView7;
    @Nullable
    private ProductModel mProduct;
    /**
     * Starts with all bits set and is reset to 2 by invalidateAll in the constructor, so the first
     * pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public ItemProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 13 slots, indexes 0 through 12; slot 12 is filled from the sViewsWithIds
        // entry for textView7.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SquareImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AutoLinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (AutoRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AutoLinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (AutoLinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.originPrice = (TextView) bindings[7];
        this.originPrice.setTag(null);
        this.textView7 = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 & 0x3 is nonzero, so the next executeBindings runs its full recompute.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 25 is handled; any other id returns false.
        if (25 == variableId) {
            setProduct((ProductModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    /**
     * Stores the model, marks bit 0x1, notifies property 25 and requests a rebind; a null product
     * is accepted.
     */
    public void setProduct(@Nullable ProductModel product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public ProductModel getProduct() {
        return mProduct;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-then-clear under the lock means a setProduct during this pass sets fresh bits
            // and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductModel productModel = mProduct;
        String productPicUrl = null;
        String productName = null;
        String productLocalShowDiscount = null;
        String originPriceText = null;
        String mboundView6Text = null;
        String mboundView9Text = null;
        String mboundView11Text = null;
        int productOnlineQinCoin = 0;
        boolean saleTypeIs2 = false;
        int mboundView2Visibility = 0;
        int mboundView5Visibility = 0;
        int mboundView8Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            PicModel productPic = null;
            double productOnlineRentPrice = 0;
            double productOnlineOrigPrice = 0;
            double productOnlineTotalPrice = 0;
            double productOnlineQinMoney = 0;
            int productSaleType = 0;
            boolean productLocalShouldShowDiscount = false;
            // A null product leaves defaults: null strings, prices 0.0, saleType 0, coins 0 and no
            // discount, which shows both price rows and hides the discount and coin rows.
            if (productModel != null) {
                // read product.name
                productName = productModel.getName();
                // read product.local_show_discount
                productLocalShowDiscount = productModel.getLocal_show_discount();
                // read product.onlineQinCoin
                productOnlineQinCoin = productModel.getOnlineQinCoin();
                // read product.picUrl
                productPic = productModel.getPicUrl();
                // read product.onlineOrigPrice
                productOnlineOrigPrice = productModel.getOnlineOrigPrice();
                // read product.local_should_show_discount
                productLocalShouldShowDiscount = productModel.isLocal_should_show_discount();
                // read product.saleType
                productSaleType = productModel.getSaleType();
                // read product.onlineRentPrice
                productOnlineRentPrice = productModel.getOnlineRentPrice();
                // read product.onlineTotalPrice
                productOnlineTotalPrice = productModel.getOnlineTotalPrice();
                // read product.onlineQinMoney
                productOnlineQinMoney = productModel.getOnlineQinMoney();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productLocalShouldShowDiscount) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The picture is a nested model; when it is null the URL stays null and is still
            // passed to setImageUri.
            if (productPic != null) {
                // read product.picUrl.picUrl
                productPicUrl = productPic.getPicUrl();
            }
            // read @string/rmb_mark + product.onlineOrigPrice
            originPriceText = originPrice.getResources().getString(R.string.rmb_mark) + productOnlineOrigPrice;
            // read product.local_should_show_discount ? View.VISIBLE : View.GONE
            mboundView2Visibility = productLocalShouldShowDiscount ? View.VISIBLE : View.GONE;
            // read product.saleType == 2
            saleTypeIs2 = productSaleType == 2;
            // read product.saleType == 1
            boolean saleTypeIs1 = productSaleType == 1;
            // read @string/rmb_mark + product.onlineRentPrice
            String rentPriceText = mboundView9.getResources().getString(R.string.rmb_mark) + productOnlineRentPrice;
            // read @string/rmb_mark + product.onlineTotalPrice
            mboundView6Text = mboundView6.getResources().getString(R.string.rmb_mark) + productOnlineTotalPrice;
            // read @string/rmb_mark + product.onlineQinMoney
            String qinMoneyText = mboundView11.getResources().getString(R.string.rmb_mark) + productOnlineQinMoney;
            // Only the local copy changes; bit 0x400 is what later gates the coin-count check.
            if ((dirtyFlags & 0x3L) != 0) {
                if (saleTypeIs2) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (saleTypeIs1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read product.saleType == 2 ? View.GONE : View.VISIBLE
            mboundView5Visibility = saleTypeIs2 ? View.GONE : View.VISIBLE;
            // read product.saleType == 1 ? View.GONE : View.VISIBLE
            mboundView8Visibility = saleTypeIs1 ? View.GONE : View.VISIBLE;
            // read @string/rmb_mark + product.onlineRentPrice + @string/per_month
            mboundView9Text = rentPriceText + mboundView9.getResources().getString(R.string.per_month);
            // read @string/rmb_mark + product.onlineQinMoney + "+" + product.onlineQinCoin
            mboundView11Text = qinMoneyText + "+" + productOnlineQinCoin;
        }
        // The default 0 is never shown for sale type 2, because the outer choice below then forces
        // GONE.
        int qinCoinVisibility = 0;
        // Bit 0x400 is present only after a recompute where saleType is not 2, so the coin count
        // is examined only in that case.
        if ((dirtyFlags & 0x400L) != 0) {
            // read product.onlineQinCoin > 0
            boolean hasQinCoin = productOnlineQinCoin > 0;
            if ((dirtyFlags & 0x400L) != 0) {
                if (hasQinCoin) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE
            qinCoinVisibility = hasQinCoin ? View.VISIBLE : View.GONE;
        }
        // read product.saleType == 2 ? View.GONE : (product.onlineQinCoin > 0 ? View.VISIBLE : View.GONE)
        int mboundView10Visibility = ((dirtyFlags & 0x3L) != 0) ? (saleTypeIs2 ? View.GONE : qinCoinVisibility) : 0;
        // Every bound view is written on any change, since the model is the only input.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingUtils.setImageUri(this.mboundView1, productPicUrl);
            this.mboundView10.setVisibility(mboundView10Visibility);
            TextViewBindingAdapter.setText(this.mboundView11, mboundView11Text);
            this.mboundView2.setVisibility(mboundView2Visibility);
            TextViewBindingAdapter.setText(this.mboundView3, productLocalShowDiscount);
            TextViewBindingAdapter.setText(this.mboundView4, productName);
            this.mboundView5.setVisibility(mboundView5Visibility);
            // The total price row uses the same mark-plus-double form, for example 0.0 for a null
            // product.
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            this.mboundView8.setVisibility(mboundView8Visibility);
            TextViewBindingAdapter.setText(this.mboundView9, mboundView9Text);
            TextViewBindingAdapter.setText(this.originPrice, originPriceText);
        }
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice for the
        // item_product layout.
        return DataBindingUtil.<ItemProductBinding>inflate(inflater, R.layout.item_product, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_product, null, false), bindingComponent);
    }

    @NonNull
    public static ItemProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductBinding bind(@NonNull View view,
                                          @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/item_product_0"; otherwise a RuntimeException
        // reports the tag actually found.
        if (!"layout/item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
