/*
 * Data-binding class for item_activity: bind or inflate creates it from a tagged view, setActivity
 * stores the model and sets a dirty bit, and executeBindings, run by the framework after
 * requestRebind, copies picture URL, title and short content into the three child views. Bits in
 * mDirtyFlags, guarded by synchronized(this), record what changed between passes. No field of the
 * model is observed, so later changes inside an ActivityModel show only after setActivity or
 * invalidateAll is called again.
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
import com.tortatia.android.model.ActivityModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Shows one ActivityModel in item_activity: picture, title and short content.
 */
public class ItemActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final CommonBaseImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private ActivityModel mActivity;
    /**
     * 0x1L: activity changed; 0x2L: rebind all.
     * All bits stay set until the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // 4 slots: root, picture and two texts, all found by their binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // The layout tags were needed only for mapBindings to find the views, so they are cleared
        // once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CommonBaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if setActivity is never called,
        // showing null picture and texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing also drops the initial -1 set by the field initializer.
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
        // BR.activity is the id of the layout's variable; any other id is reported as not handled
        // by returning false, and a wrong object type fails at the cast.
        if (BR.activity == variableId) {
            setActivity((ActivityModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ActivityModel Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Example: flags 0 become 1, so the next executeBindings sees 1 & 3 != 0 and rebinds;
            // a second set before that pass leaves the bit at 1, so both sets cost one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Nullable
    public ActivityModel getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false says no observed field changed, since the layout watches none.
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
        String activityPicUrl = null;
        String activityTitle = null;
        String activityShortContent = null;
        ActivityModel activity = mActivity;
        // An activity change (bit 1) and a full invalidation (bit 2) lead to the same work here,
        // redoing all three views; with neither bit set the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no activity, all three values stay null.
            if (activity != null) {
                activityPicUrl = activity.getPicUrl();
                activityTitle = activity.getTitle();
                activityShortContent = activity.getShortContent();
            }
            DataBindingUtils.setImageUri(this.mboundView1, activityPicUrl);
            TextViewBindingAdapter.setText(this.mboundView2, activityTitle);
            TextViewBindingAdapter.setText(this.mboundView3, activityShortContent);
        }
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from R.layout.item_activity, which is what
        // makes this cast hold.
        return (ItemActivityBinding) DataBindingUtil.inflate(inflater, R.layout.item_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through bind
        // so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ItemActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null or foreign tag throws, which ties this class to item_activity.
        if ("layout/item_activity_0".equals(tag)) {
            return new ItemActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
