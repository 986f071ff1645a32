/*
 * Binds a video model to a list item holding a cover image and a name label, with the play image
 * handed to the base class. setVideo and invalidateAll each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads the
 * picture URL and name, and writes them into the two views. A null model leaves both values null,
 * and the image and text are set with null.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.R;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;

public class ItemVideoBindingImpl extends ItemVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new video and bit 0x2 a full invalidation. executeBindings acts when either
     * is set (mask 0x3), and hasPendingBindings reports any nonzero value.
     */
    private long mDirtyFlags = -1L;
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;
    private final CommonBaseImageView picView;
    private final TextView nameView;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play, 3);
    }

    public ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array from the root view. Slots 0 to 2 are the layout's bound
        // views, and slot 3 is the view with id play, as mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3]);
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picView = (CommonBaseImageView) bindings[1];
        this.picView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first binding pass fill every view even if
        // setVideo is never called.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of "video"
            case 35 :
                // The cast throws ClassCastException for an object that is not a VideoModel. Any
                // other id returns false, telling the caller this binding has no such variable.
                setVideo((com.tortatia.android.model.VideoModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setVideo(com.tortatia.android.model.VideoModel video) {
        this.mVideo = video;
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
            // Copying and clearing the flags inside the lock means a setVideo that arrives during
            // binding sets a fresh bit and requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String videoPicUrl = null;
        com.tortatia.android.model.VideoModel video = mVideo;
        java.lang.String videoName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (video != null) {
                    // read video.picUrl
                    videoPicUrl = video.getPicUrl();
                    // read video.name
                    videoName = video.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingUtils.setImageUri(this.picView, videoPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, videoName);
        }
    }
}
