/*
 * Binds a PostOrderInfo to a profile form: an age text with its visibility, and the highlighted
 * index of a gender selector. setInfo stores the info, sets dirty bit 0x1 under the object lock
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * bits and clears them. When either bit matches mask 0x3, it recomputes every bound value and
 * writes it to the views. The remaining views only reach the base class, through the constructor.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class FragmentStudentProfileBinding1080x1920Impl extends FragmentStudentProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Layout ids of views without binding expressions, mapped to slots 3 to 5 after the bound
        // slots 0 to 2.
        sViewsWithIds.put(R.id.select_age, 3);
        sViewsWithIds.put(R.id.tag_layout, 4);
        sViewsWithIds.put(R.id.next, 5);
    }
    // views
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;

    public FragmentStudentProfileBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the total view slot count, 0 to 5, filled in one walk of the root hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStudentProfileBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zero.commonLibrary.view.SingleHoverLinearLayout) bindings[1]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
            );
        // Clears the tag mapBindings used to locate this view.
        this.ageText.setTag(null);
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectGender.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the age text and gender index get values before
        // setInfo is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because 0x2 & 0x3 = 0x2 and the one update block runs.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Only id 11 is handled. Any other id returns false, and a non-PostOrderInfo object
            // throws ClassCastException.
            case 11 :
                setInfo((com.tortatia.android.info.PostOrderInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setInfo(com.tortatia.android.info.PostOrderInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Snapshot and clear under the lock, so a setInfo during this pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int infoGender = 0;
        java.lang.String ageTextAndroidStringAgeTypeInfoAge = null;
        int infoAgeInt1ViewGONEViewVISIBLE = 0;
        boolean infoAgeInt1 = false;
        int infoAge = 0;
        com.tortatia.android.info.PostOrderInfo info = mInfo;

        // An age of -1 hides the age text with GONE. Any other age, such as 7, shows it with
        // age_type formatted using 7.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info, age and gender stay 0. The age text is then shown, formatted
                // with 0, and index 0 is applied.
                if (info != null) {
                    // read info.gender
                    infoGender = info.getGender();
                    // read info.age
                    infoAge = info.getAge();
                }


                // read info.age == -1
                infoAgeInt1 = (infoAge) == (-1);
                // read @string/age_type
                ageTextAndroidStringAgeTypeInfoAge = this.ageText.getResources().getString(R.string.age_type, infoAge);

            if((dirtyFlags & 0x3L) != 0) {
                if(infoAgeInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read info.age == -1 ? View.GONE : View.VISIBLE
                infoAgeInt1ViewGONEViewVISIBLE = ((infoAgeInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The age text is formatted and set even when it is hidden.
            this.ageText.setVisibility(infoAgeInt1ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, ageTextAndroidStringAgeTypeInfoAge);
            com.zero.commonLibrary.util.DataBindingUtils.setHoverIndex(this.selectGender, infoGender);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
