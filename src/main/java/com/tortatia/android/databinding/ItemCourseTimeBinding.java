/*
 * Binds the item_course_time layout and exposes its title and time TextViews as public fields, so
 * callers can reach them directly. A CourseTime can be stored through setCourse() or through
 * setVariable() with id 10, and read back with getCourse(). Instances come from the inflate()
 * overloads, which lead to bind(). bind() checks the root's marker tag before the constructor maps
 * the views and schedules the first pass.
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
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.info.CourseTime;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemCourseTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of the two views that have ids to their slots in the array returned by
        // mapBindings(): title goes to 1 and time to 2, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.time, 2);
    }

    // views
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private CourseTime mCourse;

    private long mDirtyFlags = -1L;

    public ItemCourseTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the number of slots, the root plus the two id-mapped views, so bindings[1] is title
        // and bindings[2] is time.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (TextView) bindings[2];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever bits were set with 0x2, the refresh-all bit, then schedules a
            // rebind pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means flags were set after the last executeBindings() took them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; the value is cast to CourseTime, so a non-null object
        // of another type fails with ClassCastException.
        if (10 == variableId) {
            setCourse((CourseTime) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourse(@Nullable CourseTime Course) {
        this.mCourse = Course;
    }

    @Nullable
    public CourseTime getCourse() {
        return mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock that invalidateAll() uses, so a
        // concurrent invalidation is either seen by this pass or left for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCourseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCourseTimeBinding) DataBindingUtil.inflate(inflater, R.layout.item_course_time, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then goes through
        // the marker-tag check in bind().
        return bind(inflater.inflate(R.layout.item_course_time, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCourseTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root must carry this layout's marker tag; otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/item_course_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseTimeBinding(bindingComponent, view);
    }
}
