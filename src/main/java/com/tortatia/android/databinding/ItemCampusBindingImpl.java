/*
 * Binds a campus model's name into one TextView of a list item. mapBindings gathers the root
 * layout and the text view into two slots, both kept by this class, and invalidateAll queues the
 * first bind. A new model comes through setCampus or setVariable with id 5, which sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and sets the
 * text.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCampusBindingImpl extends ItemCampusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is null because no view is found by id; only slots 0 and 1 are filled.
        sViewsWithIds = null;
    }
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ItemCampusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 covers slot 0 for the root and slot 1 for the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCampusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent is given no views; both views stay in this class's fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after the fields are set so the first bind has its views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 forces a complete pass, because the mask 0x3 includes it.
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
        boolean variableSet = true;
        // Id 5 is the only id handled; any other id returns false.
        switch (variableId) {
            case 5 :
                setCampus((com.tortatia.android.model.CampusModel) variable);
                variableSet= true;
                break;
            default:
                variableSet= false;
        }
        return variableSet;
    }

    @Override
    public void setCampus(com.tortatia.android.model.CampusModel campus) {
        // Assigned before the flag is set so the coming pass uses it; null is accepted.
        this.mCampus = campus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so changes inside the same CampusModel are not picked up without calling
        // setCampus again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock so that no setter's bit is
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String campusName = null;
        com.tortatia.android.model.CampusModel campus = mCampus;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null campus the getter is skipped and a null name reaches setText.
                if (campus != null) {
                    // read campus.name
                    campusName = campus.getName();
                }
        }
        // Shares the compute mask, so the view is written only after a recompute.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, campusName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): campus
        flag 1 (0x2L): null
    flag mapping end*/
}
