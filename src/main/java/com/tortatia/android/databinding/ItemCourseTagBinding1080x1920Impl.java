/*
 * Shows a tag's name in a single TextView that is also the layout root. setTag or setVariable
 * stores the tag, sets a dirty bit and requests a rebind, and executeBindings then copies the name
 * into the view. mDirtyFlags, guarded by the object lock, carries pending changes from the setters
 * to executeBindings.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.model.TagModel;

public class ItemCourseTagBinding1080x1920Impl extends ItemCourseTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;

    public ItemCourseTagBinding1080x1920Impl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the root TextView is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCourseTagBinding1080x1920Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything, and it alone satisfies the 0x3 mask below.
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
        switch(variableId) {
            // tag variable
            case 31 :
                // This is the binding's own setter for the tag model, not View.setTag; a value of
                // the wrong type throws ClassCastException.
                setTag((TagModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }
    @Override
    public void setTag(TagModel tag) {
        this.mTag = tag;
        synchronized(this) {
            // 0x1 records that the tag changed; OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so changes made mid-pass set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        String tagName = null;
        TagModel tag = mTag;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null tag leaves tagName null, which clears the text.
                if (tag != null) {
                    // read tag.name
                    tagName = tag.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, tagName);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
