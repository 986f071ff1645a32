/*
 * Binds one ShopModel to a list row, putting the shop's name and position text into two text views
 * and its picture URL into the pic image view. setShop, or setVariable with id 28, stores the
 * model and sets a dirty bit. executeBindings then reads the model once under a flags snapshot and
 * writes all three views. The contentLayout and selectShop views are exposed by id but are never
 * written by this binding. The static inflate and bind methods create instances, and bind checks
 * the root's layout tag first.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.ShopModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AutoLinearLayout contentLayout;
    /**
     * Bit 1 marks a new shop and bit 2 a full invalidation; the initial -1 keeps
     * hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private ShopModel mShop;
    @NonNull
    public final CommonBaseImageView pic;
    @NonNull
    public final ImageView selectShop;

    static {
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.select_shop, 5);
    }

    public ItemShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, pic and the two text views come from binding tags, and
        // contentLayout and selectShop come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentLayout = (AutoLinearLayout) bindings[4];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pic = (CommonBaseImageView) bindings[1];
        this.pic.setTag(null);
        this.selectShop = (ImageView) bindings[5];
        setRootTag(root);
        // Schedules the first pass, so even without a shop the text views and image are set, to
        // null values.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 28 is recognised and handed to setShop; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setShop((ShopModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 under the lock shared with executeBindings, notifies listeners for id 28 and
     * requests a rebind; the views update later, when the pass runs.
     */
    public void setShop(@Nullable ShopModel Shop) {
        this.mShop = Shop;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public ShopModel getShop() {
        return this.mShop;
    }

    protected void executeBindings() {
        String shopName = null;
        String shopPosPlace = null;
        String shopPicUrl = null;
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setShop racing with this pass
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShopModel Shop = this.mShop;
        // A null shop leaves all three values null, and they are still written below, so a row
        // reused after setShop(null) has its old name, place and picture replaced with nulls.
        if ((dirtyFlags & 3) != 0 && Shop != null) {
            shopPicUrl = Shop.getPicUrl();
            shopPosPlace = Shop.getPosPlace();
            shopName = Shop.getName();
        }
        // Mask 3 means either a shop change or invalidateAll; both lead to the same full write of
        // name, place and picture.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, shopName);
            TextViewBindingAdapter.setText(this.mboundView3, shopPosPlace);
            // The picture goes through the common library's setImageUri helper rather than a
            // platform adapter, so any loading or placeholder behaviour comes from that helper.
            DataBindingUtils.setImageUri(this.pic, shopPicUrl);
        }
    }

    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, including a view already bound
        // once, since the constructor clears that tag through mboundView0.
        if ("layout/item_shop_0".equals(view.getTag())) {
            return new ItemShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Nothing is observed through fields, so this always returns false and never requests a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
