/*
 * Binds a VideoModel to a video list row in the same way as ItemVideoVipBindingImpl, with the same
 * view slots, variable id 35 and dirty bits; only the order of the local declarations in
 * executeBindings differs. setVideo stores the model and sets bit 0x1, and invalidateAll sets 0x2.
 * requestRebind defers the view updates to executeBindings, which takes and clears the flags under
 * the lock. The bought, free and price values then choose a status text and which of two image
 * views is visible, and all views are written at once. Changes inside the model are not observed.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;

public class ItemVideoVipBindingXlargeImpl extends ItemVideoVipBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // item_top gets fixed slot 9; slots 0 to 8 come from tagged views and must agree with the
        // positional casts in the constructor.
        sViewsWithIds.put(com.tortatia.android.R.id.item_top, 9);
    }
    /**
     * Row root, held only so its tag can be cleared.
     */
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView1;
    /**
     * Shown when the video is bought or free; mboundView3 beside it is shown in the other case.
     */
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    /**
     * Status text; its Resources supply the buy_yes, free and rmb_mark strings.
     */
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;

    public ItemVideoVipBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array holds 10 entries, one for each slot 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVideoVipBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 becomes the cool check box, slot 9 the item_top layout and slot 5 the videoName
        // text; the 0 says no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Each tag served only to locate its view, so it is reset to null once the view is held.
        this.cool.setTag(null);
        this.mboundView0 =  (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 =  (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 =  (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 =  (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 =  (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 =  (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 =  (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.videoName.setTag(null);
        setRootTag(root);
        // Runs after all view fields are set, so the first scheduled pass never sees an unassigned
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; this is enough because executeBindings
                // handles 0x2 exactly like 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the next executeBindings clears every bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 35 is accepted; any other id returns false with no change, and a value that
            // is not a VideoModel makes the cast throw.
            case 35 :
                setVideo((com.tortatia.android.model.VideoModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setVideo(com.tortatia.android.model.VideoModel Video) {
        this.mVideo = Video;
        synchronized(this) {
            // OR with 0x1 keeps bits already pending from other calls.
            mDirtyFlags |= 0x1L;
        }
        // Rebinding is only scheduled here; the views update later in executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so edits made inside the current VideoModel stay off screen
        // until setVideo runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step lets a setVideo during this pass start a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo = null;
        java.lang.String videoIntroduction = null;
        int videoHasBoughtOrVideoIsFreeViewGoneViewVisible = 0;
        int videoLikeCount = 0;
        java.lang.String videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo1 = null;
        java.lang.String videoPicUrl = null;
        java.lang.String videoLikeCountTostring = null;
        boolean videoIsFree = false;
        double videoPrice = 0;
        java.lang.String videoName = null;
        // One read of mVideo keeps the whole pass on a single model.
        com.tortatia.android.model.VideoModel video = mVideo;
        boolean videoHasBought = false;
        boolean videoHasBoughtOrVideoIsFree = false;
        int videoHasBoughtOrVideoIsFreeViewVisibleViewGone = 0;
        boolean videoHasLiked = false;

        // Runs for a new video or for invalidateAll; a null video leaves the defaults: no texts or
        // image, count "0", unchecked box, not bought.
        if ((dirtyFlags & 0x3L) != 0) {


                if (video != null) {
                    // read video.picUrl
                    videoPicUrl = video.getPicUrl();
                    // read video.introduction
                    videoIntroduction = video.getIntroduction();
                    // read video.likeCount
                    videoLikeCount = video.getLikeCount();
                    // read video.hasLiked
                    videoHasLiked = video.isHasLiked();
                    // read video.name
                    videoName = video.getName();
                    // read video.hasBought
                    videoHasBought = video.isHasBought();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(videoHasLiked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Not bought sets 0x4 and 0x100 so that isFree is read below; when bought, isFree
                // is never read and stays false.
                if((dirtyFlags & 0x3L) != 0) {
                    if(videoHasBought) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read String.valueOf(video.likeCount)
                videoLikeCountTostring = java.lang.String.valueOf(videoLikeCount);
                // read video.hasLiked ? true : false
                videoHasLiked = videoHasLiked ? true : false;
        }
        // Only the not-bought path sets a bit in 0x104, so free status is fetched only when it can
        // still change the status text.
        if ((dirtyFlags & 0x104L) != 0) {


                if (video != null) {
                    // read video.isFree
                    videoIsFree = video.isFree();
                }
                // 0x40 (not free) is the single case in which the price is needed.
                if((dirtyFlags & 0x4L) != 0) {
                    if(videoIsFree) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Example: bought true gives true whatever isFree is, hiding mboundView3 and showing
        // mboundView2; bought and free both false shows mboundView3 instead.
        if ((dirtyFlags & 0x3L) != 0) {


                // read video.hasBought ? true : video.isFree
                videoHasBoughtOrVideoIsFree = videoHasBought ? true : videoIsFree;
                // read video.hasBought ? true : video.isFree ? View.GONE : View.VISIBLE
                videoHasBoughtOrVideoIsFreeViewGoneViewVisible = videoHasBoughtOrVideoIsFree ? android.view.View.GONE : android.view.View.VISIBLE;
                // read video.hasBought ? true : video.isFree ? View.VISIBLE : View.GONE
                videoHasBoughtOrVideoIsFreeViewVisibleViewGone = videoHasBoughtOrVideoIsFree ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x3L) != 0) {
                    if(videoHasBoughtOrVideoIsFree) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // A video priced 8 gives the rmb_mark string followed by "8.0", since the double price is
        // appended through StringBuilder; a null video appends "0.0".
        if ((dirtyFlags & 0x40L) != 0) {
            if (video != null) {
                // read video.price
                videoPrice = video.getPrice();
            }
            // read mboundView4.getResources().getString(R.string.rmb_mark) + video.price
            videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo1 = (new StringBuilder()).append(mboundView4.getResources().getString(R.string.rmb_mark)).append(videoPrice).toString();
        }
        // For a video that is not bought: the free string if it is free, otherwise the price text
        // built above.
        if ((dirtyFlags & 0x4L) != 0) {
            // read video.isFree ? mboundView4.getResources().getString(R.string.free) : rmb_mark + video.price
            videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo = videoIsFree ? mboundView4.getResources().getString(R.string.free) : videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo1;
        }
        // A bought video always shows buy_yes, so the free and price branches matter only when
        // hasBought is false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read video.hasBought ? mboundView4.getResources().getString(R.string.buy_yes) : (video.isFree ? free : rmb_mark + video.price)
            videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo = videoHasBought ? mboundView4.getResources().getString(R.string.buy_yes) : videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo;
        }
        // Every bound view is updated in this one pass whenever 0x1 or 0x2 was set, even if only
        // one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The check box mirrors hasLiked; with no video it is set to unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cool, videoHasLiked);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            this.mboundView2.setVisibility(videoHasBoughtOrVideoIsFreeViewVisibleViewGone);
            this.mboundView3.setVisibility(videoHasBoughtOrVideoIsFreeViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, videoIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, videoLikeCountTostring);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, videoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
