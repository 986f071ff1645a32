/*
 * Binds a layout whose root is a single TextView to a content string. setContent stores the string
 * and sets bit 0x1, invalidateAll sets 0x2, and executeBindings copies the string into the
 * TextView when either bit is set. bind accepts only a root that carries this layout's tag, and
 * the inflate variants build the view tree first.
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

import com.tortatia.android.R;

public class FragmentTextContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by ID, because the only bound view is the root found in slot 0.
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView0;
    private long mDirtyFlags = -1;
    @Nullable
    private String mContent;

    public FragmentTextContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because the root TextView is the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTextContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTextContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_text_content_0".equals(view.getTag())) {
            return new FragmentTextContentBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentTextContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_text_content, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTextContentBinding) DataBindingUtil.<FragmentTextContentBinding>inflate(inflater, R.layout.fragment_text_content, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit alone forces the next pass to write the text even when setContent was never
            // called.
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
        // Only id 8 is handled. A non-String value throws ClassCastException, and any other id
        // returns false.
        if (8 == variableId) {
            setContent((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Null is stored as given and later passed to the TextView unchanged. Repeated calls before
     * the next pass leave only the last string to be written.
     */
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getContent() {
        return mContent;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so content set during the pass marks a
        // new pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;

        // Mask 0x3 covers both bits. Example: after setContent the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and the text is rewritten. With flags of 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, content);
        }
    }
}
