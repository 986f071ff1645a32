/*
 * Binds a VideoModel to a home-list item layout. setVideo and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads the model and writes the picture,
 * name, introduction, a price label and two badge visibilities. The flag word is the only state
 * shared between the setters and the binding pass, and it is read and cleared under the object
 * lock. Bit 0x1 means the video changed and 0x2 means a full refresh. The pass adds further local
 * bits to record which price branch applies, so isFree and the price are read only when needed.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ItemHomeVideoBindingImpl extends ItemHomeVideoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two views passed to the superclass to slots in the bindings array: 7 for
     * item_top and 8 for play. Slots 0 to 6 hold the views this class keeps.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_top, 7);
        sViewsWithIds.put(R.id.play, 8);
    }
    // views
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;
    private final com.zero.commonLibrary.view.CommonBaseImageView pictureView;
    private final android.widget.ImageView firstBadge;
    private final android.widget.ImageView secondBadge;
    private final android.widget.TextView priceText;
    private final android.widget.TextView nameText;
    private final android.widget.TextView introText;

    public ItemHomeVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 9 slots from the inflated tree, and the private
        // constructor splits that array between the superclass and the fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, so onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Each view's tag is cleared right after the view is stored in its field, once the tag has
        // served to locate it.
        this.rootLayout.setTag(null);
        this.pictureView = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1];
        this.pictureView.setTag(null);
        this.firstBadge = (android.widget.ImageView) bindings[2];
        this.firstBadge.setTag(null);
        this.secondBadge = (android.widget.ImageView) bindings[3];
        this.secondBadge.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.introText = (android.widget.TextView) bindings[6];
        this.introText.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags becomes exactly 0x2 and the first
        // pass binds every view even before a video is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already makes every 0x3 test true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment setVideo or invalidateAll sets a bit until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted, and the cast throws ClassCastException for a
        // non-VideoModel. Any other id returns false and changes nothing.
        switch(variableId) {
            case 35 :
                setVideo((com.tortatia.android.model.VideoModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setVideo(com.tortatia.android.model.VideoModel Video) {
        // The reference is stored before the flag is set, so the scheduled pass sees the new
        // model. A null model is allowed.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside a VideoModel never mark this binding dirty. In this class only setVideo
        // and invalidateAll set dirty bits.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setVideo that arrives during the pass then
        // sets fresh bits and gets another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoPicUrl = null;
        double videoPrice = 0.0;
        boolean videoIsFree = false;
        java.lang.String videoIntroduction = null;
        java.lang.String videoName = null;
        com.tortatia.android.model.VideoModel video = mVideo;
        int accessibleVisibility = 0;
        int lockedVisibility = 0;
        boolean videoHasBoughtOrIsFree = false;
        java.lang.String rmbMarkVideoPrice = null;
        java.lang.String freeOrPriceText = null;
        java.lang.String priceLabel = null;
        boolean videoHasBought = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null video these stay null or false, so no image or text is shown and the
                // not-bought branch follows.
                if (video != null) {
                    // read video.PicUrl
                    videoPicUrl = video.getPicUrl();
                    // read video.Introduction
                    videoIntroduction = video.getIntroduction();
                    // read video.Name
                    videoName = video.getName();
                    // read video.HasBought
                    videoHasBought = video.isHasBought();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bought sets 0x8 and 0x80. Not bought sets 0x4 and 0x40, and those two bits gate
                // the isFree read and the free-or-price choice below.
                if(videoHasBought) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // isFree is read only when the video is not bought, because the price label ignores it in
        // the bought case.
        if ((dirtyFlags & 0x44L) != 0) {
                if (video != null) {
                    // read video.IsFree
                    videoIsFree = video.isFree();
                }
            if((dirtyFlags & 0x4L) != 0) {
                // 0x10 marks not bought and not free, the only case that needs the formatted
                // price.
                if(videoIsFree) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read video.HasBought || video.IsFree
                videoHasBoughtOrIsFree = ((videoHasBought) ? (true) : (videoIsFree));
            if((dirtyFlags & 0x3L) != 0) {
                if(videoHasBoughtOrIsFree) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
                // read video.HasBought || video.IsFree ? View.VISIBLE : View.GONE
                accessibleVisibility = ((videoHasBoughtOrIsFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read video.HasBought || video.IsFree ? View.GONE : View.VISIBLE
                lockedVisibility = ((videoHasBoughtOrIsFree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with price 12.5 the label is the rmb_mark string followed by "12.5". A double
        // always prints a decimal, so 10 gives "10.0", and a null video gives "0.0".
        if ((dirtyFlags & 0x10L) != 0) {
                if (video != null) {
                    // read video.Price
                    videoPrice = video.getPrice();
                }
                // read R.string.rmb_mark + video.Price
                rmbMarkVideoPrice = (priceText.getResources().getString(R.string.rmb_mark)) + (videoPrice);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read video.IsFree ? R.string.free : rmbMarkVideoPrice
                freeOrPriceText = ((videoIsFree) ? (priceText.getResources().getString(R.string.free)) : (rmbMarkVideoPrice));
        }
        // Bought takes priority: bought shows buy_yes, then free shows the free string, and
        // otherwise the price is shown.
        if ((dirtyFlags & 0x3L) != 0) {
                // read video.HasBought ? R.string.buy_yes : freeOrPriceText
                priceLabel = ((videoHasBought) ? (priceText.getResources().getString(R.string.buy_yes)) : (freeOrPriceText));
        }
        // Views are written only when bit 0x1 or 0x2 was set. firstBadge shows when the video is
        // bought or free and secondBadge shows otherwise, so exactly one of them is visible.
        if ((dirtyFlags & 0x3L) != 0) {
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.pictureView, videoPicUrl);
            this.firstBadge.setVisibility(accessibleVisibility);
            this.secondBadge.setVisibility(lockedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, videoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introText, videoIntroduction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
