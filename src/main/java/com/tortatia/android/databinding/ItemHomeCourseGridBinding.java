/*
 * Fills one square grid cell of item_home_course_grid from a course and a colour. It shows the
 * course's name and English name as text and a colour swatch in an ImageView. Depending on whether
 * the course is flagged as more, it shows either the name TextView or a LinearLayout. The
 * CourseModel (id 10) and the Integer colour (id 6) each set their own dirty bit: 0x1 for the
 * course, 0x2 for the colour, and 0x4 for refresh-all. executeBindings() then updates only the
 * views whose inputs changed, so a colour change leaves the texts untouched and the other way
 * round.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.CourseModel;
import com.zero.commonLibrary.view.SquareLinearLayout;

public class ItemHomeCourseGridBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final SquareLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    // variables
    @Nullable
    private CourseModel mCourse;
    @Nullable
    private Integer mColor;

    /**
     * -1L marks everything dirty until the constructor's invalidateAll() leaves just the
     * refresh-all bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeCourseGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots, one for each bound view from the root (0) to the ImageView (4); no view is
        // looked up by id, since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (SquareLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies both the 0x5 course mask and the 0x6 colour mask in
            // executeBindings(), so every view is rewritten on the next pass.
            mDirtyFlags = 0x4L;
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
        if (10 == variableId) {
            setCourse((CourseModel) variable);
        } else if (6 == variableId) {
            // Id 6 carries the colour; the value is cast to Integer, so a non-null object of
            // another type fails with ClassCastException.
            setColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourse(@Nullable CourseModel Course) {
        this.mCourse = Course;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public CourseModel getCourse() {
        return mCourse;
    }

    public void setColor(@Nullable Integer Color) {
        this.mColor = Color;
        synchronized (this) {
            // Only the colour bit is raised, so the next pass redraws the swatch without rereading
            // the course.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Integer getColor() {
        return mColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean courseIsMore = false;
        java.lang.String courseNameEng = null;
        int boolean4 = 0;
        com.tortatia.android.model.CourseModel course = mCourse;
        int boolean3 = 0;
        java.lang.Integer color = mColor;
        java.lang.String courseName = null;

        // 0x5 means the course changed or refresh-all was requested; a null course leaves both
        // names null and courseIsMore false, which takes the not-more branch.
        if ((dirtyFlags & 0x5L) != 0) {
            if (course != null) {
                // read course.nameEng
                courseNameEng = course.getNameEng();
                // read course.more
                courseIsMore = course.isMore();
                // read course.name
                courseName = course.getName();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (courseIsMore) {
                    // Bits 0x8 to 0x40 only record which visibility branch this pass took; they
                    // live in the local copy and never reach mDirtyFlags.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // The two visibilities are opposite: with more true the name TextView is GONE and the
            // LinearLayout VISIBLE, with more false the reverse, so exactly one of the two shows.
            boolean3 = ((courseIsMore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            boolean4 = ((courseIsMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        android.graphics.drawable.Drawable courseColorViewAndroidColor = null;

        // 0x6 means the colour changed or refresh-all was requested; a null colour is passed as 0,
        // so the swatch still receives a drawable rather than null.
        if ((dirtyFlags & 0x6L) != 0) {


            // read courseColorView.color
            courseColorViewAndroidColor = android.databinding.adapters.Converters.convertColorToDrawable(color != null ? color : 0);
        }
        // Texts and visibilities hang on the same mask, so they are always written together from
        // the same course snapshot.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(boolean3);
            this.mboundView2.setVisibility(boolean4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, courseNameEng);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseName);
        }
        // Kept apart from the course block so that setColor() alone touches only the ImageView.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, courseColorViewAndroidColor);
        }
    }

    @NonNull
    public static ItemHomeCourseGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeCourseGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeCourseGridBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_course_grid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeCourseGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeCourseGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_course_grid, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeCourseGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeCourseGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's marker tag before any view is cast, which
        // avoids ClassCastExceptions on a wrong layout.
        if (!"layout/item_home_course_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeCourseGridBinding(bindingComponent, view);
    }
}
