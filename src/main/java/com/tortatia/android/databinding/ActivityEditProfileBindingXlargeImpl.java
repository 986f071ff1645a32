/*
 * Binds a phone string and a UserModel onto an edit-profile layout. The setters store the value,
 * set a dirty bit under the object's lock and request a rebind. executeBindings later reads and
 * clears those bits and pushes only the affected values to the views. Bit 0x1 tracks the phone,
 * 0x2 the user and 0x4 a full invalidation, so a change reaches the screen only after its bit has
 * been set in mDirtyFlags. The constructor maps the inflated views into a six-slot array, hands
 * four of them to the base class, keeps two here and schedules the first full bind.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.UserModel;

public class ActivityEditProfileBindingXlargeImpl extends ActivityEditProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two views located only by id into slots 4 and 5 of the bindings array; slots 0 to 3
     * are located without an id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_pic, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
    }
    // views
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView3;

    public ActivityEditProfileBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, mboundView3 at 3, the id views at 4 and 5, and the image and
        // text views that the base class receives from 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observed local fields; this layout binds only plain
        // variables.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (com.zero.commonLibrary.view.SquareImageView) bindings[1]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been placed in the bindings array.
        this.image.setTag(null);
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x4 alone is enough because both masks in
                // executeBindings include it: 0x4 & 0x6 = 0x4 and 0x4 & 0x5 = 0x4, so every bound
                // view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll ran since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller can tell the variable was
        // ignored.
        switch(variableId) {
            case 22 :
                setPhone((String) variable);
                break;
            case 33 :
                setUser((UserModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setPhone(String Phone) {
        this.mPhone = Phone;
        // This lock pairs with the snapshot in executeBindings, so a bit set while binding runs is
        // kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 22, then requests a rebind that later runs
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setUser(UserModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step; setters that fire after this point set
        // fresh bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userHeadPicUrl = null;
        java.lang.String phone = mPhone;
        java.lang.String userNickName = null;
        com.tortatia.android.model.UserModel user = mUser;

        // 0x6 means user (0x2) or full invalidation (0x4); a null user leaves both strings null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (user != null) {
                    // read user.headPicUrl
                    userHeadPicUrl = user.getHeadPicUrl();
                    // read user.nickName
                    userNickName = user.getNickName();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The image and the nickname share one condition because both are read from the same
            // user.
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.image, userHeadPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, userNickName);
        }
        // 0x5 means phone (0x1) or full invalidation; a user change alone (0x2 & 0x5 = 0) leaves
        // the phone text untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phone
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
