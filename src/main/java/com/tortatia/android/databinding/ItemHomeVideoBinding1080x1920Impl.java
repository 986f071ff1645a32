/*
 * Binds a video to a list item: cover image, name, introduction, a price-or-status label, and two
 * icons of which only one shows. setVideo or setVariable stores the video, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings takes those bits under the lock, then
 * sets further bits on its local copy only, so that later steps read only the fields they need.
 * For example, the price is read only when the video is neither bought nor free. The results then
 * go to the views in one final block.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.VideoModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ItemHomeVideoBinding1080x1920Impl extends ItemHomeVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // item_top and play have ids but no binding expressions, so mapBindings puts them in slots
        // 7 and 8 and the constructor passes them to the base class.
        sViewsWithIds.put(R.id.item_top, 7);
        sViewsWithIds.put(R.id.play, 8);
    }
    private final AutoLinearLayout mboundView0;
    private final CommonBaseImageView mboundView1;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public ItemHomeVideoBinding1080x1920Impl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: 0 to 6 for views with expressions, plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeVideoBinding1080x1920Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoRelativeLayout) bindings[7]
            , (ImageView) bindings[8]
            );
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes every 0x3 check, which in turn sets the derived bits the later steps
                // need.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // video variable
            case 35 :
                setVideo((VideoModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }
    @Override
    public void setVideo(VideoModel video) {
        this.mVideo = video;
        synchronized(this) {
            // Only 0x1 and 0x2 ever reach mDirtyFlags; higher bits live only in executeBindings'
            // local copy.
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
            // Snapshot and clear under the lock, so a setVideo during the pass schedules another
            // one.
            mDirtyFlags = 0;
        }
        String videoBoughtOrPriceText = null;
        String videoPicUrl = null;
        String rmbMarkVideoPrice = null;
        String videoFreeOrPriceText = null;
        int boughtOrFreeVisibility = 0;
        double videoPrice = 0.0;
        String videoIntroduction = null;
        VideoModel video = mVideo;
        String videoName = null;
        boolean videoBought = false;
        int notBoughtOrFreeVisibility = 0;
        boolean videoIsFree = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (video != null) {
                    // read video.picUrl
                    videoPicUrl = video.getPicUrl();
                    // read video.introduction
                    videoIntroduction = video.getIntroduction();
                    // read video.name
                    videoName = video.getName();
                    // read video.hasBought
                    videoBought = video.isHasBought();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Bought sets 0x8 and 0x80; not bought sets 0x4 and 0x40. These local bits
                    // decide whether free and price are read below.
                    if(videoBought) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // Only a video that is not bought gets here, so for a bought video isFree stays false and
        // is never read.
        if ((dirtyFlags & 0x44L) != 0) {
                if (video != null) {
                    // read video.free
                    videoIsFree = video.isFree();
                }
                if((dirtyFlags & 0x4L) != 0) {
                    // Free sets 0x20 and not free sets 0x10; only 0x10 leads to reading the price.
                    if(videoIsFree) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read video.hasBought ? true : video.free
                boolean videoBoughtOrFree = videoBought ? true : videoIsFree;
                if((dirtyFlags & 0x3L) != 0) {
                    if(videoBoughtOrFree) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: not bought and free gives mboundView2 VISIBLE and mboundView3 GONE; not
                // bought and not free reverses them.
                boughtOrFreeVisibility = (videoBoughtOrFree ? View.VISIBLE : View.GONE);
                notBoughtOrFreeVisibility = (videoBoughtOrFree ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (video != null) {
                // read video.price
                videoPrice = video.getPrice();
            }

            // Example: price 9.9 gives the rmb_mark string followed by "9.9"; a price of 9 gives
            // "9.0", because a double is appended.
            rmbMarkVideoPrice = mboundView4.getResources().getString(R.string.rmb_mark) + videoPrice;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Only for videos that are not bought: the free string if free, else the price
                // text built above.
                videoFreeOrPriceText = (videoIsFree ? mboundView4.getResources().getString(R.string.free) : rmbMarkVideoPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Label order: the buy_yes string if bought, else the free string, else the price.
                videoBoughtOrPriceText = (videoBought ? mboundView4.getResources().getString(R.string.buy_yes) : videoFreeOrPriceText);
        }

        // A null video leaves bought and free false, so the price branch runs with price 0.0. The
        // label becomes the rmb_mark string plus "0.0", mboundView3 is shown, and the name and
        // introduction are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            this.mboundView2.setVisibility(boughtOrFreeVisibility);
            this.mboundView3.setVisibility(notBoughtOrFreeVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, videoBoughtOrPriceText);
            TextViewBindingAdapter.setText(this.mboundView5, videoName);
            TextViewBindingAdapter.setText(this.mboundView6, videoIntroduction);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
        flag 2 (0x4L): video.hasBought false
        flag 3 (0x8L): video.hasBought true
        flag 4 (0x10L): video.free false
        flag 5 (0x20L): video.free true
        flag 6 (0x40L): video.hasBought false
        flag 7 (0x80L): video.hasBought true
        flag 8 (0x100L): video.hasBought || video.free false
        flag 9 (0x200L): video.hasBought || video.free true
        flag 10 (0x400L): video.hasBought || video.free false
        flag 11 (0x800L): video.hasBought || video.free true
    flag mapping end*/
}
