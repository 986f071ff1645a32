/*
 * Binds a tag's name to the single TextView root of this layout. setTag or setVariable keeps the
 * model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each then requests a rebind.
 * executeBindings reads and clears those bits under the object lock and, when either is set,
 * writes the name, or null for a null tag, into the view.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.model.TagModel;

public class ItemCourseTagBindingXlargeImpl extends ItemCourseTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;

    public ItemCourseTagBindingXlargeImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot holds the root TextView, the only view with a binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCourseTagBindingXlargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // 0x2 forces a full rebind and by itself passes the 0x3 test in executeBindings.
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
                // Goes to the binding's tag-model setter, not View.setTag; a wrong type throws
                // ClassCastException.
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
            // Setting 0x1 with OR preserves a 0x2 already waiting.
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
            // Reading and zeroing in one locked step keeps changes made during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        String tagName = null;
        TagModel tag = mTag;

        if ((dirtyFlags & 0x3L) != 0) {
                // tagName stays null for a null tag, so the text is cleared.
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
     * The constructor's invalidateAll sets this to 0x2 straight after this all-ones start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
