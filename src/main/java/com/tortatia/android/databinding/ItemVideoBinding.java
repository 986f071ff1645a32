/*
 * Binds one VideoModel to a list-item layout, sending its picture URL to an image view and its
 * name to a text view, and exposes a play image for callers. The constructor maps the inflated
 * views and then marks everything dirty. setVideo stores the model and sets a dirty bit.
 * executeBindings, run later by the data-binding base class, takes and clears the bits under the
 * lock and pushes the values into the views. Each static inflate and bind factory ends in the
 * constructor, either directly or through DataBindingUtil.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.VideoModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the play view's id to slot 3 of the bindings array, so mapBindings finds it by id
     * rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.play, 3);
    }

    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final CommonBaseImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final ImageView play;
    @Nullable
    private VideoModel mVideo;

    /**
     * Bit set of pending work: 0x1 means the video changed and 0x2 means rebind everything, as the
     * flag mapping at the end shows. It starts at -1, so it is nonzero until the constructor's
     * invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public ItemVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 to 2 hold the views that carry binding tags, and 3 holds play from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Clears the binding tag once the view is captured; play is not cleared because it was
        // found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CommonBaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.play = (ImageView) bindings[3];
        setRootTag(root);
        // Forces the first executeBindings to fill every view even if setVideo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 on its own already covers every binding.
            mDirtyFlags = 2;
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
        // 35 is the only variable id this binding accepts, the same id setVideo passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a
        // non-VideoModel value under id 35 fails the cast with ClassCastException.
        if (35 == variableId) {
            setVideo((VideoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable VideoModel Video) {
        this.mVideo = Video;
        // The update is locked because executeBindings reads and clears the same field under this
        // lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public VideoModel getVideo() {
        return mVideo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags in one locked step, so a setVideo arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoPicUrl = null;
        VideoModel Video = mVideo;
        java.lang.String videoName = null;

        // Mask 0x3 matches either a new video (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null video both strings stay null, so the image and text are reset rather
            // than left showing the previous item.
            if (Video != null) {
                // read Video.picUrl
                videoPicUrl = Video.getPicUrl();
                // read Video.name
                videoName = Video.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Image loading goes through the shared DataBindingUtils helper, which receives null
            // when there is no video.
            DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            TextViewBindingAdapter.setText(this.mboundView2, videoName);
        }
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the view and creates its binding together; attachToRoot decides
        // whether the view is added to root.
        return (ItemVideoBinding) DataBindingUtil.<ItemVideoBinding>inflate(inflater, R.layout.item_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and binds the result through bind.
        return bind(inflater.inflate(R.layout.item_video, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must be the item_video layout marker. Any other view, including one
        // inflated from a different layout, is rejected with a RuntimeException that reports the
        // tag it found.
        if (!"layout/item_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Video
        flag 1 (0x2L): null
    flag mapping end*/
}
