/*
 * Binds a profile screen to a user and a per-user summary. The constructor maps the inflated view
 * tree into fields. setUser and setUserSummary store their values and set dirty bits.
 * executeBindings later copies the name, phone, two picture URLs and four counts into the views.
 * The bits in mDirtyFlags tie these steps together: 0x1 marks a user change, 0x2 a summary change
 * and 0x4 a full refresh, and a pass rewrites only the views whose bits are set. The static bind
 * and inflate methods are the entry points, and each one ends in the constructor.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.UserModel;
import com.tortatia.android.model.UserSummaryModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.SquareImageView;
import com.zero.commonLibrary.view.SquareRelativeLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Holds direct references to the profile views and the two bound values, and turns changes to
 * those values into view updates on the next binding pass.
 */
public class FragmentMeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view IDs to slots in the bindings array. The slots start at 9 because slots 0 to 8
        // belong to the views that carry bound expressions, which are found by tag rather than by
        // ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_pic_layout, 9);
        sViewsWithIds.put(R.id.coin_layout, 10);
        sViewsWithIds.put(R.id.coupon_layout, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.order_layout, 13);
        sViewsWithIds.put(R.id.message_layout, 14);
        sViewsWithIds.put(R.id.address_layout, 15);
        sViewsWithIds.put(R.id.video_layout, 16);
        sViewsWithIds.put(R.id.audio_layout, 17);
        sViewsWithIds.put(R.id.bind_sale, 18);
        sViewsWithIds.put(R.id.image, 19);
        sViewsWithIds.put(R.id.text, 20);
        sViewsWithIds.put(R.id.bind_test, 21);
        sViewsWithIds.put(R.id.image, 22);
        sViewsWithIds.put(R.id.text, 23);
        sViewsWithIds.put(R.id.settings, 24);
    }
    @NonNull
    public final AutoLinearLayout addressLayout;
    @NonNull
    public final AutoLinearLayout audioLayout;
    @NonNull
    public final AutoLinearLayout bindSale;
    @NonNull
    public final AutoLinearLayout bindTest;
    @NonNull
    public final AutoLinearLayout coinLayout;
    @NonNull
    public final AutoLinearLayout couponLayout;
    @NonNull
    public final CommonBaseImageView headPic;
    @NonNull
    public final SquareRelativeLayout headPicLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final AutoLinearLayout messageLayout;
    @NonNull
    public final AutoLinearLayout orderLayout;
    @NonNull
    public final ImageView settings;
    @NonNull
    public final SquareImageView shareCode;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final AutoLinearLayout videoLayout;
    @NonNull
    private final AutoFrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4, and any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private UserModel mUser;
    @Nullable
    private UserSummaryModel mUserSummary;

    public FragmentMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root once and fills 25 slots. Slots 0 to 8 are the expression
        // views (root, picture, texts and share code), and slots 9 to 24 are the views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.addressLayout = (AutoLinearLayout) bindings[15];
        this.audioLayout = (AutoLinearLayout) bindings[17];
        this.bindSale = (AutoLinearLayout) bindings[18];
        this.bindTest = (AutoLinearLayout) bindings[21];
        this.coinLayout = (AutoLinearLayout) bindings[10];
        this.couponLayout = (AutoLinearLayout) bindings[11];
        this.headPic = (CommonBaseImageView) bindings[1];
        // The tag is cleared once the view has been located, so it no longer carries the marker
        // that mapBindings used to find it.
        this.headPic.setTag(null);
        this.headPicLayout = (SquareRelativeLayout) bindings[9];
        this.image = (ImageView) bindings[19];
        this.image1 = (ImageView) bindings[22];
        this.mboundView0 = (AutoFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.messageLayout = (AutoLinearLayout) bindings[14];
        this.orderLayout = (AutoLinearLayout) bindings[13];
        this.settings = (ImageView) bindings[24];
        this.shareCode = (SquareImageView) bindings[5];
        this.shareCode.setTag(null);
        this.text = (TextView) bindings[20];
        this.text1 = (TextView) bindings[23];
        this.textView2 = (TextView) bindings[12];
        this.videoLayout = (AutoLinearLayout) bindings[16];
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if neither variable is
        // ever set.
        invalidateAll();
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one without a tag,
        // fails with an exception that reports the tag actually found.
        if ("layout/fragment_me_0".equals(view.getTag())) {
            return new FragmentMeBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller is responsible for adding
        // the root to a container.
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root when attachToRoot is true and returns the
        // binding for this layout.
        return (FragmentMeBinding) DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit instead of OR-ing it in, because 0x4 matches both masks used in
            // executeBindings and so already covers any pending 0x1 or 0x2 bits.
            mDirtyFlags = 0x4L;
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
        // Id 33 routes to setUser and id 34 to setUserSummary. Any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException at the cast.
        if (33 == variableId) {
            setUser((UserModel) variable);
        } else if (34 == variableId) {
            setUserSummary((UserSummaryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so no field change can reach this
        // method, and returning false never requests a rebind.
        return false;
    }

    /**
     * Accepts null. Repeated calls before the next pass merge into one update, because the bit is
     * OR-ed in and the pass reads only the latest value.
     */
    public void setUser(@Nullable UserModel User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public UserModel getUser() {
        return mUser;
    }

    public void setUserSummary(@Nullable UserSummaryModel UserSummary) {
        this.mUserSummary = UserSummary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public UserSummaryModel getUserSummary() {
        return mUserSummary;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass instead of having its change
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userTotalBeans = 0;
        int userSummaryTotalOrders = 0;
        int userSummaryTotalCoupons = 0;
        int userSummaryTotalMsgs = 0;
        java.lang.String userNickName = null;
        java.lang.String userMobile = null;
        java.lang.String userHeadPicUrl = null;
        java.lang.String userShareCodePicUrl = null;
        java.lang.String beansCount = null;
        java.lang.String couponsCount = null;
        java.lang.String ordersCount = null;
        java.lang.String msgsCount = null;
        UserModel user = mUser;
        UserSummaryModel userSummary = mUserSummary;

        // Mask 0x5 matches a user change or a full refresh. Example: after only setUserSummary the
        // flags are 0x2, and 0x2 & 0x5 is 0, so the user views are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null user, all four strings stay null and are still written to the views
            // below.
            if (user != null) {
                // read user.headPicUrl
                userHeadPicUrl = user.getHeadPicUrl();
                // read user.nickName
                userNickName = user.getNickName();
                // read user.mobile
                userMobile = user.getMobile();
                // read user.shareCodePicUrl
                userShareCodePicUrl = user.getShareCodePicUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null summary, every count stays 0, so each count view shows "0" rather than
            // being left blank.
            if (userSummary != null) {
                // read userSummary.totalBeans
                userTotalBeans = userSummary.getTotalBeans();
                // read userSummary.totalOrders
                userSummaryTotalOrders = userSummary.getTotalOrders();
                // read userSummary.totalCoupons
                userSummaryTotalCoupons = userSummary.getTotalCoupons();
                // read userSummary.totalMsgs
                userSummaryTotalMsgs = userSummary.getTotalMsgs();
            }


            // read String.valueOf(userSummary.totalBeans)
            beansCount = String.valueOf(userTotalBeans);
            // read String.valueOf(userSummary.totalOrders)
            ordersCount = String.valueOf(userSummaryTotalOrders);
            // read String.valueOf(userSummary.totalCoupons)
            couponsCount = String.valueOf(userSummaryTotalCoupons);
            // read String.valueOf(userSummary.totalMsgs)
            msgsCount = String.valueOf(userSummaryTotalMsgs);
        }
        // Views are written only after all values have been read, and the same masks as above
        // decide which group is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            DataBindingUtils.setImageUri(this.headPic, userHeadPicUrl);
            TextViewBindingAdapter.setText(this.mboundView2, userNickName);
            TextViewBindingAdapter.setText(this.mboundView3, userMobile);
            DataBindingUtils.setImageUri(this.shareCode, userShareCodePicUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The count views are written as beans to view 4, coupons to view 6, orders to view 7
            // and messages to view 8, which is not the order in which the counts were read.
            TextViewBindingAdapter.setText(this.mboundView4, beansCount);
            TextViewBindingAdapter.setText(this.mboundView6, couponsCount);
            TextViewBindingAdapter.setText(this.mboundView7, ordersCount);
            TextViewBindingAdapter.setText(this.mboundView8, msgsCount);
        }
    }
}
