/*
 * Binds one course to a course dialog, filling a formatted title and two images from the course's
 * fields. setCourse and invalidateAll set dirty bits and request a rebind, and executeBindings
 * later clears the bits under a lock and pushes the course values into the views. Bit 0x1 marks
 * the course and 0x2 a full refresh.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.CourseModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class DialogCourseBinding1080x1920Impl extends DialogCourseBinding  {

    /**
     * sViewsWithIds puts the id-bearing views into slots 4–6, and there are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.try_course, 5);
        sViewsWithIds.put(R.id.buy_course, 6);
    }
    // views
    private final AutoRelativeLayout rootLayout;
    private final TextView titleView;
    private final CommonBaseImageView expImageView;
    private final CommonBaseImageView buyImageView;

    public DialogCourseBinding1080x1920Impl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root, slots 1–3 are tagged views and
        // slots 4–6 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCourseBinding1080x1920Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the three id-mapped views, while this class keeps the root, title
        // and two image views.
        super(bindingComponent, root, 0
            , (AutoRelativeLayout) bindings[6]
            , (ImageView) bindings[4]
            , (AutoRelativeLayout) bindings[5]
            );
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.expImageView = (CommonBaseImageView) bindings[2];
        this.expImageView.setTag(null);
        this.buyImageView = (CommonBaseImageView) bindings[3];
        this.buyImageView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the title and images are set even before a course is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 masks in executeBindings, so it forces every view to
                // be written.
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
        switch (variableId) {
            case 10 :
                setCourse((CourseModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setCourse(CourseModel Course) {
        // The course is stored before the bit is set, so the pass that sees 0x1 reads the new
        // course.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setCourse call during binding marks a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringFormatTitleCourseName = null;
        String courseExpPicUrl = null;
        CourseModel course = mCourse;
        String courseName = null;
        String courseBuyPicUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null course all three values stay null, so both images get a null URI and
                // getString formats the title with a null argument, which String.format renders as
                // the text "null".
                if (course != null) {
                    // read course.expPicUrl
                    courseExpPicUrl = course.getExpPicUrl();
                    // read course.name
                    courseName = course.getName();
                    // read course.buyPicUrl
                    courseBuyPicUrl = course.getBuyPicUrl();
                }


                // read @string/course_title.format(course.name)
                stringFormatTitleCourseName = titleView.getResources().getString(R.string.course_title, courseName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title and both images are written on any course change or full refresh, never on
            // their own.
            TextViewBindingAdapter.setText(this.titleView, stringFormatTitleCourseName);
            DataBindingUtils.setImageUri(this.expImageView, courseExpPicUrl);
            DataBindingUtils.setImageUri(this.buyImageView, courseBuyPicUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
