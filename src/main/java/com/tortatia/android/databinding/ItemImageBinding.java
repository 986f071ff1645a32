/*
 * Shows the picture of one PicModel in the square image view that forms the root of item_image.
 * setModel stores the model, sets bit 0x1 and requests a rebind. executeBindings later clears the
 * flags under the lock and, when bit 0x1 or 0x2 is set, passes the picture URL to
 * DataBindingUtils.setImageUri. The inflate and bind overloads all end in the constructor; bind
 * first checks that the view carries the item_image tag.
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

import com.tortatia.android.BR;
import com.tortatia.android.R;
import com.tortatia.android.model.PicModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.SquareImageView;

/**
 * Shows one PicModel's picture in item_image, whose root is the picture view.
 */
public class ItemImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root, found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final SquareImageView mboundView0;
    /**
     * The model whose URL is loaded; may be null.
     */
    @Nullable
    private PicModel mModel;
    /**
     * 0x1L: model changed; 0x2L: rebind all.
     * All bits stay set until the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0 is the root picture view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The cast fails if the layout's root is not a SquareImageView.
        this.mboundView0 = (SquareImageView) bindings[0];
        // Clears the binding tag, which has done its job once the slot is filled.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the view; the root here is also the picture view.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so setImageUri is called once even if
        // setModel never is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass, and after each setModel until the
            // next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than BR.model; a value of another type fails at the cast.
        if (BR.model == variableId) {
            setModel((PicModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PicModel Model) {
        // Null is accepted; the next pass then passes a null URL.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Repeated calls before the pass runs lead to one setImageUri with the last model's URL.
        super.requestRebind();
    }

    @Nullable
    public PicModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter called during this
        // pass marks the binding dirty again for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String modelPicUrl = null;
        // One read of mModel per pass, so the URL comes from a single model.
        PicModel model = mModel;
        // Mask 0x3 takes 0x1 from setModel or 0x2 from invalidateAll; a pass with 0 does not touch
        // the image.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelPicUrl = model.getPicUrl();
            }
            // Receives null when no model is set or when the model's URL is null.
            DataBindingUtils.setImageUri(this.mboundView0, modelPicUrl);
        }
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_image into root, attached only when attachToRoot is true.
        return (ItemImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind.
        return bind(inflater.inflate(R.layout.item_image, null, false), bindingComponent);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the pre-binding tag of the item_image root passes; any other tag, or null, reaches
        // the exception below.
        Object tag = view.getTag();
        // A null or foreign tag throws, which ties this class to item_image.
        if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
