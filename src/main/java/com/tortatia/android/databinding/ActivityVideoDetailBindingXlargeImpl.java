/*
 * Shows one VideoModel on a video detail layout. The constructor splits the inflated views into a
 * 17-slot array, gives the views with ids to the parent type and keeps the unnamed bound views in
 * fields, then calls invalidateAll. setVideo sets bit 0x1 and invalidateAll sets bit 0x2, and each
 * of them requests a rebind. executeBindings then takes and clears the bits under the object's
 * lock and writes the model's values into the views. hasBought or isFree switches between a priced
 * cover and a visible player, and hasLiked picks the like icon.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class ActivityVideoDetailBindingXlargeImpl extends ActivityVideoDetailBinding {

    /**
     * The layout includes no sub-layouts, so null is passed to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to array slots 9–16. These views have ids but receive no
        // expressions here. Slots 0–8 hold the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_layer, 9);
        sViewsWithIds.put(R.id.price, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.float_pull, 12);
        sViewsWithIds.put(R.id.introduction_mask, 13);
        sViewsWithIds.put(R.id.toggle_pane, 14);
        sViewsWithIds.put(R.id.more_introduction, 15);
        sViewsWithIds.put(R.id.guess_you_like, 16);
    }
    // views
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    /**
     * Cover image: receives picUrl and is hidden once the video is bought or free.
     */
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView1;
    /**
     * Has no text binding, only the cover visibility, so it hides and shows together with the
     * cover image.
     */
    private final android.widget.TextView mboundView2;
    /**
     * Shows either the free label or the currency mark followed by the price.
     */
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    /**
     * 17 is the size of the slot array, so it must be larger than the highest slot index used, 16.
     */
    public ActivityVideoDetailBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, com.tortatia.android.databinding.ActivityVideoDetailBindingXlargeImpl.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super matches onFieldChange, which watches no fields and returns false.
     */
    private ActivityVideoDetailBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[11]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[9]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[12]
            , (com.zero.commonLibrary.view.FullRecyclerView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[10]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[14]
            , (com.zero.commonLibrary.view.VideoPlayerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Clearing the tags on slots 0–8 leaves them with no tag once their views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.operateVideo.setTag(null);
        this.videoPlayer.setTag(null);
        this.zan.setTag(null);
        // Tags the root view so this binding can be looked up from it.
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if setVideo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is not the video bit but falls inside the 0x3 mask, so every step of
                // executeBindings runs even when mVideo is null. The value is assigned, not OR-ed,
                // so any earlier bits are replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 35 is accepted. Any other id returns false and changes nothing. The
        // cast throws if id 35 comes with an object that is not a VideoModel.
        boolean variableSet = true;
        switch (variableId) {
            case 35 :
                setVideo((com.tortatia.android.model.VideoModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setVideo(com.tortatia.android.model.VideoModel Video) {
        // The model is stored before the bit is set, so the bind that follows reads the new value.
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
        // Copying and clearing the bits inside the lock means that a setVideo made during a bind
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoIntroduction = null;
        double videoPrice = 0.0;
        boolean videoHasLiked = false;
        java.lang.String videoName = null;
        boolean videoIsFree = false;
        boolean videoHasBought = false;
        android.graphics.drawable.Drawable zanZanAndroidDrawableTopIconCool = null;
        java.lang.String videoPicUrl = null;
        int videoLikeCount = 0;
        // mVideo is read once into a local, so one pass sees a single model.
        com.tortatia.android.model.VideoModel video = mVideo;
        java.lang.String videoLikeCountJavaLangString = null;
        android.graphics.drawable.Drawable operateVideoAndroidBackgroundIsFree = null;
        java.lang.String operateVideoText = null;
        int videoPlayerVisibility = 0;
        int coverVisibility = 0;
        java.lang.String rmbMarkVideoPrice = null;
        java.lang.String videoIsFreeFreeRmbMarkVideoPrice = null;

        // 0x3 covers both the video bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null video the defaults stand: null texts, all flags false and a like
                // count of 0. The result is the text "0", the unliked icon, the cover shown and a
                // price of the currency mark plus "0.0".
                if (video != null) {
                    // read video.introduction
                    videoIntroduction = video.getIntroduction();
                    // read video.hasLiked
                    videoHasLiked = video.isHasLiked();
                    // read video.name
                    videoName = video.getName();
                    // read video.hasBought
                    videoHasBought = video.isHasBought();
                    // read video.isFree
                    videoIsFree = video.isFree();
                    // read video.picUrl
                    videoPicUrl = video.getPicUrl();
                    // read video.likeCount
                    videoLikeCount = video.getLikeCount();
                }
                // Records in the local copy which branch hasLiked took: 0x8 for liked, 0x4 for not
                // liked.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (videoHasLiked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Records bought as 0x200 and not bought as 0x100.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (videoHasBought) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A free video sets 0x8000 and a priced one sets 0x4000. 0x4000 is the bit that
                // later gates reading and formatting the price.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (videoIsFree) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read video.hasLiked ? @drawable/icon_cool : @drawable/icon_cool_un
                zanZanAndroidDrawableTopIconCool = ((videoHasLiked) ? (getDrawableFromResource(zan, R.drawable.icon_cool)) : (getDrawableFromResource(zan, R.drawable.icon_cool_un)));
                // read String.valueOf(video.likeCount)
                videoLikeCountJavaLangString = java.lang.String.valueOf(videoLikeCount);
        }
        // Access means bought or free. For example, hasBought false and isFree true gives true.
        // Access shows the player, hides the cover, and uses the practice text and the
        // btn_practice background. No access does the opposite and offers buying.
        if ((dirtyFlags & 0x3L) != 0) {

                // read video.hasBought || video.isFree
                boolean videoHasBoughtVideoIsFree = ((videoHasBought) ? (true) : (videoIsFree));
                // Records the access branch with four bits for each side: 0x20, 0x80, 0x800 and
                // 0x2000 for access, and 0x10, 0x40, 0x400 and 0x1000 for none.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (videoHasBoughtVideoIsFree) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read (video.hasBought || video.isFree) ? @string/i_want_practice : @string/i_want_buy
                operateVideoText = ((videoHasBoughtVideoIsFree) ? (operateVideo.getResources().getString(R.string.i_want_practice)) : (operateVideo.getResources().getString(R.string.i_want_buy)));
                // read (video.hasBought || video.isFree) ? @drawable/btn_practice : @drawable/btn_buy
                operateVideoAndroidBackgroundIsFree = ((videoHasBoughtVideoIsFree) ? (getDrawableFromResource(operateVideo, R.drawable.btn_practice)) : (getDrawableFromResource(operateVideo, R.drawable.btn_buy)));
                // read (video.hasBought || video.isFree) ? View.VISIBLE : View.GONE
                videoPlayerVisibility = ((videoHasBoughtVideoIsFree) ? (View.VISIBLE) : (View.GONE));
                // read (video.hasBought || video.isFree) ? View.GONE : View.VISIBLE
                coverVisibility = ((videoHasBoughtVideoIsFree) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs only for a video that is not free. String concatenation of the double gives, for
        // example, 12.5 as "12.5" and 12 as "12.0" after the currency mark.
        if ((dirtyFlags & 0x4000L) != 0) {

                // With a null video the price stays 0.0, but the currency string is still built.
                if (video != null) {
                    // read video.price
                    videoPrice = video.getPrice();
                }
                // read @string/rmb_mark + video.price
                rmbMarkVideoPrice = mboundView3.getResources().getString(R.string.rmb_mark) + videoPrice;
        }
        // Whenever this step runs and the video is not free, 0x4000 was set, so the price string
        // has already been built and is never null here.
        if ((dirtyFlags & 0x3L) != 0) {

                // read video.isFree ? @string/free : @string/rmb_mark + video.price
                videoIsFreeFreeRmbMarkVideoPrice = ((videoIsFree) ? (mboundView3.getResources().getString(R.string.free)) : (rmbMarkVideoPrice));
        }
        // Every view write shares one gate, so the whole screen is refreshed from a single model
        // in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            // The cover image and the untexted view shown with it share the same visibility value.
            this.mboundView1.setVisibility(coverVisibility);
            this.mboundView2.setVisibility(coverVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoIsFreeFreeRmbMarkVideoPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, videoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, videoIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.operateVideo, operateVideoText);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.operateVideo, operateVideoAndroidBackgroundIsFree);
            // The player's visibility is always the opposite of the cover's.
            this.videoPlayer.setVisibility(videoPlayerVisibility);
            // The like icon goes into the right-hand compound drawable of zan, and its text holds
            // the count.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.zan, zanZanAndroidDrawableTopIconCool);
            // The like count is written as plain decimal text, for example 42 as "42".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zan, videoLikeCountJavaLangString);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
