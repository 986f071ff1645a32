/*
 * Binds a profile screen to two values: a user model giving a nickname, a mobile number and two
 * image urls, and a summary model whose four integer counts are turned into text. Each of the two
 * setters stores its value, raises one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and zeroes the bits under the object lock and writes only the view groups those bits
 * select. A full refresh, bit 0x4, is set by invalidateAll and requested by the constructor, so
 * every bound view is written once at start. Data flows only from the models to the views; nothing
 * is written back.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.UserModel;
import com.tortatia.android.model.UserSummaryModel;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * A null includes value tells mapBindings there are no included layouts to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 9 to 24 to views found by id that carry no expression. Slots 0 to 8 are the
     * root and the bound views taken in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    // views
    private final com.zhy.autolayout.AutoFrameLayout mboundView0;
    /**
     * Slots 2 and 3 carry the nickname and mobile. Slots 4, 6, 7 and 8 carry the bean, coupon,
     * order and message counts as text.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    // state
    private long mDirtyFlags = -1L;

    /**
     * The 25 passed to mapBindings is the slot count, covering indices 0 to 24 used in the id
     * table and the constructor.
     */
    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable model fields are tracked. New data reaches the views only
        // through setUser, setUserSummary or invalidateAll.
        super(bindingComponent, root, 0
        , (com.zhy.autolayout.AutoLinearLayout) bindings[15]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[17]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[18]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[21]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[10]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[11]
        , (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1]
        , (com.zero.commonLibrary.view.SquareRelativeLayout) bindings[9]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[22]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[14]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[24]
        , (com.zero.commonLibrary.view.SquareImageView) bindings[5]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[12]
        , (com.zhy.autolayout.AutoLinearLayout) bindings[16]
        );
        // headPic (slot 1) and shareCode (slot 5) receive image urls through setImageUri in
        // executeBindings.
        this.headPic.setTag(null);
        this.mboundView0 = (com.zhy.autolayout.AutoFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.shareCode.setTag(null);
        setRootTag(root);
        // Requests the first full bind, so both view groups are filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x4 is included in both 0x5 and 0x6, so the
                // full pass also covers any bits set earlier.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set; executeBindings zeroes the flags at the start of
            // each pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches id 33 to setUser and id 34 to setUserSummary. Any other id yields false. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (33 == variableId) {
            setUser((com.tortatia.android.model.UserModel) variable);
        }
        else if (34 == variableId) {
            setUserSummary((com.tortatia.android.model.UserSummaryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user, marks 0x1 under the lock, notifies with id 33 and requests a rebind. 0x1
     * intersects only the 0x5 mask, so only nickname, mobile and the two images are rewritten.
     */
    @Override
    public void setUser(UserModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Marks 0x2, which intersects only the 0x6 mask, so just the four count views are refreshed.
     */
    @Override
    public void setUserSummary(UserSummaryModel UserSummary) {
        this.mUserSummary = UserSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen together under the lock. A setter called during the pass sets
        // a fresh bit, which triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Counts start at 0 and strings at null. Each is replaced only when its group is dirty and
        // its model is non-null.
        int userSummaryTotalBeans = 0;
        java.lang.String userHeadPicUrl = null;
        java.lang.String stringValueOfUserSummaryTotalOrders = null;
        int userSummaryTotalOrders = 0;
        int userSummaryTotalCoupons = 0;
        java.lang.String stringValueOfUserSummaryTotalBeans = null;
        java.lang.String stringValueOfUserSummaryTotalMsgs = null;
        com.tortatia.android.model.UserModel user = mUser;
        java.lang.String userNickName = null;
        java.lang.String stringValueOfUserSummaryTotalCoupons = null;
        java.lang.String userMobile = null;
        com.tortatia.android.model.UserSummaryModel userSummary = mUserSummary;
        java.lang.String userShareCodePicUrl = null;
        int userSummaryTotalMsgs = 0;

        // 0x5 selects a user change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // A null user leaves all four values null, which are then passed to the text and
                // image views.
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
        // 0x6 selects a summary change (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // A null summary leaves every count at 0, and String.valueOf still runs below, so
                // the count views show "0". Example: a totalMsgs of 3 is shown as "3".
                if (userSummary != null) {
                    // read userSummary.totalBeans
                    userSummaryTotalBeans = userSummary.getTotalBeans();
                    // read userSummary.totalOrders
                    userSummaryTotalOrders = userSummary.getTotalOrders();
                    // read userSummary.totalCoupons
                    userSummaryTotalCoupons = userSummary.getTotalCoupons();
                    // read userSummary.totalMsgs
                    userSummaryTotalMsgs = userSummary.getTotalMsgs();
                }


                // read String.valueOf(userSummary.totalBeans)
                stringValueOfUserSummaryTotalBeans = java.lang.String.valueOf(userSummaryTotalBeans);
                // read String.valueOf(userSummary.totalOrders)
                stringValueOfUserSummaryTotalOrders = java.lang.String.valueOf(userSummaryTotalOrders);
                // read String.valueOf(userSummary.totalCoupons)
                stringValueOfUserSummaryTotalCoupons = java.lang.String.valueOf(userSummaryTotalCoupons);
                // read String.valueOf(userSummary.totalMsgs)
                stringValueOfUserSummaryTotalMsgs = java.lang.String.valueOf(userSummaryTotalMsgs);
        }

        // Example: after setUserSummary alone, dirtyFlags is 0x2. Then 0x2 & 0x5 is 0, so this
        // block is skipped, while 0x2 & 0x6 is nonzero and the count block runs.
        if ((dirtyFlags & 0x5L) != 0) {

            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.headPic, userHeadPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userMobile);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.shareCode, userShareCodePicUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Slot 4 gets beans, slot 6 coupons, slot 7 orders and slot 8 messages.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfUserSummaryTotalBeans);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfUserSummaryTotalCoupons);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfUserSummaryTotalOrders);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringValueOfUserSummaryTotalMsgs);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): userSummary
        flag 2 (0x4L): null
    flag mapping end*/
}
