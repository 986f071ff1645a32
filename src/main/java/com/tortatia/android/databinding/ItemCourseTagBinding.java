/*
 * Binds the item_course_tag layout, whose root is a single TextView, to a TagModel so that the
 * view shows the tag's name. Callers get an instance from inflate() or bind(), then pass a model
 * in through setTag() or setVariable() with id 31. Each setter sets a dirty bit under the object's
 * lock and asks for a rebind. executeBindings() later takes the bits and writes the text. In
 * mDirtyFlags, 0x1 means the tag changed and 0x2 means everything must be refreshed.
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
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.TagModel;

public class ItemCourseTagBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;
    // variables
    @Nullable
    private TagModel mTag;

    /**
     * Starts with every bit set; the constructor's invalidateAll() immediately narrows it to 0x2,
     * the refresh-all bit.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x2 bit alone already makes executeBindings()
            // recompute every expression, so earlier bits add nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 31 is handled; any other id returns false so the caller knows the variable was
        // not taken by this binding.
        if (31 == variableId) {
            setTag((TagModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTag(@Nullable TagModel Tag) {
        this.mTag = Tag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 31 are told first; the TextView itself changes only when the
        // scheduled executeBindings() runs.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public TagModel getTag() {
        return mTag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setTag() made during this pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagName = null;
        com.tortatia.android.model.TagModel tag = mTag;

        // Mask 0x3 covers both the tag bit and the refresh-all bit; with a null tag the name stays
        // null and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tag != null) {
                // read tag.name
                tagName = tag.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, tagName);
        }
    }

    @NonNull
    public static ItemCourseTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCourseTagBinding) DataBindingUtil.inflate(inflater, R.layout.item_course_tag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_course_tag, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCourseTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is accepted; a view from any other layout
        // throws, with the tag it did carry in the message.
        if (!"layout/item_course_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseTagBinding(bindingComponent, view);
    }
}
