/*
 * Binds a VideoModel to the video payment screen: the constructor looks up the screen's views
 * once, and setting a video marks a dirty bit and schedules a rebind. When the rebind runs,
 * executeBindings copies and clears the dirty bits under the object's lock, then writes the
 * picture URL, name, introduction and a currency-marked price into four views. The payment option
 * views (the radio buttons, the pay button, the total price and the option rows) are only exposed
 * as fields, and nothing here writes to them. The static inflate and bind methods are the entry
 * points, and bind rejects a view whose tag is not this layout's tag.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.VideoModel;

public class ActivityVideoPaymentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that carries no binding expression to its slot in the array that
     * mapBindings returns; slots 5 to 11 come from here, while slots 0 to 4 are the tagged views
     * that receive data.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    public final com.zhy.autolayout.AutoLinearLayout alipay;
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout rootLayout;
    @NonNull
    private final com.zero.commonLibrary.view.CommonBaseImageView picView;
    @NonNull
    private final android.widget.TextView introView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout orderInfo;
    @NonNull
    public final android.support.v7.widget.AppCompatButton pay;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton radio1;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton radio2;
    @NonNull
    public final android.widget.TextView totalPrice;
    @NonNull
    public final android.widget.TextView videoName;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout wechat;
    // variables
    @Nullable
    private VideoModel mVideo;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of the activity_video_payment layout; a view from any other layout would
     * fail one of the casts below.
     */
    public ActivityVideoPaymentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 12-slot array, so the assignments below index slot
        // numbers instead of looking views up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.alipay = (com.zhy.autolayout.AutoLinearLayout) bindings[6];
        this.rootLayout = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Clears the binding tag on each data-receiving view once it has been matched to its slot.
        this.rootLayout.setTag(null);
        this.picView = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1];
        this.picView.setTag(null);
        this.introView = (android.widget.TextView) bindings[3];
        this.introView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.orderInfo = (com.zhy.autolayout.AutoLinearLayout) bindings[5];
        this.pay = (android.support.v7.widget.AppCompatButton) bindings[11];
        this.radio1 = (android.support.v7.widget.AppCompatRadioButton) bindings[7];
        this.radio2 = (android.support.v7.widget.AppCompatRadioButton) bindings[9];
        this.totalPrice = (android.widget.TextView) bindings[10];
        this.videoName = (android.widget.TextView) bindings[2];
        this.videoName.setTag(null);
        this.wechat = (com.zhy.autolayout.AutoLinearLayout) bindings[8];
        // Stores this binding on the root view so the data binding library can hand it back for
        // that view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every bound view even before a video is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x2 alone already passes every mask in
                // executeBindings, which makes any pending 0x1 redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings has not yet consumed a change; the lock pairs with
            // the writers in invalidateAll and setVideo.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 is the only variable this binding accepts; any other id returns false and the
        // value is ignored, and a non-VideoModel value fails the cast.
        if (35 == variableId) {
            setVideo((VideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1 and requests a rebind; the views change only when
     * executeBindings runs, not during this call.
     */
    public void setVideo(@Nullable VideoModel Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public VideoModel getVideo() {
        return mVideo;
    }

    /**
     * The constructor registers no observable fields (it passes 0), so there is nothing to react
     * to here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setVideo that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double videoPrice = 0.0;
        VideoModel video = mVideo;
        String videoPicUrl = null;
        String videoIntroduction = null;
        String priceViewAndroidStringRmbMark = null;
        String videoName = null;
        String videoPriceInJavaLangStringVideoPrice = null;

        // Bit 0x1 (new video) or bit 0x2 (full rebind); all four views depend on the video, so
        // they are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video the text views receive null and the price stays 0.0, so the
                // price view shows the currency mark followed by 0.0.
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


                // read (video.price) + ("")
                videoPriceInJavaLangStringVideoPrice = String.valueOf(videoPrice);


                // read priceView.getResources().getString(R.string.rmb_mark)
                priceViewAndroidStringRmbMark = priceView.getResources().getString(R.string.rmb_mark);
                // read priceView.getResources().getString(R.string.rmb_mark) + (video.price) + ("")
                priceViewAndroidStringRmbMark = priceViewAndroidStringRmbMark + videoPriceInJavaLangStringVideoPrice;
        }
        // Uses the same mask as the computation above, so views are written only in a pass that
        // recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture URL goes to the shared library's image adapter, and it may be null when
            // no video is set.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.picView, videoPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introView, videoIntroduction);
            // The price text is the rmb_mark resource followed by the double's string form: a
            // price of 19.9 gives the mark then 19.9, and a price of 20 gives the mark then 20.0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceViewAndroidStringRmbMark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, videoName);
        }
    }
    @NonNull
    public static ActivityVideoPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and builds this binding with the given component.
        return android.databinding.DataBindingUtil.<ActivityVideoPaymentBinding>inflate(inflater, com.tortatia.android.R.layout.activity_video_payment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the layout tag is checked.
        return bind(inflater.inflate(com.tortatia.android.R.layout.activity_video_payment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVideoPaymentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoPaymentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation tags this layout's root with this string; any other tag means the view is not
        // from this layout, and the casts in the constructor would pick the wrong views.
        if (!"layout/activity_video_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPaymentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
