/*
 * Binds a dialog layout to a course model, filling a title text from the course name and two image
 * views from two picture URLs. Construction maps seven view slots, hands the id-only views to the
 * base class, and forces an initial bind. Setting the course records dirty bit 0x1 and asks for a
 * rebind. invalidateAll records bit 0x2. executeBindings takes both bits under the lock, reads the
 * model once, and writes the three views whenever either bit is set.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class DialogCourseBindingXlargeImpl extends DialogCourseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views (close, try_course, buy_course) go to slots 4 to 6; slots 0 to 3 are the root,
     * the title text and the two images.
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

    public DialogCourseBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven is the slot count: four expression views plus three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCourseBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[5]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Tags on bound views are cleared after mapping, so they no longer carry layout binding
        // markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh; it overwrites a pending 0x1, which is harmless
                // because the mask 0x3 covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value before invalidateAll runs, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Case 10 is the course variable; unknown ids return false so callers can tell that
        // nothing was set.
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 10 and then schedules the rebind that will read the new
        // course.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field of the model triggers a refresh by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTitleCourseName = null;
        java.lang.String courseExpPicUrl = null;
        com.tortatia.android.model.CourseModel course = mCourse;
        java.lang.String courseName = null;
        java.lang.String courseBuyPicUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null course leaves the URLs and name null; the title is formatted anyway and
                // both images receive null.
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
        // Both bits lead to the same writes, so a new course and a full refresh update the title
        // and both images identically.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseTitleCourseName);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView2, courseExpPicUrl);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView3, courseBuyPicUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
