/*
 * Fills one list-row layout from a VideoModel: a cover image, name, introduction, like count, a
 * liked check box, two image views of which only one is shown, and a status text that reads a
 * bought label, a free label or a currency mark plus a price. setVideo or setVariable stores the
 * model, sets a dirty bit and asks the base binding to rebind. executeBindings later takes and
 * clears the dirty bits under the object lock, then pushes every value to the views in one pass.
 * Changes inside the model are not observed, so a changed VideoModel shows only after setVideo is
 * called again.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;

public class ItemVideoVipBindingImpl extends ItemVideoVipBinding  {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the view id item_top to slot 9 of the bindings array; the other slots are found by
        // layout tags, and indices 0 to 9 must match the casts in the constructor.
        sViewsWithIds.put(com.tortatia.android.R.id.item_top, 9);
    }
    /**
     * Root of the row, held so its tag can be cleared; no value is bound to it.
     */
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    /**
     * Cover image, loaded from picUrl through DataBindingUtils.setImageUri.
     */
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView1;
    /**
     * VISIBLE when the video is bought or free and GONE otherwise; mboundView3 always gets the
     * opposite value.
     */
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    /**
     * Status text; its Resources also supply the buy_yes, free and rmb_mark strings used to build
     * that text.
     */
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;

    public ItemVideoVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an array of 10 views, which the private
        // constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVideoVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the check box at slot 7 (cool), the item_top layout at slot 9
        // and the name text at slot 5 (videoName); 0 is the number of observed local fields, which
        // matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Tags were needed only to find the views during mapBindings, so each one is reset to null
        // once the view is held.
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
        // Must run last: it marks everything dirty and schedules the first executeBindings only
        // after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 means rebind everything, and executeBindings
                // treats it like a model change because it tests the mask 0x3 (0x1 | 0x2).
                mDirtyFlags = 0x2L;
        }
        // requestRebind defers the work, so no view changes within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setVideo or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the id for video, the same id setVideo passes to notifyPropertyChanged. Any other
        // id changes nothing and returns false; a value of the wrong type makes the cast throw
        // ClassCastException.
        switch (variableId) {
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
            // Bit 0x1 marks the video as changed; OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so nothing inside VideoModel triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setVideo call that arrives during
        // this pass sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoPicUrl = null;
        int videoHasBoughtOrVideoIsFreeViewVisibleViewGone = 0;
        java.lang.String videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo = null;
        java.lang.String videoIntroduction = null;
        java.lang.String videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo1 = null;
        boolean videoIsFree = false;
        boolean videoHasLiked = false;
        int videoLikeCount = 0;
        int videoHasBoughtOrVideoIsFreeViewGoneViewVisible = 0;
        java.lang.String videoName = null;
        // Read once into a local, so the whole pass uses one model.
        com.tortatia.android.model.VideoModel video = mVideo;
        boolean videoHasBought = false;
        boolean videoHasBoughtOrVideoIsFree = false;
        java.lang.String videoLikeCountTostring = null;
        double videoPrice = 0;

        // With a null video every value keeps its default: null texts, like count 0, not liked and
        // not bought.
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
                // Not bought sets 0x4 and 0x100, which the next block tests to decide whether
                // isFree must be read; on the bought path that read is skipped and videoIsFree
                // stays false.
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
        // Mask 0x104 is non-zero only on the not-bought path, so isFree is read only when the
        // bought state does not already settle the status text.
        if ((dirtyFlags & 0x104L) != 0) {


                if (video != null) {
                    // read video.isFree
                    videoIsFree = video.isFree();
                }
                // Not free sets 0x40, the only case in which the price is read and formatted
                // below.
                if((dirtyFlags & 0x4L) != 0) {
                    if(videoIsFree) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Example: hasBought false and isFree true gives true, so mboundView2 is VISIBLE and
        // mboundView3 is GONE; both false gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {


                // read video.hasBought ? true : video.isFree
                videoHasBoughtOrVideoIsFree = videoHasBought ? true : videoIsFree;
                // read video.hasBought ? true : video.isFree ? View.VISIBLE : View.GONE
                videoHasBoughtOrVideoIsFreeViewVisibleViewGone = videoHasBoughtOrVideoIsFree ? android.view.View.VISIBLE : android.view.View.GONE;
                // read video.hasBought ? true : video.isFree ? View.GONE : View.VISIBLE
                videoHasBoughtOrVideoIsFreeViewGoneViewVisible = videoHasBoughtOrVideoIsFree ? android.view.View.GONE : android.view.View.VISIBLE;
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
        // Builds a price text only for a video that is neither bought nor free. A price of 12.5
        // gives the rmb_mark string followed by "12.5"; a null video gives it followed by "0.0",
        // because the price stays 0 and StringBuilder appends a double.
        if ((dirtyFlags & 0x40L) != 0) {
            if (video != null) {
                // read video.price
                videoPrice = video.getPrice();
            }
            // read mboundView4.getResources().getString(R.string.rmb_mark) + video.price
            videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo1 = (new StringBuilder()).append(mboundView4.getResources().getString(R.string.rmb_mark)).append(videoPrice).toString();
        }
        // Picks the free string or the price text; on the bought path 0x4 is unset and the value
        // stays null until the next step replaces it.
        if ((dirtyFlags & 0x4L) != 0) {
            // read video.isFree ? mboundView4.getResources().getString(R.string.free) : rmb_mark + video.price
            videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo = videoIsFree ? mboundView4.getResources().getString(R.string.free) : videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo1;
        }
        // Bought takes priority: hasBought true gives buy_yes whatever isFree or the price hold.
        if ((dirtyFlags & 0x3L) != 0) {
            // read video.hasBought ? mboundView4.getResources().getString(R.string.buy_yes) : (video.isFree ? free : rmb_mark + video.price)
            videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo = videoHasBought ? mboundView4.getResources().getString(R.string.buy_yes) : videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo;
        }
        // All eight views are written together, so each rebind caused by 0x1 or 0x2 refreshes
        // every value shown, even if only one changed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cool, videoHasLiked);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            this.mboundView2.setVisibility(videoHasBoughtOrVideoIsFreeViewVisibleViewGone);
            this.mboundView3.setVisibility(videoHasBoughtOrVideoIsFreeViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, videoHasBoughtViewRootStringBuyYesVideoIsFreeViewRootStringFreeStringRmbMarkVideoPriceTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, videoIntroduction);
            // String.valueOf turns the count into text, for example 0 into "0".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, videoLikeCountTostring);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, videoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
