/*
 * Keeps a buy-course screen's text views in step with three values: a course string, a shop
 * address string and a post-order info object whose user name and phone are bound both ways. Each
 * setter stores its value, raises one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the object lock and rewrites only the views whose masks
 * the bits touch. The two editable text views carry listeners that copy typed text back into the
 * current info object, and bit 0x8, the full refresh, is the only bit that installs those
 * listeners.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;

public class FragmentBuyCourseBindingXlargeImpl extends FragmentBuyCourseBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and resolves only views inside
     * this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 5 hold the bound views read
     * in the constructor, so the numbers here start at 6 and end at 18, the last of the 19 slots
     * requested below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    /**
     * Slot 4 shows the user name from info and writes edits back to it.
     */
    private final android.widget.TextView mboundView4;
    /**
     * Slot 5 shows the phone from info and writes edits back to it.
     */
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView4: it reads the current text and stores it as the
        // info user name. When mInfo is null the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of info.getUserName()
            //         is info.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.tortatia.android.info.PostOrderInfo info = mInfo;
            // mInfo is read once into a local, so the null check and the write use the same
            // object.
            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {
                // info.setUserName(java.lang.String)
                info.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for mboundView5: typed text goes to info.setPhone, and it is not stored
        // anywhere when no info is set.
        @Override
        public void onChange() {
            // Inverse of info.getPhone()
            //         is info.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.tortatia.android.info.PostOrderInfo info = mInfo;
            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {
                // info.setPhone(java.lang.String)
                info.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Holds one bit per source of change, as listed in the flag mapping below: 0x1 course, 0x2
     * shop address, 0x4 info and 0x8 full refresh. It starts as all ones, so any check made before
     * the constructor's invalidateAll sees pending work.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 19-slot array. The private constructor then splits that
     * array between the base class fields and this class's own views.
     */
    public FragmentBuyCourseBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBuyCourseBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange below returning false. Each cast follows a slot number, so a layout whose
        // view at that slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[18]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[17]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[10]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[14]
            , (com.zero.commonLibrary.view.SingleHoverLinearLayout) bindings[7]
            , (com.zero.commonLibrary.view.SingleHoverLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // Bound views have their tags reset to null once lookup is done, and setRootTag then ties
        // the root view to this binding.
        this.buyCourse.setTag(null);
        this.houseAddress.setTag(null);
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.shopAddress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which fills every view and installs the two text
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any single bits are replaced by 0x8, and since
                // every mask in executeBindings includes 0x8, one full pass covers them all.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit still waits for executeBindings, which resets mDirtyFlags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter. Only ids 4, 29 and 11 are known; any other id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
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
     * Each setter keeps the same order: store the field, raise its bit under the lock, notify with
     * the same id that setVariable uses, then request the rebind that picks up the bit.
     */
    @Override
    public void setBuyCourse(String BuyCourse) {
        this.mBuyCourse = BuyCourse;
        synchronized(this) {
            // 0x1 matches only the 0x9 mask, so only the buyCourse view is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShopAddress(String ShopAddress) {
        this.mShopAddress = ShopAddress;
        synchronized(this) {
            // 0x2 matches only the 0xa mask, which rewrites both address views with this one
            // string.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setInfo(com.tortatia.android.info.PostOrderInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x4 matches only the 0xc mask, which refreshes the user name and phone views; the
            // listeners are not added again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A setter that runs during the pass
        // raises its bit for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buyCourse = mBuyCourse;
        java.lang.String shopAddress = mShopAddress;
        com.tortatia.android.info.PostOrderInfo info = mInfo;
        // These stay null when info is null, and the two edit views are then given null text.
        java.lang.String infoUserName = null;
        java.lang.String infoPhone = null;

        // 0xc means info (0x4) or full refresh (0x8). Example: after setInfo alone, dirtyFlags is
        // 0x4. Then 0x4 & 0xc is nonzero, so the names are read, while 0x4 & 0x9 and 0x4 & 0xa are
        // 0, so the course and address views keep their text.
        if ((dirtyFlags & 0xcL) != 0) {

            if (info != null) {
                // read info.getUserName()
                infoUserName = info.getUserName();
                // read info.getPhone()
                infoPhone = info.getPhone();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyCourse, buyCourse);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseAddress, shopAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, shopAddress);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoPhone);
        }
        // Only a full refresh installs the inverse listeners. They are therefore set at
        // construction and again after each invalidateAll, not after every setter.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): buyCourse
        flag 1 (0x2L): shopAddress
        flag 2 (0x4L): info
        flag 3 (0x8L): null
    flag mapping end*/
}
