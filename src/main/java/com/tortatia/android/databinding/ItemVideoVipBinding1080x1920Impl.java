/*
 * Binds a video model to a richer list item: cover, name, introduction, like count, a liked check
 * box, two status icons and an action label. setVideo or invalidateAll sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings snapshots and clears the bits, reads the model, and adds
 * local bits from 0x4 upward recording which way the bought, free and liked values went. The free
 * flag and price are read only when they can change the output. All views are written in one final
 * block whenever bit 0x1 or 0x2 was set.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;

public class ItemVideoVipBinding1080x1920Impl extends ItemVideoVipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Only bits 0x1 (new video) and 0x2 (full invalidation) are stored here. The higher bits exist
     * only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;
    private final CommonBaseImageView picView;
    private final ImageView boughtIcon;
    private final ImageView priceIcon;
    private final TextView actionView;
    private final TextView introView;
    private final TextView likeCountView;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_top, 9);
    }

    public ItemVideoVipBinding1080x1920Impl(DataBindingComponent bindingComponent, View root) {
        // The 10-slot array gets slots 0 to 8 from the layout's bound views and slot 9 from the
        // view with id item_top. Slot 9 goes to the base class with the check box in slot 7 and
        // the name text in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVideoVipBinding1080x1920Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[7]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // cool and videoName are the base-class views from slots 7 and 5. Their tags are cleared
        // just like the views this class keeps.
        this.cool.setTag(null);
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picView = (CommonBaseImageView) bindings[1];
        this.picView.setTag(null);
        this.boughtIcon = (ImageView) bindings[2];
        this.boughtIcon.setTag(null);
        this.priceIcon = (ImageView) bindings[3];
        this.priceIcon.setTag(null);
        this.actionView = (TextView) bindings[4];
        this.actionView.setTag(null);
        this.introView = (TextView) bindings[6];
        this.introView.setTag(null);
        this.likeCountView = (TextView) bindings[8];
        this.likeCountView.setTag(null);
        this.videoName.setTag(null);
        setRootTag(root);
        // The initial full invalidation ensures the first pass sets every view, including icon
        // visibility, before any video is supplied.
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
        // After notifying observers of the video property, requestRebind asks for a later
        // executeBindings pass rather than binding immediately.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the base constructor received 0 for that
        // count. Field-change callbacks therefore report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that a setVideo during this pass leaves a fresh
            // bit and causes another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String videoHasBoughtBuyYesFreeOrPrice = null;
        java.lang.String videoPicUrl = null;
        java.lang.String rmbMarkVideoPrice = null;
        java.lang.String stringValueOfVideoLikeCount = null;
        java.lang.String videoFreeFreeOrPrice = null;
        // With a null video these defaults stand, so the logic below treats it as not liked, not
        // bought and not free.
        int boughtOrFreeVisibleGone = 0;
        double videoPrice = 0.0;
        java.lang.String videoIntroduction = null;
        int videoLikeCount = 0;
        com.tortatia.android.model.VideoModel video = mVideo;
        boolean videoHasLiked = false;
        java.lang.String videoName = null;
        boolean videoHasBought = false;
        int boughtOrFreeGoneVisible = 0;
        boolean videoFree = false;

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
                // The liked result is recorded as bit 0x20 (liked) or 0x10 (not liked).
                if((dirtyFlags & 0x3L) != 0) {
                    if(videoHasLiked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Bought sets 0x8 and 0x200, and not bought sets 0x4 and 0x100. The 0x104 test
                // below therefore reads the free flag only for an unbought video.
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
                    stringValueOfVideoLikeCount = String.valueOf(videoLikeCount);
        }
        // video.free is only needed when the video has not been bought
        if ((dirtyFlags & 0x104L) != 0) {

                if (video != null) {
                    // read video.free
                    videoFree = video.isFree();
                }
                // Within that branch, a free video adds 0x80 and a paid one adds 0x40. Only 0x40
                // leads to reading the price.
                if((dirtyFlags & 0x4L) != 0) {
                    if(videoFree) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // For a bought video videoFree was never read and stays false, but the ternary
        // short-circuits to true, so that value is not consulted.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read video.hasBought ? true : video.free
                    boolean boughtOrFree = ((videoHasBought) ? (true) : (videoFree));
                // The two visibilities are opposites. When bought or free, boughtIcon shows and
                // priceIcon is gone; a paid, unbought video gets the reverse.
                if((dirtyFlags & 0x3L) != 0) {
                    if(boughtOrFree) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (video.hasBought ? true : video.free) ? View.VISIBLE : View.GONE
                    boughtOrFreeVisibleGone = ((boughtOrFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (video.hasBought ? true : video.free) ? View.GONE : View.VISIBLE
                    boughtOrFreeGoneVisible = ((boughtOrFree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // the price is only needed when the video is neither bought nor free
        if ((dirtyFlags & 0x40L) != 0) {

                // Example: an unbought, non-free video priced 9.9 arrives with 0x40 set and
                // produces the rmb_mark string followed by "9.9". Java's double formatting turns a
                // price of 10 into "10.0". A null video also reaches here and yields the mark plus
                // "0.0".
                if (video != null) {
                    // read video.price
                    videoPrice = video.getPrice();
                }


                // read @string/rmb_mark + video.price
                rmbMarkVideoPrice = actionView.getResources().getString(R.string.rmb_mark) + videoPrice;
        }
        // For a free video the price string was never built and stays null, but this ternary then
        // picks the free string.
        if ((dirtyFlags & 0x4L) != 0) {

                    // read video.free ? @string/free : (@string/rmb_mark + video.price)
                    videoFreeFreeOrPrice = ((videoFree) ? (actionView.getResources().getString(R.string.free)) : (rmbMarkVideoPrice));
        }
        // Label precedence: bought gives buy_yes, otherwise free gives the free string, otherwise
        // the price string. Every string comes from actionView's resources.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read video.hasBought ? @string/buy_yes : (video.free ? @string/free : (@string/rmb_mark + video.price))
                    videoHasBoughtBuyYesFreeOrPrice = ((videoHasBought) ? (actionView.getResources().getString(R.string.buy_yes)) : (videoFreeFreeOrPrice));
        }
        // Every view is written together under the 0x3 test, so one pass refreshes all of them or
        // none.
        if ((dirtyFlags & 0x3L) != 0) {

            // The check box is driven from the model's hasLiked value. This binding does not write
            // user toggles back.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cool, videoHasLiked);
            DataBindingUtils.setImageUri(this.picView, videoPicUrl);
            this.boughtIcon.setVisibility(boughtOrFreeVisibleGone);
            this.priceIcon.setVisibility(boughtOrFreeGoneVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, videoHasBoughtBuyYesFreeOrPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introView, videoIntroduction);
            // String.valueOf shows a count of 0, including the null-video default, as "0" rather
            // than empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, stringValueOfVideoLikeCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, videoName);
        }
    }
}
