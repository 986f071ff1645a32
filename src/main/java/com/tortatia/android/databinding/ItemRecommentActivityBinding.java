/*
 * Binds one ActivityModel to a square image and two text views, showing its picture URL, title and
 * short content. The model arrives through setActivity or setVariable with id 1, which sets a
 * dirty bit and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock and writes the three values. With no model, all three values are null.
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
import com.tortatia.android.model.ActivityModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemRecommentActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final AutoLinearLayout mboundView0;

    @NonNull
    private final SquareImageView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final TextView mboundView3;

    private ActivityModel mActivity;

    /**
     * Bit 0x1 marks a new activity and 0x2 a full invalidation. The -1 lasts only until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemRecommentActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the four tagged views by index; the casts below fail if the layout's view types
        // differ.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SquareImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first pass so the views are filled before any activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting the flags is enough here, because both bits are handled alike under the
            // 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any setter or invalidate call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled and other ids return false. A value that is not an ActivityModel
        // throws ClassCastException.
        if (1 == variableId) {
            setActivity((ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ActivityModel Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered property listeners are told of the change before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ActivityModel getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are watched. Changes inside the same model
        // need setActivity or invalidateAll before they show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during this pass queue a
            // new one, so its bit is not erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTitle = null;
        java.lang.String activityShortContent = null;
        ActivityModel activity = mActivity;
        java.lang.String activityPicUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The getters run only for a non-null activity. Otherwise the three locals stay
                // null and the views receive null.
                if (activity != null) {
                    // read activity.shortContent
                    activityShortContent = activity.getShortContent();
                    // read activity.title
                    activityTitle = activity.getTitle();
                    // read activity.picUrl
                    activityPicUrl = activity.getPicUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The picture URL goes to the DataBindingUtils.setImageUri helper, and the texts go
            // through TextViewBindingAdapter.setText.
            DataBindingUtils.setImageUri(this.mboundView1, activityPicUrl);
            TextViewBindingAdapter.setText(this.mboundView2, activityTitle);
            TextViewBindingAdapter.setText(this.mboundView3, activityShortContent);
        }
    }
    public static ItemRecommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRecommentActivityBinding)DataBindingUtil.<ItemRecommentActivityBinding>inflate(inflater, R.layout.item_recomment_activity, root, attachToRoot, bindingComponent);
    }
    public static ItemRecommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_recomment_activity, null, false), bindingComponent);
    }
    public static ItemRecommentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommentActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag other than the item_recomment_activity layout tag raises a RuntimeException
        // that names the tag found.
        if (!"layout/item_recomment_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommentActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
