/*
 * Binds a shop-detail layout to one ShopModel, writing its name, content and place into text views
 * and its picture URL into an image view through DataBindingUtils.setImageUri. setShop stores the
 * model, sets a dirty bit under the object lock and requests a rebind. executeBindings takes and
 * clears the bits and refreshes all four views together. The static inflate and bind methods build
 * instances, with bind first checking the root's layout tag, and the constructor schedules a full
 * first pass.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.ShopModel;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityShopDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the map frame is found by id, in slot 5; the other slots hold the views that
        // executeBindings writes to.
        sViewsWithIds.put(R.id.map_frame, 5);
    }

    @NonNull
    public final FrameLayout mapFrame;
    @NonNull
    public final com.zero.commonLibrary.view.CommonBaseImageView pic;
    @NonNull
    private final AutoLinearLayout shopRoot;
    @NonNull
    private final TextView shopName;
    @NonNull
    private final TextView shopContent;
    @NonNull
    private final TextView shopPosPlace;
    /**
     * Bit 0x1 marks the shop changed and 0x2 a full refresh; the initial -1 is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ShopModel mShop;

    public ActivityShopDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover indices 0 to 5; slots 0 to 4 are bound views whose tags are cleared
        // after capture, while mapFrame keeps its tag.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mapFrame = (android.widget.FrameLayout) bindings[5];
        this.shopRoot = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.shopRoot.setTag(null);
        this.shopName = (android.widget.TextView) bindings[2];
        this.shopName.setTag(null);
        this.shopContent = (android.widget.TextView) bindings[3];
        this.shopContent.setTag(null);
        this.shopPosPlace = (android.widget.TextView) bindings[4];
        this.shopPosPlace.setTag(null);
        this.pic = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1];
        this.pic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask in executeBindings, so a full refresh rewrites every
            // bound view.
            mDirtyFlags = 0x2L;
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
        // Only the id that setShop passes to notifyPropertyChanged is accepted; any other id
        // leaves the binding unchanged and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 28:
                setShop((ShopModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed; the next pass then clears the three texts and passes a null URL to
     * setImageUri.
     */
    public void setShop(@Nullable ShopModel shop) {
        this.mShop = shop;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public ShopModel getShop() {
        return mShop;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps bits set by a concurrent setShop for the next
        // pass. For example, after setShop the mask is 0x1, and 0x1 & 0x3 is nonzero, so all four
        // views are rewritten; there is no finer split because one variable feeds them all.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopModel shop = mShop;

        java.lang.String shopPosPlace = null;
        java.lang.String shopName = null;
        java.lang.String shopContent = null;
        java.lang.String shopPicUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (shop != null) {
                // read shop.posPlace
                shopPosPlace = shop.getPosPlace();
                // read shop.content
                shopContent = shop.getContent();
                // read shop.picUrl
                shopPicUrl = shop.getPicUrl();
                // read shop.name
                shopName = shop.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopContent, shopContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopPosPlace, shopPosPlace);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.pic, shopPicUrl);
        }
    }

    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopDetailBinding>inflate(inflater, R.layout.activity_shop_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag raises a RuntimeException naming the tag it found.
        if (!"layout/activity_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
