/*
 * Binds an edit-profile screen's avatar image, nickname text and phone text to two variables, a
 * phone string and a user model. setPhone and setUser each store their value, set one dirty bit
 * and request a rebind. executeBindings snapshots and clears the bits under the instance lock and
 * rewrites only the views whose mask overlaps them. The constructor's invalidateAll sets bit 0x4,
 * which overlaps both masks and forces a full first pass.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;

public class ActivityEditProfileBinding1080x1920Impl extends ActivityEditProfileBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * head_pic and nick_name carry no bound values and are only looked up by id into slots 4 and
     * 5. Slots 0–3 hold the root, image, text and phone views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_pic, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
    }
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;
    private final android.widget.TextView phoneView;

    public ActivityEditProfileBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (com.zero.commonLibrary.view.SquareImageView) bindings[1]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[3];
        // Bound views have their binding tag cleared once they have been found; invalidateAll must
        // follow every assignment because the first pass writes into them.
        this.phoneView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks used in executeBindings (0x6 for user, 0x5 for phone),
                // so every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type makes the cast throw.
        if (22 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setUser((com.tortatia.android.model.UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setUser(com.tortatia.android.model.UserModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter that arrives during the pass
        // sets a new bit and triggers another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = mPhone;
        java.lang.String userNickName = null;
        com.tortatia.android.model.UserModel user = mUser;
        java.lang.String userHeadPicUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // With a null user both values stay null and are still written, so the avatar gets
                // a null url and the nickname a null text.
                if (user != null) {
                    // read user.headPicUrl
                    userHeadPicUrl = user.getHeadPicUrl();
                    // read user.nickName
                    userNickName = user.getNickName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.image, userHeadPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, userNickName);
        }
        // Phone updates only on its own bit or the invalidate bit. For example, setPhone alone
        // leaves 0x1, which skips the 0x6 block and rewrites just phoneView.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phone);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phone
        flag 1 (0x2L): user
        flag mapping end*/
}
