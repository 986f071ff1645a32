/*
 * Binds the edit-profile layout to a phone string and a user model. The user's avatar URL goes to
 * the square image and the nickname to one text view, while the phone fills another. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then clears
 * the mask and updates only the views whose inputs changed, and bit 0x4 forces both groups. The
 * static inflate helpers lead to bind, which checks the root tag before building the binding.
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
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.UserModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityEditProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // headPic and nickName sit in slots 4 and 5 only so they can be exposed as fields. They
        // receive no bound values.
        sViewsWithIds.put(R.id.head_pic, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
    }

    @NonNull
    public final AutoLinearLayout headPic;
    @NonNull
    public final SquareImageView image;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final AutoLinearLayout nickName;
    @NonNull
    public final TextView text;
    @Nullable
    private UserModel mUser;
    @Nullable
    private String mPhone;
    // 0x1 phone, 0x2 user, 0x4 rebind everything
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 6 covers indices 0 to 5 used by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headPic = (AutoLinearLayout) bindings[4];
        this.image = (SquareImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nickName = (AutoLinearLayout) bindings[5];
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both later masks (0x6 and 0x5), so a full invalidation refreshes the
            // image, the nickname and the phone.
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
        // Id 22 routes to setPhone and id 33 to setUser. Other ids return false with no change,
        // and a wrong value type fails at the cast.
        boolean variableSet = true;
        if (22 == variableId) {
            setPhone((String) variable);
        } else if (33 == variableId) {
            setUser((UserModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public String getPhone() {
        return mPhone;
    }

    public void setUser(@Nullable UserModel User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public UserModel getUser() {
        return mUser;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy-and-clear happens under the lock, so a setter called during view updates
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String phone = mPhone;
        final UserModel user = mUser;

        java.lang.String userHeadPicUrl = null;
        java.lang.String userNickName = null;
        if ((dirtyFlags & 0x6) != 0) {

            // A null user leaves both values null, so the image helper and the nickname view both
            // receive null instead of keeping old content.
            if (user != null) {
                // read user.headPicUrl
                userHeadPicUrl = user.getHeadPicUrl();
                // read user.nickName
                userNickName = user.getNickName();
            }
        }

        if ((dirtyFlags & 0x6) != 0) {

            DataBindingUtils.setImageUri(this.image, userHeadPicUrl);
            TextViewBindingAdapter.setText(this.text, userNickName);
        }
        // Only the phone bit or a full invalidation reaches this write. Changing just the user
        // leaves the phone view alone.
        if ((dirtyFlags & 0x5) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, phone);
        }
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEditProfileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_edit_profile, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException instead of being cast into
        // the wrong view fields.
        if (!"layout/activity_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditProfileBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so updates come only
        // from the two setters.
        return false;
    }
}
