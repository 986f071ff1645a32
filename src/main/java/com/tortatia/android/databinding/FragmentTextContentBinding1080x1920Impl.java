/*
 * Shows one String in the layout's only view, the root TextView. setContent stores the string,
 * sets dirty bit 0x1 under the object lock and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes a snapshot of the bits, clears them and writes the text when either
 * bit matches mask 0x3.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentTextContentBinding1080x1920Impl extends FragmentTextContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view other than the bound root needs lookup by id.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView0;

    public FragmentTextContentBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot, 0, holding the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentTextContentBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 = 0x2, so a full refresh rewrites the text.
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
        switch (variableId) {
            // Id 8 is the only accepted variable. A non-String value throws ClassCastException.
            case 8 :
                setContent((java.lang.String) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setContent(java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setContent during this pass is kept for the
        // next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;

        // A null content is passed to setText, which leaves the view empty.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
