/*
 * Binds one RegionModel to a row whose text view shows the region's name. A second view, an
 * ImageView, is found by id and exposed as a public field, but no model value is written to it.
 * setRegion, or setVariable with id 27, stores the model and sets a dirty bit. executeBindings
 * later clears the bits under the lock and writes the name.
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
import com.tortatia.android.model.RegionModel;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemRegionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps R.id.image to slot 2 so mapBindings can find that view by its id; the image has no
     * binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 2);
    }
    @NonNull
        public final ImageView image;
    @NonNull
    private final AutoLinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    private RegionModel mRegion;

    /**
     * Bit 0x1 marks a new region and 0x2 a full invalidation. The -1 start is replaced by 0x2 in
     * the constructor.
     */
    private long mDirtyFlags = -1;

    public ItemRegionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the tagged root at 0, the tagged text view at 1 and the id-only
        // image at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The image's tag is left alone because the image was found by id rather than by a binding
        // tag.
        this.image = (ImageView) bindings[2];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a first pass so the name text is set even before any region arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags; the 0x3 mask treats this bit like the region bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is handled and other ids return false. A value of another type throws
        // ClassCastException at the cast.
        if (27 == variableId) {
            setRegion((RegionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegion(@Nullable RegionModel Region) {
        this.mRegion = Region;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public RegionModel getRegion() {
        return mRegion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so renaming the same RegionModel shows only after
        // setRegion or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter running during
            // this pass queues a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String regionName = null;
        RegionModel region = mRegion;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null region leaves the name null, and the text view receives that null.
                if (region != null) {
                    // read region.name
                    regionName = region.getName();
                }
        }
        // The name is written only when the region bit or the invalidate bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, regionName);
        }
    }
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRegionBinding)DataBindingUtil.<ItemRegionBinding>inflate(inflater, R.layout.item_region, root, attachToRoot, bindingComponent);
    }
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind for the root tag check.
        return bind(inflater.inflate(R.layout.item_region, null, false), bindingComponent);
    }
    public static ItemRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRegionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose root tag is not the item_region layout tag is rejected with a
        // RuntimeException.
        if (!"layout/item_region_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRegionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): region
        flag 1 (0x2L): null
    flag mapping end*/
}
