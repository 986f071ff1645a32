/*
 * Binds a course to a list item with an image and a text label. setCourse or setVariable stores
 * the course, marks it dirty and asks for a rebind, and executeBindings later reads the course's
 * picture URL and name and writes them into the two views. mDirtyFlags is the state they share:
 * setters and invalidateAll set bits under the object lock, and executeBindings takes and clears
 * them in one locked step.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.model.CourseModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemCourseBindingXlargeImpl extends ItemCourseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final AutoLinearLayout mboundView0;
    private final SquareImageView mboundView1;
    private final TextView mboundView2;

    public ItemCourseBindingXlargeImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array with the tagged views, the root at index 0; with no
        // includes or id-only views, both extra tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCourseBindingXlargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 registers no observable fields, so onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SquareImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing drops any pending 0x1, which loses nothing
                // because 0x2 alone passes every 0x3 check in executeBindings.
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
        switch(variableId) {
            // course variable
            case 10 :
                setCourse((CourseModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }
    @Override
    public void setCourse(CourseModel course) {
        this.mCourse = course;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; either bit makes the next pass rebind
            // both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a setter that runs during this pass sets
            // fresh bits and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        String courseName = null;
        String coursePicUrl = null;
        CourseModel course = mCourse;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null course both strings stay null, so the label is cleared and the image
                // gets a null URL.
                if (course != null) {
                    // read course.picUrl
                    coursePicUrl = course.getPicUrl();
                    // read course.name
                    courseName = course.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingUtils.setImageUri(this.mboundView1, coursePicUrl);
            TextViewBindingAdapter.setText(this.mboundView2, courseName);
        }
    }
    /**
     * Starts all ones, but the constructor's invalidateAll replaces it with 0x2 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
