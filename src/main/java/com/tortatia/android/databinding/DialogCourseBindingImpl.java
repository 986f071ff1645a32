/*
 * Binds a dialog layout to one course model: the course name fills a formatted title, and two
 * picture URLs fill two image views. The public constructor maps the inflated views into seven
 * slots, gives three id-only views to the base class, and requests a first bind. setCourse or
 * setVariable stores the model and sets a dirty bit. executeBindings later reads and clears the
 * bits under the instance lock and pushes the model's values into the views.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class DialogCourseBindingImpl extends DialogCourseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of close, try_course and buy_course to slots 4, 5 and 6, so mapBindings can
     * find these untagged views; slots 0 to 3 hold the views with bound expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.try_course, 5);
        sViewsWithIds.put(R.id.buy_course, 6);
    }
    // views
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView2;
    private final com.zero.commonLibrary.view.CommonBaseImageView mboundView3;

    public DialogCourseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCourseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 4 and 5 are passed in that order, which is buy_course, close, try_course by the
        // id table above.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[5]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings, so the views show the
        // model, or nulls, without any later call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; nothing is lost because
                // executeBindings handles both bits the same way under the mask 0x3.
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
        boolean variableSet = true;
        // Only variable id 10 is known; any other id returns false and leaves the binding
        // untouched, and a value that is not a CourseModel throws ClassCastException.
        switch (variableId) {
            case 10 :
                setCourse((com.tortatia.android.model.CourseModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setCourse(com.tortatia.android.model.CourseModel Course) {
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x1 marks a new course; requestRebind then schedules executeBindings to consume
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model fields are observed, so changes inside a course after setCourse reach the views
        // only when setCourse or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setCourse that runs during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTitleCourseName = null;
        java.lang.String courseExpPicUrl = null;
        com.tortatia.android.model.CourseModel course = mCourse;
        java.lang.String courseName = null;
        java.lang.String courseBuyPicUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null course all three strings stay null: the title is still formatted
                // with a null argument, and both image views are given null.
                if (course != null) {
                    // read course.expPicUrl
                    courseExpPicUrl = course.getExpPicUrl();
                    // read course.name
                    courseName = course.getName();
                    // read course.buyPicUrl
                    courseBuyPicUrl = course.getBuyPicUrl();
                }


                // read @string/course_title(course.name)
                courseTitleCourseName = mboundView1.getResources().getString(R.string.course_title, courseName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseTitleCourseName);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView2, courseExpPicUrl);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView3, courseBuyPicUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
