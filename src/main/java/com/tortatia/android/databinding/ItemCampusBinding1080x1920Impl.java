/*
 * Shows a campus model's name in a single TextView inside a list item. mapBindings fills two
 * slots, the root layout and the text view, and the constructor keeps both and then queues the
 * first bind. setCampus, or setVariable with id 5, stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings then clears the flags under the lock and writes the name.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCampusBinding1080x1920Impl extends ItemCampusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, so mapBindings fills only the slots it finds without this
        // table.
        sViewsWithIds = null;
    }
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ItemCampusBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: index 0 for the root layout and index 1 for the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCampusBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views from the array; both are held here.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after both fields are assigned so the queued bind can write to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full bind under executeBindings's mask 0x3.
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
        // Only id 5 is accepted; other ids return false.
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
        // Stored before flagging so the next pass reads it; null is allowed.
        this.mCampus = campus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so renaming the held CampusModel needs another setCampus call to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one lock keeps a concurrent setter's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String campusName = null;
        com.tortatia.android.model.CampusModel campus = mCampus;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null campus leaves the name null, and that null is passed to setText.
                if (campus != null) {
                    // read campus.name
                    campusName = campus.getName();
                }
        }
        // Writes the view only when the compute block ran.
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
