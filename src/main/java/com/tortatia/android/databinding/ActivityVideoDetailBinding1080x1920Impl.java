/*
 * Binds one VideoModel to the views of a video-detail layout. The public constructor gathers the
 * layout's 17 views into a slot array, passes eleven of them to the superclass, keeps six itself,
 * and then invalidates so that a first binding pass runs. setVideo, or setVariable with id 35,
 * stores the model and raises bit 0x1 in the shared dirty mask, while invalidateAll raises bit
 * 0x2. The framework later calls executeBindings, which takes and clears that mask under the
 * object lock, works out text, drawables and visibilities from the model, and writes them to the
 * views. Changes made inside the model itself are not observed.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;
import com.zero.commonLibrary.util.DataBindingUtils;

public class ActivityVideoDetailBinding1080x1920Impl extends ActivityVideoDetailBinding  {

    

    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to their slots in the bindings
     * array. Slots 9 to 16 come after the tagged views in slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
    private final com.zhy.autolayout.AutoRelativeLayout rootLayout;
    private final com.zero.commonLibrary.view.CommonBaseImageView picView;
    private final android.widget.TextView tagView;
    private final android.widget.TextView priceView;
    private final android.widget.TextView nameView;
    private final android.widget.TextView introductionView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityVideoDetailBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-slot array. The highest slot used is 16, so a smaller count would
        // put bindings[16] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets eleven views by slot, in the order its constructor takes them.
        // Reordering these casts would hand views to the wrong parameters or fail a cast.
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
        this.rootLayout = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, which leaves the
        // tag free for other code.
        this.rootLayout.setTag(null);
        this.picView = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1];
        this.picView.setTag(null);
        this.tagView = (android.widget.TextView) bindings[2];
        this.tagView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[5];
        this.nameView.setTag(null);
        this.introductionView = (android.widget.TextView) bindings[6];
        this.introductionView.setTag(null);
        this.operateVideo.setTag(null);
        this.videoPlayer.setTag(null);
        this.zan.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial -1, so only bit 0x2 remains. That bit
                // alone passes every 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by setVideo after a pass has
            // started.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 35 is the id used here for the video variable. Any other id returns false so the
            // caller knows it was not applied. A value under 35 that is not a VideoModel fails the
            // cast.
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
        // Null is accepted; executeBindings then binds the default values for every view.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 35 are notified first, and a rebind is only scheduled rather than
        // run immediately.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means nothing inside the model triggers a rebind. Edits to a VideoModel
        // show up only after setVideo or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Bits set by setVideo during this pass
        // land in the cleared field and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoPicUrl = null;
        android.graphics.drawable.Drawable videoPlayerZanDrawableRightVideoHasLikedZanDr = null;
        java.lang.String videoIntroduction = null;
        int videoVideoLikeCount = 0;
        boolean videoHasLiked = false;
        int videoPlayerIntroductionNewInfoCanPlayTagVIS = 0;
        java.lang.String videoName = null;
        java.lang.String videoPlayerOperateTextCanPlayTxtWantPract = null;
        boolean videoCanPlay = false;
        boolean videoHasBought = false;
        android.graphics.drawable.Drawable videoPlayerOperateBgCanPlayBmIpracticeDrawableBtnPractice = null;
        java.lang.String videoPlayerVidioLikeCountRowString = null;
        double videoPrice = 0;
        java.lang.String videoPlayerPriceNewInfoIsFreeFreeLabelRS = null;
        boolean videoIsFree = false;
        com.tortatia.android.model.VideoModel video = mVideo;
        java.lang.String videoPlayerPriceNewInfoRmbMarkVideoPrice = null;
        int videoPlayerIntroductionNewInfoTagVISIBLEVis = 0;

        // Either bit 0x1 or bit 0x2 recomputes every value. With a null video each read keeps its
        // default: null strings, false flags and a like count of 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (video != null) {
                    // read video.picUrl
                    videoPicUrl = video.getPicUrl();
                    // read video.introduction
                    videoIntroduction = video.getIntroduction();
                    // read video.likeCount
                    videoVideoLikeCount = video.getLikeCount();
                    // read video.hasLiked
                    videoHasLiked = video.isHasLiked();
                    // read video.name
                    videoName = video.getName();
                    // read video.hasBought
                    videoHasBought = video.isHasBought();
                    // read video.isFree
                    videoIsFree = video.isFree();
                }
            // These local bits record which side of each conditional is taken. 0x4000, meaning not
            // free, is checked again below to decide whether the price is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoHasLiked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoHasBought) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoIsFree) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read String.valueOf(video.likeCount)
                videoPlayerVidioLikeCountRowString = java.lang.String.valueOf(videoVideoLikeCount);


                // read video.hasLiked ? @drawable/icon_cool : @drawable/icon_cool_un
                videoPlayerZanDrawableRightVideoHasLikedZanDr = videoHasLiked ? getDrawableFromResource(zan, R.drawable.icon_cool) : getDrawableFromResource(zan, R.drawable.icon_cool_un);
        }

        // A video can be played when it is bought or free. For example, bought false and free true
        // gives true, and both false gives false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read videoHasBought ? true : videoIsFree
                videoCanPlay = videoHasBought ? true : videoIsFree;
            if((dirtyFlags & 0x3L) != 0) {
                if(videoCanPlay) {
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


                // read videoCanPlay ? @string/i_want_practice : @string/i_want_buy
                videoPlayerOperateTextCanPlayTxtWantPract = videoCanPlay ? operateVideo.getResources().getString(R.string.i_want_practice) : operateVideo.getResources().getString(R.string.i_want_buy);
                // read videoCanPlay ? @drawable/btn_practice : @drawable/btn_buy
                videoPlayerOperateBgCanPlayBmIpracticeDrawableBtnPractice = videoCanPlay ? getDrawableFromResource(operateVideo, R.drawable.btn_practice) : getDrawableFromResource(operateVideo, R.drawable.btn_buy);
                // read videoCanPlay ? View.VISIBLE : View.GONE
                videoPlayerIntroductionNewInfoCanPlayTagVIS = videoCanPlay ? View.VISIBLE : View.GONE;
                // read videoCanPlay ? View.GONE : View.VISIBLE
                videoPlayerIntroductionNewInfoTagVISIBLEVis = videoCanPlay ? View.GONE : View.VISIBLE;
        }

        // Runs only for videos that are not free. The price is appended as a double, so a price of
        // 10 shows the rmb_mark text followed by "10.0". A null video reaches this branch and
        // shows the mark followed by "0.0".
        if ((dirtyFlags & 0x4000L) != 0) {

                if (video != null) {
                    // read video.price
                    videoPrice = video.getPrice();
                }


                // read getResources().getString(R.string.rmb_mark) + (videoPrice)
                videoPlayerPriceNewInfoRmbMarkVideoPrice = priceView.getResources().getString(R.string.rmb_mark) + (videoPrice);
        }
        // A free video shows the free string and never reads its price; otherwise the price string
        // built above is used.
        if ((dirtyFlags & 0x3L) != 0) {

                // read videoIsFree ? @string/free : videoPlayerPriceNewInfoRmbMarkVideoPrice
                videoPlayerPriceNewInfoIsFreeFreeLabelRS = videoIsFree ? priceView.getResources().getString(R.string.free) : videoPlayerPriceNewInfoRmbMarkVideoPrice;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover image and the tag are visible only when the video cannot be played, the
            // opposite of videoPlayer below, so exactly one of picView and videoPlayer is shown.
            DataBindingUtils.setImageUri(picView, videoPicUrl);
            this.picView.setVisibility(videoPlayerIntroductionNewInfoTagVISIBLEVis);
            this.tagView.setVisibility(videoPlayerIntroductionNewInfoTagVISIBLEVis);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, videoPlayerPriceNewInfoIsFreeFreeLabelRS);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, videoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introductionView, videoIntroduction);
            // The button's text and background both follow canPlay: the practice text and drawable
            // when playable, the buy text and drawable otherwise.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.operateVideo, videoPlayerOperateTextCanPlayTxtWantPract);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.operateVideo, videoPlayerOperateBgCanPlayBmIpracticeDrawableBtnPractice);
            this.videoPlayer.setVisibility(videoPlayerIntroductionNewInfoCanPlayTagVIS);
            // The right-hand icon follows hasLiked, and the text is the like count.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.zan, videoPlayerZanDrawableRightVideoHasLikedZanDr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zan, videoPlayerVidioLikeCountRowString);
        }
    }
}
