/*
 * Shows one VideoModel on a payment screen: its picture, introduction, price prefixed with the
 * currency mark, and name. setVideo stores the model and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. Each setter then asks for a rebind, which later runs executeBindings.
 * executeBindings takes and clears the flags under the lock, reads the model once, and writes all
 * four views if either bit is set. The remaining ids in sViewsWithIds only hand views to the
 * parent class and receive no values here.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ActivityVideoPaymentBindingXlargeImpl extends ActivityVideoPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the id-only views fixed slots 5–11 of the bindings array; slots 0–4 hold the root
        // and the views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_info, 5);
        sViewsWithIds.put(R.id.alipay, 6);
        sViewsWithIds.put(R.id.radio1, 7);
        sViewsWithIds.put(R.id.wechat, 8);
        sViewsWithIds.put(R.id.radio2, 9);
        sViewsWithIds.put(R.id.total_price, 10);
        sViewsWithIds.put(R.id.pay, 11);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    @NonNull
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityVideoPaymentBindingXlargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, so it must exceed the highest slot used (11) by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPaymentBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag on each bound view once it is mapped, so the lookup markers are not left
        // on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.videoName.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are filled even if setVideo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also drops the all-ones starting value; 0x2 alone
                // is enough because executeBindings tests the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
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
    public void setVideo(@Nullable com.tortatia.android.model.VideoModel Video) {
        this.mVideo = Video;
        synchronized(this) {
            // The lock pairs with the snapshot in executeBindings, so a change made during a bind
            // stays flagged for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // 35 is the same id that setVariable routes to this setter.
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
            // Snapshot and clear together; a flag set after this point survives for the next
            // rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoPicUrl = null;
        double videoPrice = 0;
        java.lang.String videoIntroduction = null;
        com.tortatia.android.model.VideoModel video = mVideo;
        java.lang.String videoName = null;
        java.lang.String videoPrice1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video the three strings stay null and the price stays 0, so the
                // price view shows the mark followed by "0.0".
                if (video != null) {
                    // read video.picUrl
                    videoPicUrl = video.getPicUrl();
                    // read video.price
                    videoPrice = video.getPrice();
                    // read video.introduction
                    videoIntroduction = video.getIntroduction();
                    // read video.name
                    videoName = video.getName();
                }


                // read String.valueOf(video.price)
                videoPrice1 = java.lang.String.valueOf(videoPrice);


                // read @{@string/rmb_mark}String.valueOf(video.price)
                videoPrice1 = mboundView4.getResources().getString(R.string.rmb_mark) + videoPrice1;
        }
        // Example: price 12.5 becomes the rmb_mark string followed by "12.5".
        if ((dirtyFlags & 0x3L) != 0) {

            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView1, videoPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, videoPrice1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, videoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Video
        flag 1 (0x2L): null
    flag mapping end*/
}
