/*
 * Binds the avatar, nickname and phone views of an edit-profile layout to a phone string and a
 * user model. Each setter records the value, ORs in its own dirty bit and asks for a rebind.
 * executeBindings copies and resets the flags under the instance lock, then updates only the views
 * whose mask overlaps the copy. The constructor ends with invalidateAll, whose bit 0x4 matches
 * both masks, so every view is filled once at start.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only head_pic and nick_name are registered by id, landing in slots 4 and 5. Slots 0–3 come
     * from tagged views: root, image, nickname text and phone.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_pic, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
    }
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;
    private final android.widget.TextView phoneView;

    public ActivityEditProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.phoneView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to neither variable but falls inside both 0x6 and 0x5, so it
                // forces both view groups to refresh.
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
        // Unknown ids return false so the caller knows nothing was set; a mistyped value throws on
        // the cast.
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
        // Nothing inside UserModel is observed, so edits to a user object show only after setUser
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock, so a setter that runs mid-pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = mPhone;
        java.lang.String userNickName = null;
        com.tortatia.android.model.UserModel user = mUser;
        java.lang.String userHeadPicUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null user leaves headPicUrl and nickName null, and both nulls are still
                // written to the image and text views.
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
        // For example, setUser alone sets 0x2, which matches 0x6 but not 0x5, so phoneView keeps
        // its current text.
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
