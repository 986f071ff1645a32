/*
 * Shows a shop in a list row. setShop, or setVariable with id 28, keeps the ShopModel in mShop,
 * sets flag 0 and requests a rebind. When the rebind runs, executeBindings reads the name,
 * position text and picture URL and writes them to the two TextViews and the pic image.
 * mDirtyFlags, always touched inside synchronized(this), is the state that connects these steps.
 */
package com.tortatia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ItemShopBindingXlargeImpl extends ItemShopBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id map covers only content_layout and select_shop, in slots 4 and 5; mapBindings
        // fills the remaining slots of the six.
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.select_shop, 5);
    }
    // views
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemShopBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemShopBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags on the bound views are reset to null, setRootTag then links the root to this
        // binding, and invalidateAll schedules the first bind.
        this.pic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of flag 1: any bit under mask 0x3 rebinds all three views, so a
                // pending flag 0 is not needed.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only id 28; any other id gives false, and an object that is not a ShopModel
        // fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 28 :
                setShop((com.tortatia.android.model.ShopModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    public void setShop(com.tortatia.android.model.ShopModel shop) {
        // Stores the shop and sets flag 0 under the lock; text and image follow only once
        // executeBindings runs.
        this.mShop = shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no shop property change triggers a rebind; only setShop and
        // invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a setShop made during this
        // pass from being missed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopName = null;
        com.tortatia.android.model.ShopModel shop = mShop;
        java.lang.String shopPicUrl = null;
        java.lang.String shopPosPlace = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no shop, all three strings stay null and are written anyway, so stale shop
                // data is not left on screen.
                if (shop != null) {
                    // read shop.picUrl
                    shopPicUrl = shop.getPicUrl();
                    // read shop.posPlace
                    shopPosPlace = shop.getPosPlace();
                    // read shop.name
                    shopName = shop.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shopPosPlace);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.pic, shopPicUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): null
    flag mapping end*/
}
