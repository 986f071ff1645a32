/*
 * Binds one VideoModel to a paid-video list item: picture, name, introduction, like count, liked
 * state, a price label, and two images whose visibility depends on whether the video is bought or
 * free. executeBindings takes a snapshot of the dirty bits and reads the model once. It then ORs
 * extra bits into its local copy to record which branch of each condition was taken, so isFree and
 * price are read only on the branches whose text needs them. The label is built as a chain: a
 * bought video shows the buy_yes text, otherwise a free video shows the free text, otherwise it
 * shows the rmb_mark string followed by the price.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.VideoModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ItemVideoVipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // itemTop is found by id and placed in slot 9; it has no binding expression and keeps its
        // tag.
        sViewsWithIds.put(R.id.item_top, 9);
    }

    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final CommonBaseImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final CheckBox cool;
    @NonNull
    public final AutoRelativeLayout itemTop;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView videoName;
    @Nullable
    private VideoModel mVideo;

    /**
     * Only 0x1 (video changed) and 0x2 (rebind all) are ever stored in this field. The higher bits
     * exist only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemVideoVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 8 hold views with binding tags (videoName is slot 5 and cool is slot 7),
        // and 9 holds itemTop.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cool = (CheckBox) bindings[7];
        this.cool.setTag(null);
        this.itemTop = (AutoRelativeLayout) bindings[9];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CommonBaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.videoName = (TextView) bindings[5];
        this.videoName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts only id 35, the id setVideo also passes to notifyPropertyChanged; any other id
        // returns false.
        if (35 == variableId) {
            setVideo((VideoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable VideoModel Video) {
        this.mVideo = Video;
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
            // The flags are read and reset atomically, so a setVideo that races with this pass
            // sets bits for the next pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoPicUrl = null;
        VideoModel Video = mVideo;
        java.lang.String videoIntroduction = null;
        boolean videoHasBought = false;
        java.lang.String videoLikeCountCapturedStr = null;
        boolean videoIsFree = false;
        boolean videoHasBoughtOrIsFree = false;
        java.lang.String mboundView4RmbMarkVideoPrice = null;
        java.lang.String stringOfVideoIsFreeFreeStringStringNoBuy = null;
        double videoPrice = 0;
        java.lang.String videoName = null;
        int mboundView2VideoHasBoughtOrIsFreeViewVISIBLEViewGONE = 0;
        java.lang.String stringOfVideoHasBoughtBuyYesStringStringNoBuy = null;
        int videoLikeCount = 0;
        boolean videoHasLiked = false;
        int mboundView3VideoHasBoughtOrIsFreeViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null video leaves every value at its default: false flags, zero likes and null
            // strings.
            if (Video != null) {
                // read Video.picUrl
                videoPicUrl = Video.getPicUrl();
                // read Video.introduction
                videoIntroduction = Video.getIntroduction();
                // read Video.likeCount
                videoLikeCount = Video.getLikeCount();
                // read Video.hasLiked
                videoHasLiked = Video.isHasLiked();
                // read Video.name
                videoName = Video.getName();
                // read Video.hasBought
                videoHasBought = Video.isHasBought();
            }
            // 0x20 records a liked video and 0x10 one that is not liked.
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoHasLiked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A bought video sets 0x8 and 0x200. A video that is not bought sets 0x4 and 0x100,
            // and those two bits gate the isFree read and the free-or-price label below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoHasBought) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                }
            }
            // read String.valueOf(Video.likeCount)
            videoLikeCountCapturedStr = String.valueOf(videoLikeCount);
        }
        // 0x104 is set only in the not-bought branch, so isFree is never called for a bought
        // video, and videoIsFree then stays false.
        if ((dirtyFlags & 0x104L) != 0) {
            // read Video.isFree()
            videoIsFree = Video != null ? Video.isFree() : false;
            // Within the not-bought case, 0x80 marks a free video and 0x40 marks a priced one
            // whose price must be read.
            if ((dirtyFlags & 0x4L) != 0) {
                if (videoIsFree) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read Video.hasBought || Video.isFree()
            videoHasBoughtOrIsFree = videoHasBought ? true : videoIsFree;
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoHasBoughtOrIsFree) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // read (Video.hasBought || Video.isFree()) ? View.GONE : View.VISIBLE
            mboundView3VideoHasBoughtOrIsFreeViewGONEViewVISIBLE = ((videoHasBoughtOrIsFree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (Video.hasBought || Video.isFree()) ? View.VISIBLE : View.GONE
            mboundView2VideoHasBoughtOrIsFreeViewVISIBLEViewGONE = ((videoHasBoughtOrIsFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a video that is neither bought nor free gets here. A price of 12.5 gives the
        // rmb_mark string followed by "12.5", and a whole price such as 12 prints as "12.0"
        // because the double is concatenated as it is. A null video also reaches this point and
        // shows "0.0".
        if ((dirtyFlags & 0x40L) != 0) {
            // read Video.price
            videoPrice = Video != null ? Video.getPrice() : 0;

            // The resources come from mboundView4 because this label becomes its text.
            mboundView4RmbMarkVideoPrice = mboundView4.getResources().getString(R.string.rmb_mark) + videoPrice;
        }
        // A free video shows the free string in place of the price.
        if ((dirtyFlags & 0x4L) != 0) {
            // read Video.isFree() ? @string/free : mboundView4RmbMarkVideoPrice
            stringOfVideoIsFreeFreeStringStringNoBuy = ((videoIsFree) ? (mboundView4.getResources().getString(R.string.free)) : (mboundView4RmbMarkVideoPrice));
        }
        // Bought takes precedence over free and price, so buy_yes is shown even when the video is
        // also free.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Video.hasBought ? @string/buy_yes : stringOfVideoIsFreeFreeStringStringNoBuy
            stringOfVideoHasBoughtBuyYesStringStringNoBuy = ((videoHasBought) ? (mboundView4.getResources().getString(R.string.buy_yes)) : (stringOfVideoIsFreeFreeStringStringNoBuy));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are all written together only when 0x1 or 0x2 was pending; the
            // intermediate bits only steer which values were computed.
            CompoundButtonBindingAdapter.setChecked(this.cool, videoHasLiked);
            DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            this.mboundView2.setVisibility(mboundView2VideoHasBoughtOrIsFreeViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(mboundView3VideoHasBoughtOrIsFreeViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, stringOfVideoHasBoughtBuyYesStringStringNoBuy);
            TextViewBindingAdapter.setText(this.mboundView6, videoIntroduction);
            TextViewBindingAdapter.setText(this.mboundView8, videoLikeCountCapturedStr);
            TextViewBindingAdapter.setText(this.videoName, videoName);
        }
    }

    @NonNull
    public static ItemVideoVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemVideoVipBinding) DataBindingUtil.<ItemVideoVipBinding>inflate(inflater, R.layout.item_video_vip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_video_vip, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoVipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the item_video_vip layout marker, for example a view
        // inflated from item_video.
        if (!"layout/item_video_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoVipBinding(bindingComponent, view);
    }
}
