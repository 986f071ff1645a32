/*
 * Fills the single name view of item_campus from a CampusModel. setCampus stores the model, sets
 * bit 0x1 and requests a rebind. executeBindings, run later, swaps the flags for zero under the
 * lock and, when bit 0x1 or 0x2 is set, writes the campus name, or null, into the text view. The
 * inflate and bind overloads build the binding; bind accepts only a view tagged for item_campus.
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

import com.tortatia.android.BR;
import com.tortatia.android.R;
import com.tortatia.android.model.CampusModel;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Shows one CampusModel's name in item_campus.
 */
public class ItemCampusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views here carry binding tags, so none has to be looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * May be null; read only in executeBindings.
     */
    @Nullable
    private CampusModel mCampus;
    /**
     * 0x1L: campus changed; 0x2L: rebind all.
     * All bits stay set until the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemCampusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: root at 0, name view at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // The binding tags on the root and on the name view are cleared once mapBindings has
        // matched them to their slots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Lets DataBindingUtil.getBinding find this object again from the root view.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the name view is filled even before
        // setCampus is called.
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
            // Nonzero from construction until the first pass, and after each setCampus until the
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
        // Any other id returns false; a value that is not a CampusModel throws ClassCastException.
        if (BR.campus == variableId) {
            setCampus((CampusModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCampus(@Nullable CampusModel Campus) {
        // Null is allowed and empties the name view on the next pass.
        this.mCampus = Campus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.campus);
        // Calls made before the scheduled pass runs are merged into it, and only the last campus
        // stored is shown.
        super.requestRebind();
    }

    @Nullable
    public CampusModel getCampus() {
        return mCampus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing here reacts to field changes.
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
        String campusName = null;
        CampusModel campus = mCampus;
        // Mask 0x3 takes either bit, for example 0x1 after setCampus or 0x2 after invalidateAll;
        // with 0 the view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            if (campus != null) {
                campusName = campus.getName();
            }
            // Runs even for a null campus, so a reused row does not keep the previous campus's
            // name.
            TextViewBindingAdapter.setText(this.mboundView1, campusName);
        }
    }

    @NonNull
    public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCampusBinding) DataBindingUtil.inflate(inflater, R.layout.item_campus, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_campus, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCampusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCampusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag the layout root carries before binding passes; once a binding exists the
        // root's tag has been replaced.
        Object tag = view.getTag();
        // A null or foreign tag throws, which ties this class to item_campus.
        if ("layout/item_campus_0".equals(tag)) {
            return new ItemCampusBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
