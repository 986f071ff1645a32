/*
 * Fills a course purchase form from buyCourse, shopAddress and a PostOrderInfo, and copies user
 * name and phone edits back into that PostOrderInfo. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings swaps the bits out under the lock and touches
 * only the views tied to those bits. The bits are 0x1 buyCourse, 0x2 shopAddress, 0x4 info and 0x8
 * full rebind, and only a full rebind hooks up the text watchers. Nothing here observes fields
 * inside PostOrderInfo, so the name and phone views follow it only through setInfo or
 * invalidateAll.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.info.PostOrderInfo;
import com.zero.commonLibrary.view.SingleHoverLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FragmentBuyCourseBindingImpl extends FragmentBuyCourseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views in slots 6–18 are found by id alone; slots 0–5 hold views marked with binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.teaching_type, 6);
        sViewsWithIds.put(R.id.teacher_type, 7);
        sViewsWithIds.put(R.id.select_classes, 8);
        sViewsWithIds.put(R.id.select_course_level_text, 9);
        sViewsWithIds.put(R.id.select_house_address, 10);
        sViewsWithIds.put(R.id.select_address_text, 11);
        sViewsWithIds.put(R.id.select_school_address, 12);
        sViewsWithIds.put(R.id.select_shop_text, 13);
        sViewsWithIds.put(R.id.student_profile, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.present_layout, 16);
        sViewsWithIds.put(R.id.present_child_layout, 17);
        sViewsWithIds.put(R.id.next, 18);
    }

    private final AutoRelativeLayout rootLayout;
    private final TextView userNameView;
    private final TextView phoneView;
    /**
     * Copies the user name view's text into mInfo when the watcher reports an edit; with no info
     * set, the edit is not stored.
     */
    private InverseBindingListener userNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userNameView.getText().toString()
            String userNameViewGetTextToString = TextViewBindingAdapter.getTextString(userNameView);
            PostOrderInfo info = mInfo;
            boolean infoJavaLangObjectNull = false;
            // info != null
            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {
                info.setUserName(((userNameViewGetTextToString)));
            }
        }
    };
    /**
     * Copies the phone view's text into mInfo through setPhone; with no info set, nothing is
     * stored.
     */
    private InverseBindingListener phoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phoneView.getText().toString()
            String phoneViewGetTextToString = TextViewBindingAdapter.getTextString(phoneView);
            PostOrderInfo info = mInfo;
            if (info != null) {
                info.setPhone(((phoneViewGetTextToString)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentBuyCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 19 slots to cover index 18, the highest in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentBuyCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 registers no observable local fields, in line with onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[18]
            , (AutoLinearLayout) bindings[17]
            , (AutoLinearLayout) bindings[16]
            , (TextView) bindings[11]
            , (AutoLinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (AutoLinearLayout) bindings[10]
            , (AutoLinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (AutoLinearLayout) bindings[14]
            , (SingleHoverLinearLayout) bindings[7]
            , (SingleHoverLinearLayout) bindings[6]
            , (TextView) bindings[15]
            );
        // Clears the binding tags so the views no longer carry the markers used for mapping.
        this.buyCourse.setTag(null);
        this.houseAddress.setTag(null);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameView = (TextView) bindings[4];
        this.userNameView.setTag(null);
        this.phoneView = (TextView) bindings[5];
        this.phoneView.setTag(null);
        this.shopAddress.setTag(null);
        setRootTag(root);
        // Starts the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which alone satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is buyCourse, 29 is shopAddress and 11 is info; a wrong type throws
        // ClassCastException, and other ids return false.
        switch (variableId) {
            case 4 :
                setBuyCourse((String) variable);
                break;
            case 29 :
                setShopAddress((String) variable);
                break;
            case 11 :
                setInfo((PostOrderInfo) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuyCourse(String BuyCourse) {
        this.mBuyCourse = BuyCourse;
        synchronized(this) {
            // Bit 0x1 alone limits the next pass to the buyCourse view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShopAddress(String ShopAddress) {
        this.mShopAddress = ShopAddress;
        synchronized(this) {
            // Bit 0x2 refreshes both address views on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setInfo(PostOrderInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x4 refreshes the name and phone views on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a concurrent setter's bits for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = null;
        java.lang.String userName = null;
        java.lang.String buyCourse = mBuyCourse;
        java.lang.String shopAddress = mShopAddress;
        PostOrderInfo info = mInfo;

        // Runs for info or a full rebind; a null info leaves userName and phone null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (info != null) {
                    // read Info.userName
                    userName = info.getUserName();
                    // read Info.phone
                    phone = info.getPhone();
                }
        }
        // Example: flags 0x1 from setBuyCourse pass 0x9, while flags 0x4 from setInfo do not.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyCourse, buyCourse);
        }
        // Both the houseAddress and shopAddress views receive the same shopAddress value.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseAddress, shopAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, shopAddress);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, userName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phone);
        }
        // Hooking the watchers only on a full rebind keeps variable updates from touching them.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextAttrChanged);
        }
    }
}
