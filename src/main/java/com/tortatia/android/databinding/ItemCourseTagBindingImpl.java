/*
 * Writes a tag's name into the single TextView that forms the whole layout. Setting the tag
 * through setTag or setVariable marks bit 0x1 and requests a rebind; invalidateAll marks 0x2;
 * executeBindings takes the bits under the lock, clears them and, if either is set, sets the text
 * from the tag. The object lock guards mDirtyFlags across these calls.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.model.TagModel;

public class ItemCourseTagBindingImpl extends ItemCourseTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;

    public ItemCourseTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has one slot, index 0, for the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCourseTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so field changes are never reported back here.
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
                // Binding setter for the tag model, unrelated to View.setTag; an object of another
                // type fails with ClassCastException.
                setTag((TagModel) variable);
                break;
            default:
                return false;
        }
        // Returns true only for the tag id, so callers can tell an unused variable from a handled
        // one.
        return true;
    }
    @Override
    public void setTag(TagModel tag) {
        this.mTag = tag;
        synchronized(this) {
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
            // Clearing inside the lock means a setTag call during the pass is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        String tagName = null;
        TagModel tag = mTag;

        if ((dirtyFlags & 0x3L) != 0) {
                // For a null tag the name stays null and the view's text is cleared.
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
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
