/*
 * Fills one video card of item_home_video from a VideoModel: a cover image loaded from its picture
 * URL, the name and introduction texts, a status text and two ImageViews, only one of which is
 * visible. The status text follows a small decision. A bought video shows the buy_yes string and
 * an unbought free one shows the free string. Any other video shows the rmb_mark string followed
 * by its price. setVideo() (id 35) raises bit 0x1 and invalidateAll() sets 0x2; executeBindings()
 * works out the rest with local bits added during the pass.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.VideoModel;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ItemHomeVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // item_top and play have ids but no bound expression; they take slots 7 and 8, after the
        // root and the six bound views, and are exposed as public fields.
        sViewsWithIds.put(R.id.item_top, 7);
        sViewsWithIds.put(R.id.play, 8);
    }

    // views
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
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final AutoRelativeLayout itemTop;
    @NonNull
    public final ImageView play;
    // variables
    @Nullable
    private VideoModel mVideo;

    private long mDirtyFlags = -1L;

    public ItemHomeVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0, the bound views at 1 to 6, and the id-mapped itemTop and play at
        // 7 and 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemTop = (AutoRelativeLayout) bindings[7];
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
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.play = (ImageView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies every 0x3 mask in executeBindings(), so all six bound views are
            // rewritten on the next pass.
            mDirtyFlags = 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoIntroduction = null;
        boolean videoIsFree = false;
        int boolean2 = 0;
        int boolean1 = 0;
        com.tortatia.android.model.VideoModel video = mVideo;
        boolean buyTagVideoIsHasBought = false;
        java.lang.String videoNameAndroidStringRmbMarkDouble0double = null;
        java.lang.String videoPicUrl = null;
        java.lang.String videoName = null;

        // The model fields are read together whenever the video bit or the refresh-all bit is set;
        // a null video leaves them null or false, which later steps treat as an unbought, non-free
        // video priced 0.0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (video != null) {
                // read video.picUrl
                videoPicUrl = video.getPicUrl();
                // read video.introduction
                videoIntroduction = video.getIntroduction();
                // read video.name
                videoName = video.getName();
                // read video.hasBought
                buyTagVideoIsHasBought = video.isHasBought();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x4 and 0x40 mark the not-bought path, and 0x8 and 0x80 the bought path; these
                // local bits decide whether isFree() and the price are read at all.
                if (buyTagVideoIsHasBought) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // the free flag only matters when the video has not been bought
        if ((dirtyFlags & 0x44L) != 0) {
            if (video != null) {
                // read video.isFree
                videoIsFree = video.isFree();
            }
            // Within the not-bought path, 0x10 marks a paid video whose price must be formatted
            // and 0x20 a free one.
            if ((dirtyFlags & 0x4L) != 0) {
                if (videoIsFree) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // On the bought path isFree() is never called, so videoIsFree is still false here; the
            // OR is still true because of the bought flag.
            boolean boughtOrFree = buyTagVideoIsHasBought || videoIsFree;
            if ((dirtyFlags & 0x3L) != 0) {
                if (boughtOrFree) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // boolean1 hides mboundView3 for bought or free videos, and boolean2 shows mboundView2
            // in exactly those cases, so one icon replaces the other.
            boolean1 = ((boughtOrFree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            boolean2 = ((boughtOrFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: an unbought, non-free video priced 12.5 gives the rmb_mark string followed by
        // "12.5"; a price of 12 appears as "12.0" because the double is concatenated as it is.
        if ((dirtyFlags & 0x10L) != 0) {
            // read video.price
            double videoPrice = video != null ? video.getPrice() : 0.0;
            videoNameAndroidStringRmbMarkDouble0double = this.mboundView4.getResources().getString(R.string.rmb_mark) + videoPrice;
        }
        // For an unbought free video the free string takes the place of the price text; on the
        // bought path, where 0x4 is unset, the text is reset to null and the next step uses
        // buy_yes instead.
        if ((dirtyFlags & 0x4L) != 0) {
            if (videoIsFree) {
                videoNameAndroidStringRmbMarkDouble0double = this.mboundView4.getResources().getString(R.string.free);
            }
        } else {
            videoNameAndroidStringRmbMarkDouble0double = null;
        }

        java.lang.String videoVideoButtonAndroidStringBuyYesBoolean1AndroidStringFreeAndroidS = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Trace: bought gives buy_yes; unbought and free gives the free string; unbought, not
            // free and priced 30.0 gives the rmb_mark string followed by "30.0".
            videoVideoButtonAndroidStringBuyYesBoolean1AndroidStringFreeAndroidS = buyTagVideoIsHasBought
                    ? this.mboundView4.getResources().getString(R.string.buy_yes)
                    : videoNameAndroidStringRmbMarkDouble0double;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover goes through the library helper with the raw URL, which is null when no
            // video is set.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            this.mboundView2.setVisibility(boolean2);
            this.mboundView3.setVisibility(boolean1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, videoVideoButtonAndroidStringBuyYesBoolean1AndroidStringFreeAndroidS);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, videoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, videoIntroduction);
        }
    }

    @NonNull
    public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeVideoBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_video, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's marker tag before the nine view slots are
        // cast.
        if (!"layout/item_home_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeVideoBinding(bindingComponent, view);
    }
}
