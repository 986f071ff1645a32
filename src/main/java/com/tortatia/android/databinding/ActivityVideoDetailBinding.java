/*
 * Shows one VideoModel on the video detail screen: the cover, like count and icon, name,
 * introduction, price label and the action button. Creation, setVideo and invalidateAll follow the
 * same pattern as the other binding, setting bits in mDirtyFlags under the object's lock before a
 * rebind. executeBindings copies and clears those bits, reads the video, and derives a playable
 * flag from bought-or-free. That flag picks the button text and background, and it decides whether
 * the cover views or the video player is hidden. A local copy of the bits also records the
 * free/not-free choice, which decides whether the price is formatted.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.VideoModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.FullRecyclerView;
import com.zero.commonLibrary.view.VideoPlayerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityVideoDetailBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of the views exposed by id only to slots 9 to 16 of the binding array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AutoLinearLayout description;
    @NonNull
    public final AutoRelativeLayout firstLayer;
    @NonNull
    public final AutoLinearLayout floatPull;
    @NonNull
    public final FullRecyclerView guessYouLike;
    @NonNull
    public final View introductionMask;
    @NonNull
    private final AutoRelativeLayout mboundView0;
    @NonNull
    private final CommonBaseImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final TextView moreIntroduction;
    @NonNull
    public final TextView operateVideo;
    @NonNull
    public final AutoLinearLayout price;
    @NonNull
    public final AutoLinearLayout togglePane;
    @NonNull
    public final VideoPlayerView videoPlayer;
    @NonNull
    public final TextView zan;
    /**
     * Bit 1 means setVideo was called and bit 2 means a full invalidation; guarded by synchronized
     * (this).
     */
    private long mDirtyFlags;
    /**
     * May be null; executeBindings then treats the video as not liked, not bought and not free.
     */
    @Nullable
    private VideoModel mVideo;

    static {
        sIncludes = null;
        // Slots 0 to 8 are the views executeBindings writes; only slots 9 to 16 are found by id.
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

    public ActivityVideoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll at the end replaces it with 2.
        this.mDirtyFlags = -1;
        // 17 is the array size, matching slots 0 through 16.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.description = (AutoLinearLayout) bindings[11];
        this.firstLayer = (AutoRelativeLayout) bindings[9];
        this.floatPull = (AutoLinearLayout) bindings[12];
        this.guessYouLike = (FullRecyclerView) bindings[16];
        this.introductionMask = (View) bindings[13];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Each written view has its tag cleared after mapping; the root's tag is set by
        // setRootTag.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (CommonBaseImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.moreIntroduction = (TextView) bindings[15];
        this.operateVideo = (TextView) bindings[7];
        this.operateVideo.setTag((Object) null);
        this.price = (AutoLinearLayout) bindings[10];
        this.togglePane = (AutoLinearLayout) bindings[14];
        this.videoPlayer = (VideoPlayerView) bindings[8];
        this.videoPlayer.setTag((Object) null);
        this.zan = (TextView) bindings[4];
        this.zan.setTag((Object) null);
        setRootTag(root);
        // Forces a first full pass so the views show the null-video state before any setVideo.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Assigns bit 2 alone, which passes every mask-3 test in executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 35 is accepted; other ids return false and change nothing.
        if (35 == variableId) {
            setVideo((VideoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable VideoModel Video) {
        // Stored before bit 1 is raised so the next pass reads this video.
        this.mVideo = Video;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 35 and schedules executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public VideoModel getVideo() {
        return this.mVideo;
    }

    protected void executeBindings() {
        long j;
        Drawable zanDrawable;
        boolean hasBought = false;
        // Visibility for the cover image and its overlay view; stays 0 (visible) unless the video
        // is playable.
        int i = 0;
        // Visibility for the player; stays 0 unless the video is not playable.
        int playerVisibility = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step lets a setVideo made during a pass
            // raise bit 1 again for a later pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String picUrl = null;
        String introduction = null;
        boolean hasLiked = false;
        boolean isFree = false;
        int likeCount = 0;
        String name = null;
        double price = 0.0d;
        VideoModel Video = this.mVideo;
        String strLikeCount = null;
        String description = null;
        String PracticeTitle = null;
        Drawable drawable = null;
        // Runs only for bit 1 or bit 2; otherwise every local keeps its default and no view is
        // written below.
        if ((j & 3) != 0) {
            // With a null video every flag stays false and likeCount stays 0, so the like text
            // becomes "0" and the unliked icon is used.
            if (Video != null) {
                picUrl = Video.getPicUrl();
                introduction = Video.getIntroduction();
                likeCount = Video.getLikeCount();
                hasLiked = Video.isHasLiked();
                name = Video.getName();
                hasBought = Video.isHasBought();
                isFree = Video.isFree();
            }
            if ((j & 3) != 0) {
                if (hasLiked) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            if ((j & 3) != 0) {
                if (hasBought) {
                    j |= 512;
                } else {
                    j |= 256;
                }
            }
            // Bit 16384 records "not free" in the local copy; it is the bit tested before
            // formatting the price.
            if ((j & 3) != 0) {
                if (isFree) {
                    j |= 32768;
                } else {
                    j |= 16384;
                }
            }
            // For likeCount 12 the text is "12"; a negative count would show with its sign.
            strLikeCount = String.valueOf(likeCount);
            // Liked picks icon_cool for the like view's right drawable, otherwise icon_cool_un.
            if (hasLiked) {
                zanDrawable = getDrawableFromResource(this.zan, R.drawable.icon_cool);
            } else {
                zanDrawable = getDrawableFromResource(this.zan, R.drawable.icon_cool_un);
            }
        } else {
            // The drawable stays null when the pass was not triggered, but the writes below are
            // skipped then anyway.
            zanDrawable = null;
        }
        if ((j & 3) != 0) {
            // the video can be played when it was bought or is free
            boolean playable = hasBought || isFree;
            if ((j & 3) != 0) {
                if (playable) {
                    j = j | 32 | 128 | 2048 | 8192;
                } else {
                    j = j | 16 | 64 | 1024 | 4096;
                }
            }
            // Playable shows the practice text and background; otherwise the buy text and
            // background are used.
            if (playable) {
                PracticeTitle = this.operateVideo.getResources().getString(R.string.i_want_practice);
            } else {
                PracticeTitle = this.operateVideo.getResources().getString(R.string.i_want_buy);
            }
            if (playable) {
                drawable = getDrawableFromResource(this.operateVideo, R.drawable.btn_practice);
            } else {
                drawable = getDrawableFromResource(this.operateVideo, R.drawable.btn_buy);
            }
            // 8 is View.GONE: a playable video hides the cover image and its overlay, while an
            // unplayable one hides the player instead, so exactly one of the two is shown.
            if (playable) {
                i = 8;
            } else {
                playerVisibility = 8;
            }
        }
        // Only a non-free video formats a price; a null video still reaches here, because isFree
        // stays false, and shows price 0.0.
        if ((16384 & j) != 0) {
            price = Video != null ? Video.getPrice() : 0.0d;
            // The price is appended as a double, so 9.9 becomes the currency mark followed by
            // "9.9" and 10 becomes the mark followed by "10.0".
            description = this.mboundView3.getResources().getString(R.string.rmb_mark) + price;
        }
        if ((j & 3) != 0) {
            // A free video gets the free label here instead, so the price branch above and this
            // branch never both set the text.
            if (isFree) {
                description = this.mboundView3.getResources().getString(R.string.free);
            }
            DataBindingUtils.setImageUri(this.mboundView1, picUrl);
            // The same visibility value goes to the cover image and to the view in slot 2.
            this.mboundView1.setVisibility(i);
            this.mboundView2.setVisibility(i);
            TextViewBindingAdapter.setText(this.mboundView3, description);
            TextViewBindingAdapter.setText(this.mboundView5, name);
            TextViewBindingAdapter.setText(this.mboundView6, introduction);
            TextViewBindingAdapter.setText(this.operateVideo, PracticeTitle);
            // The background chosen by the playable flag goes to the same button that gets the
            // practice or buy text.
            ViewBindingAdapter.setBackground(this.operateVideo, drawable);
            this.videoPlayer.setVisibility(playerVisibility);
            // Sets the like icon as the right-hand drawable of the count text.
            TextViewBindingAdapter.setDrawableRight(this.zan, zanDrawable);
            TextViewBindingAdapter.setText(this.zan, strLikeCount);
        }
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and casts; the view is attached to root only when attachToRoot
        // is true.
        return (ActivityVideoDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed to bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_video_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, including null, is
        // rejected.
        if ("layout/activity_video_detail_0".equals(view.getTag())) {
            return new ActivityVideoDetailBinding(bindingComponent, view);
        }
        // Fails loudly instead of casting views from a different layout.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }
}
