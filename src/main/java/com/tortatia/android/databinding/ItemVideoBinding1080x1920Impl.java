/*
 * Binds one VideoModel to a four-view row: a picture view and a name text are filled from the
 * model, and a play image found by its id is passed to the superclass. setVideo stores the model,
 * sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings
 * copies and clears the bits under the lock and, if either is set, writes the picture URL and
 * name. Edits inside the model after it is set are not observed, since no fields are registered
 * and onFieldChange returns false.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemVideoBinding1080x1920Impl extends ItemVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the play view's id to slot 3, so mapBindings places it at index 3 of the bindings array
     * although it carries no binding tag; for that reason the constructor does not clear its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.play, 3);
    }
    // views
    private final AutoLinearLayout mboundView0;
    private final CommonBaseImageView mboundView1;
    private final TextView mboundView2;

    public ItemVideoBinding1080x1920Impl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideoBinding1080x1920Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CommonBaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Only id 35 is handled, with its value cast to VideoModel; other ids return false.
        boolean variableSet = true;
        switch(variableId) {
            // video variable id
            case 35:
                setVideo((com.tortatia.android.model.VideoModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(com.tortatia.android.model.VideoModel Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
            mDirtyFlags = 0;
        }
        java.lang.String videoPicUrl = null;
        com.tortatia.android.model.VideoModel video = mVideo;
        java.lang.String videoName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null video leaves both values null, so setImageUri receives a null URL and the
                // name text is set to null.
                if (video != null) {
                    // read video.picUrl
                    videoPicUrl = video.getPicUrl();
                    // read video.name
                    videoName = video.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, videoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
