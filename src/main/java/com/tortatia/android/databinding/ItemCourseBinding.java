/*
 * Binds a CourseModel to a course tile. The course picture URL goes to a SquareImageView through
 * DataBindingUtils.setImageUri, and the course name goes to a TextView. setCourse or setVariable
 * stores the model, sets a dirty bit and requests a rebind; executeBindings then reads both fields
 * under the dirty check and writes both views together. The shared state is mDirtyFlags, which is
 * read and reset under the instance lock.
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
import com.tortatia.android.model.CourseModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final SquareImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private CourseModel mCourse;
    /**
     * Bit 1 is set by setCourse and bit 2 by invalidateAll. The -1 value lasts only until the
     * constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three tagged views fill slots 0 to 2. There are no id-only views here, so sViewsWithIds
        // stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SquareImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first binding pass so the image and name views start from the current course,
        // even a null one.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 maps to setCourse; other ids return false.
        if (10 != variableId) {
            return false;
        }
        setCourse((CourseModel) variable);
        return true;
    }

    /**
     * The model reference is kept as is. Later edits to its fields reach the views only after
     * another setCourse or invalidateAll triggers a rebind.
     */
    public void setCourse(@Nullable CourseModel Course) {
        this.mCourse = Course;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public CourseModel getCourse() {
        return this.mCourse;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String str;
        String str2;
        // Taking and clearing the flags under the lock means a setCourse that races with binding
        // sets a new bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CourseModel courseModel = this.mCourse;
        if ((dirtyFlags & 3L) != 0L) {
            // A null course sends a null URL to setImageUri and null text to the name view.
            if (courseModel != null) {
                str = courseModel.getPicUrl();
                str2 = courseModel.getName();
            } else {
                str = null;
                str2 = null;
            }
        } else {
            str2 = null;
            str = null;
        }
        // Both views are updated together whenever either the course bit or the invalidate bit is
        // set.
        if ((dirtyFlags & 3) != 0) {
            DataBindingUtils.setImageUri(this.mboundView1, str);
            TextViewBindingAdapter.setText(this.mboundView2, str2);
        }
    }

    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCourseBinding) DataBindingUtil.inflate(inflater, R.layout.item_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_course, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view without the item_course layout tag causes a RuntimeException.
        if ("layout/item_course_0".equals(tag)) {
            return new ItemCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

    /**
     * No observable fields were registered, since 0 was passed to super, so field changes are
     * never handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
