/*
 * Shows one VideoModel on a video payment layout: cover image, name, introduction, and the price
 * after the currency mark string. The constructor splits the 12-slot view array between the parent
 * type and its own fields and then calls invalidateAll. setVideo sets bit 0x1 and invalidateAll
 * sets bit 0x2, and each of them requests a rebind. executeBindings clears the bits under the
 * object's lock, then reads the model and writes all four views together.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class ActivityVideoPaymentBinding1080x1920Impl extends ActivityVideoPaymentBinding {

    /**
     * The layout includes no sub-layouts, so null is passed for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5–11 hold views found by id that get no expressions here. Slots 0–4 are the bound
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_info, 5);
        sViewsWithIds.put(R.id.alipay, 6);
        sViewsWithIds.put(R.id.radio1, 7);
        sViewsWithIds.put(R.id.wechat, 8);
        sViewsWithIds.put(R.id.radio2, 9);
        sViewsWithIds.put(R.id.total_price, 10);
        sViewsWithIds.put(R.id.pay, 11);
    }
    // views
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public ActivityVideoPaymentBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count and must be larger than the highest index used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPaymentBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the parent's videoName view, which shows the model's name. The 0 matches
        // onFieldChange, which tracks no fields.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[6]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[5]
            , (android.support.v7.widget.AppCompatButton) bindings[11]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[7]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[8]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.videoName.setTag(null);
        // Tags the root so this binding can be found from it, then schedules a first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next pass writes every view even if mVideo
                // is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding stays pending until executeBindings resets the bits to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 35 is handled. Other ids return false without side effects, and a value that is
        // not a VideoModel fails the cast.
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
        // Stored before the bit is raised, so the requested rebind sees the new model.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a concurrent setVideo from being
            // lost. Its bit lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoIntroduction = null;
        double videoPrice = 0.0;
        com.tortatia.android.model.VideoModel video = mVideo;
        java.lang.String videoPicUrl = null;
        java.lang.String videoName = null;
        java.lang.String videoPriceJavaLangString = null;

        // 0x3 matches either the video bit or the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null video leaves null texts and a price of 0.0, which still shows as the
                // currency mark followed by "0.0".
                if (video != null) {
                    // read video.introduction
                    videoIntroduction = video.getIntroduction();
                    // read video.price
                    videoPrice = video.getPrice();
                    // read video.picUrl
                    videoPicUrl = video.getPicUrl();
                    // read video.name
                    videoName = video.getName();
                }
                // read String.valueOf(video.price)
                videoPriceJavaLangString = java.lang.String.valueOf(videoPrice);


                // read @string/rmb_mark + String.valueOf(video.price)
                videoPriceJavaLangString = mboundView4.getResources().getString(R.string.rmb_mark) + videoPriceJavaLangString;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written under the same gate, so they always show the same model.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, videoPriceJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, videoName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
