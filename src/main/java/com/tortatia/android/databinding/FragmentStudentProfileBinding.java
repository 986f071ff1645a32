/*
 * Binds a profile form to a PostOrderInfo. setInfo stores the object and sets bit 0x1, and
 * invalidateAll sets 0x2 for a full refresh. When either bit is set, executeBindings hides the age
 * text for an age of -1 or shows it formatted through the age_type string, and it passes the
 * gender to the gender selector as its highlighted index. bind and inflate check the layout tag
 * and then build the binding through the constructor.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.info.PostOrderInfo;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.SingleHoverLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FragmentStudentProfileBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the views without expressions are looked up by ID, in slots 3 to 5. Slots 0 to 2
        // are the root, the gender selector and the age text, which are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_age, 3);
        sViewsWithIds.put(R.id.tag_layout, 4);
        sViewsWithIds.put(R.id.next, 5);
    }

    @NonNull
    public final TextView ageText;
    @NonNull
    public final Button next;
    @NonNull
    public final LinearLayout selectAge;
    @NonNull
    public final SingleHoverLinearLayout selectGender;
    @NonNull
    public final TagFlowLayout tagLayout;
    @NonNull
    private final AutoRelativeLayout mboundView0;
    private long mDirtyFlags = -1;
    @Nullable
    private PostOrderInfo mInfo;

    public FragmentStudentProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root, the two expression views and the three views with IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ageText = (TextView) bindings[2];
        this.ageText.setTag(null);
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next = (Button) bindings[5];
        this.selectAge = (LinearLayout) bindings[3];
        this.selectGender = (SingleHoverLinearLayout) bindings[1];
        this.selectGender.setTag(null);
        this.tagLayout = (TagFlowLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentStudentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudentProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_student_profile_0".equals(view.getTag())) {
            return new FragmentStudentProfileBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_student_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStudentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStudentProfileBinding) DataBindingUtil.<FragmentStudentProfileBinding>inflate(inflater, R.layout.fragment_student_profile, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and mask 0x3 in executeBindings matches it together
            // with the info bit 0x1.
            mDirtyFlags = 0x2L;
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
        // Only id 11 is handled. A value that is not a PostOrderInfo throws ClassCastException,
        // and any other id returns false.
        if (11 == variableId) {
            setInfo((PostOrderInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts null, sets the info bit and schedules a rebind. Several calls before the pass
     * collapse into a single update.
     */
    public void setInfo(@Nullable PostOrderInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public PostOrderInfo getInfo() {
        return mInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int age = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setInfo call during this pass
            // sets new bits and triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gender = 0;
        PostOrderInfo info = mInfo;
        int AgeText = 0;
        boolean InfoAge = false;
        java.lang.String InfoAgeResourcesGetStringAgeTypeSelectedTextValue = null;
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null info, gender and age stay 0. The age text is then visible, formatted
                // with 0, and the selector gets index 0.
                if (info != null) {
                    // read info.gender
                    gender = info.getGender();
                    // read info.age
                    age = info.getAge();
                }


                // read info.age == -1
                InfoAge = (age) == (-1);
            if((dirtyFlags & 0x3L) != 0) {
                if(InfoAge) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read info.age == -1 ? View.GONE : View.VISIBLE
                AgeText = ((InfoAge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read @string/age_type
            InfoAgeResourcesGetStringAgeTypeSelectedTextValue = ageText.getResources().getString(R.string.age_type, age);
        }
        // Visibility, text and gender index are always written together, either when the info
        // changes or on a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ageText.setVisibility(AgeText);
            TextViewBindingAdapter.setText(this.ageText, InfoAgeResourcesGetStringAgeTypeSelectedTextValue);
            // The gender value is used directly as the selector's highlighted index.
            DataBindingUtils.setHoverIndex(this.selectGender, gender);
        }
    }
}
