/*
 * Binds a UserModel and a UserSummaryModel to the views of a profile screen: a head picture, a
 * nickname, a mobile number, a share-code image and four counter texts. setUser and setUserSummary
 * store the model, set a dirty bit under the object lock (0x1 for the user, 0x2 for the summary)
 * and request a rebind. invalidateAll sets a third bit, 0x4, instead. executeBindings later takes
 * a snapshot of the bits, clears them and updates only the view group whose mask matches, 0x5 for
 * user views or 0x6 for counters. Views are found once in the constructor through mapBindings and
 * are kept in final fields.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class FragmentMeBindingXlargeImpl extends FragmentMeBinding  {

    /**
     * Null because this layout has no included sub-layouts whose bindings need wiring.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to their slots in the bindings
        // array, 9 to 24. These come after the expression-bound views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * Bound text views that the base class does not hold. Each is filled from one model getter in
     * executeBindings.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;

    public FragmentMeBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the total number of view slots, 0 to 24. mapBindings walks the root hierarchy once
        // and fills the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which fits onFieldChange tracking none.
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here.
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
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again.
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
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules a first full bind, so views hold model defaults before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because 0x4 alone passes both update masks: 0x4 & 0x5 = 0x4 and
        // 0x4 & 0x6 = 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1. executeBindings resets the bits to
        // 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false, so the caller can tell the variable is not used here. A
        // known id given the wrong object type throws ClassCastException.
        switch (variableId) {
            case 33 :
                setUser((com.tortatia.android.model.UserModel) variable);
                return true;
            case 34 :
                setUserSummary((com.tortatia.android.model.UserSummaryModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setUser(com.tortatia.android.model.UserModel User) {
        // The bit is set under the lock, so it cannot be lost to the clear in executeBindings.
        // That pass reads the new model from mUser.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setUserSummary(com.tortatia.android.model.UserSummaryModel UserSummary) {
        this.mUserSummary = UserSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A bit set by a setter during this pass survives for
        // the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userHeadPicUrl = null;
        java.lang.String userSummaryTotalBeansInt0StringValueOfUserSummaryTotalBeans = null;
        int userSummaryTotalBeans = 0;
        java.lang.String userSummaryTotalOrdersInt0StringValueOfUserSummaryTotalOrders = null;
        int userSummaryTotalOrders = 0;
        int userSummaryTotalCoupons = 0;
        java.lang.String userSummaryTotalMsgsInt0StringValueOfUserSummaryTotalMsgs = null;
        java.lang.String userNickName = null;
        java.lang.String userSummaryTotalCouponsIntegerToStringUserSummaryTotalCoupons = null;
        java.lang.String userMobile = null;
        com.tortatia.android.model.UserModel user = mUser;
        java.lang.String userShareCodePicUrl = null;
        com.tortatia.android.model.UserSummaryModel userSummary = mUserSummary;
        int userSummaryTotalMsgs = 0;

        // Runs for bit 0x1 or 0x4. With a null user, all four strings stay null, so both images
        // get a null uri and both text views end up empty.
        if ((dirtyFlags & 0x5L) != 0) {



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
        // Runs for bit 0x2 or 0x4. With a null summary, every count stays 0 and each counter shows
        // "0" rather than going blank. A totalBeans of 12 becomes "12".
        if ((dirtyFlags & 0x6L) != 0) {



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
                userSummaryTotalBeansInt0StringValueOfUserSummaryTotalBeans = java.lang.String.valueOf(userSummaryTotalBeans);
                // read String.valueOf(userSummary.totalOrders)
                userSummaryTotalOrdersInt0StringValueOfUserSummaryTotalOrders = java.lang.String.valueOf(userSummaryTotalOrders);
                // read String.valueOf(userSummary.getTotalCoupons())
                userSummaryTotalCouponsIntegerToStringUserSummaryTotalCoupons = java.lang.String.valueOf(userSummaryTotalCoupons);
                // read String.valueOf(userSummary.totalMsgs)
                userSummaryTotalMsgsInt0StringValueOfUserSummaryTotalMsgs = java.lang.String.valueOf(userSummaryTotalMsgs);
        }
        // Views are written only after every value is computed, and only for the groups whose bits
        // were set, so a summary-only change leaves the user views untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.headPic, userHeadPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userMobile);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.shareCode, userShareCodePicUrl);
        }
        // The target views do not follow the read order: view 4 gets beans, 6 coupons, 7 orders
        // and 8 messages.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userSummaryTotalBeansInt0StringValueOfUserSummaryTotalBeans);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userSummaryTotalCouponsIntegerToStringUserSummaryTotalCoupons);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userSummaryTotalOrdersInt0StringValueOfUserSummaryTotalOrders);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userSummaryTotalMsgsInt0StringValueOfUserSummaryTotalMsgs);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
