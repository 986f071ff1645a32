/*
 * Binds the order form for buying a course to three inputs: a course string, a shop address string
 * shown in two views, and a PostOrderInfo whose user name and phone are edited two ways. The
 * remaining views are exposed by id for the caller. Each setter sets its own dirty bit (0x1, 0x2
 * or 0x4) and requests a rebind, while bit 0x8 is set only by invalidateAll. executeBindings takes
 * and clears the mask under the lock. It then updates each group of views only when that group's
 * bit or 0x8 is set, and attaches the two text watchers only on 0x8. Edits in the name and phone
 * fields flow back through two inverse listeners into whatever PostOrderInfo is current.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.info.PostOrderInfo;
import com.zero.commonLibrary.view.SingleHoverLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FragmentBuyCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 18 hold views found only by id. Slots 0 to 5 hold the views that carry bound
        // expressions.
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
    @NonNull
    public final TextView buyCourse;
    @NonNull
    public final TextView houseAddress;
    @NonNull
    private final AutoRelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final Button next;
    @NonNull
    public final AutoLinearLayout presentChildLayout;
    @NonNull
    public final AutoLinearLayout presentLayout;
    @NonNull
    public final TextView selectAddressText;
    @NonNull
    public final AutoLinearLayout selectClasses;
    @NonNull
    public final TextView selectCourseLevelText;
    @NonNull
    public final AutoLinearLayout selectHouseAddress;
    @NonNull
    public final AutoLinearLayout selectSchoolAddress;
    @NonNull
    public final TextView selectShopText;
    @NonNull
    public final TextView shopAddress;
    @NonNull
    public final AutoLinearLayout studentProfile;
    @NonNull
    public final SingleHoverLinearLayout teacherType;
    @NonNull
    public final SingleHoverLinearLayout teachingType;
    @NonNull
    public final TextView textView;
    // variables
    @Nullable
    private String mBuyCourse;
    /**
     * The same string is written into both houseAddress and shopAddress, so those two views always
     * show the same text after a pass.
     */
    @Nullable
    private String mShopAddress;
    @Nullable
    private PostOrderInfo mInfo;
    /**
     * Called by the watcher on mboundView4 after each edit. It copies the field's text into the
     * current PostOrderInfo through setUserName. If info is null the edit is dropped, and nothing
     * observes info, so no rebind follows.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.userName
            //         is info.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // info
            com.tortatia.android.info.PostOrderInfo info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;



            // The check runs on the local copy taken above, so a concurrent setInfo(null) cannot
            // clear it before the call.
            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setUserName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Mirrors the user-name listener for mboundView5, writing the field's text into info through
     * setPhone. If info is null the edit is dropped.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.phone
            //         is info.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // info
            com.tortatia.android.info.PostOrderInfo info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;



            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Starting at -1 keeps every bit set until the constructor's invalidateAll replaces the mask
     * with 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentBuyCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 19 slots, one for each view index from 0 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.buyCourse = (TextView) bindings[1];
        this.buyCourse.setTag(null);
        this.houseAddress = (TextView) bindings[2];
        this.houseAddress.setTag(null);
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The views from here on, apart from shopAddress, are found by id and carry no expression,
        // so their tags are left untouched.
        this.next = (Button) bindings[18];
        this.presentChildLayout = (AutoLinearLayout) bindings[17];
        this.presentLayout = (AutoLinearLayout) bindings[16];
        this.selectAddressText = (TextView) bindings[11];
        this.selectClasses = (AutoLinearLayout) bindings[8];
        this.selectCourseLevelText = (TextView) bindings[9];
        this.selectHouseAddress = (AutoLinearLayout) bindings[10];
        this.selectSchoolAddress = (AutoLinearLayout) bindings[12];
        this.selectShopText = (TextView) bindings[13];
        this.shopAddress = (TextView) bindings[3];
        this.shopAddress.setTag(null);
        this.studentProfile = (AutoLinearLayout) bindings[14];
        this.teacherType = (SingleHoverLinearLayout) bindings[7];
        this.teachingType = (SingleHoverLinearLayout) bindings[6];
        this.textView = (TextView) bindings[15];
        setRootTag(root);
        // invalidateAll sets 0x8, and every mask tested in executeBindings includes that bit. The
        // first pass therefore writes all five bound text views and attaches both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, with flags 0x8 the tests 0x8 & 0x9, 0x8 & 0xa, 0x8 & 0xc and 0x8 & 0x8
            // are all non-zero, so every branch runs.
            mDirtyFlags = 0x8L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type fails its cast with ClassCastException, while null passes the cast and clears the
        // variable.
        if (4 == variableId) {
            setBuyCourse((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setShopAddress((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setInfo((com.tortatia.android.info.PostOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which refreshes only the buyCourse view on the next pass.
     */
    public void setBuyCourse(@Nullable String BuyCourse) {
        this.mBuyCourse = BuyCourse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public String getBuyCourse() {
        return mBuyCourse;
    }
    /**
     * Sets bit 0x2, which refreshes both houseAddress and shopAddress.
     */
    public void setShopAddress(@Nullable String ShopAddress) {
        this.mShopAddress = ShopAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public String getShopAddress() {
        return mShopAddress;
    }
    /**
     * Sets bit 0x4, which refreshes the name and phone fields without re-attaching watchers. The
     * listeners follow the new object because they read mInfo when they run.
     */
    public void setInfo(@Nullable PostOrderInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public PostOrderInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed. Changes that other code makes to the PostOrderInfo fields appear
        // only after setInfo is called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setter running mid-pass sets a
            // fresh bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String BuyCourse = mBuyCourse;
        java.lang.String ShopAddress = mShopAddress;
        com.tortatia.android.info.PostOrderInfo info = mInfo;
        java.lang.String infoPhone = null;
        java.lang.String infoUserName = null;

        // 0xc combines the info bit 0x4 with the full bit 0x8. For example, after only
        // setShopAddress the flags are 0x2: 0x2 & 0xc is 0, so info is not read, while 0x2 & 0xa
        // is non-zero, so both address views update.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null info, both name and phone stay null and the two fields are set to
                // empty text.
                if (info != null) {
                    // read info.phone
                    infoPhone = info.getPhone();
                    // read info.userName
                    infoUserName = info.getUserName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyCourse, BuyCourse);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseAddress, ShopAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, ShopAddress);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Once the watchers are attached, a change to either text goes through its inverse
            // listener and back into the same info object.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoPhone);
        }
        // Only invalidateAll sets 0x8, so the watchers are attached on the first pass and after
        // each full invalidate, never by the three setters.
        if ((dirtyFlags & 0x8L) != 0) {

            // The three nulls leave the before, on and after text callbacks empty, so only the
            // inverse listeners react to edits.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
        }
    }
    @NonNull
    public static FragmentBuyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBuyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBuyCourseBinding)DataBindingUtil.<FragmentBuyCourseBinding>inflate(inflater, R.layout.fragment_buy_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBuyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_buy_course, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBuyCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBuyCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout has a different tag and is rejected with a
        // RuntimeException that includes that tag.
        if (!"layout/fragment_buy_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBuyCourseBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): buyCourse
    flag 1 (0x2L): shopAddress
    flag 2 (0x4L): info
    flag 3 (0x8L): null
flag mapping end*/
}
