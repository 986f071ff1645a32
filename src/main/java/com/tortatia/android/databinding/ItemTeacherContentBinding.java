/*
 * Wraps a layout whose root view is a WebView and exposes it as content. It has no data variables,
 * so a binding pass only clears the dirty flag. The static inflate and bind methods create
 * instances once the root's tag matches this layout.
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
import android.webkit.WebView;

import com.tortatia.android.R;

public class ItemTeacherContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root view itself (slot 0) is cast to WebView, so the layout's root must be a WebView or
     * the constructor throws ClassCastException.
     */
    @NonNull
    public final WebView content;
    /**
     * The initial -1 keeps hasPendingBindings true until the first pass, even though that pass
     * writes nothing.
     */
    private long mDirtyFlags = -1;

    public ItemTeacherContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot is requested because the root is the only view involved; its tag is
        // cleared right after, so a later bind on the same view fails the tag check.
        this.content = (WebView) ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit exists, since there is no variable whose change would need its own
            // bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variable ids exist here, so every id, whatever the value, is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only resets the flags, which makes
     * hasPendingBindings return false afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTeacherContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeacherContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTeacherContentBinding) DataBindingUtil.inflate(inflater, R.layout.item_teacher_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeacherContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeacherContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_teacher_content, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeacherContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeacherContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views with any other root tag cause a RuntimeException that includes the tag found.
        if ("layout/item_teacher_content_0".equals(view.getTag())) {
            return new ItemTeacherContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
