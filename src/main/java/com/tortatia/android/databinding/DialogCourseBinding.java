/*
 * Binds a CourseModel to a dialog layout, showing a formatted course title and two images loaded
 * from the course's URLs, and exposes the close, try and buy views so the caller can wire up their
 * clicks. The constructor maps the inflated view tree into an indexed array, keeps the views it
 * needs, tags the root and marks everything dirty so the first rebind fills every bound view.
 * setCourse sets a dirty bit and asks for a rebind. executeBindings then swaps the dirty mask out
 * under the lock and pushes the course's values to the views. Callers enter through the static
 * inflate and bind methods, and bind rejects a view whose tag does not name this layout.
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
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.CourseModel;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class DialogCourseBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found only by id get slots 4 to 6 in the array that mapBindings returns. The
    // constructor reads slots 0 to 3 as the views that carry bound expressions.
    sViewsWithIds.put(R.id.close, 4);
    sViewsWithIds.put(R.id.try_course, 5);
    sViewsWithIds.put(R.id.buy_course, 6);
  }

  @NonNull
  public final AutoRelativeLayout buyCourse;

  @NonNull
  public final ImageView close;

  @NonNull
  private final AutoRelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final CommonBaseImageView mboundView2;

  @NonNull
  private final CommonBaseImageView mboundView3;

  @NonNull
  public final AutoRelativeLayout tryCourse;
  // variables
  @Nullable
  private CourseModel mCourse;
  /**
   * Starting at -1 sets every bit, so the binding already counts as pending. The constructor then
   * narrows the mask through invalidateAll.
   */
  private long mDirtyFlags = -1;

  public DialogCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has 7 slots, one for each view index from 0 to 6 read below.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.buyCourse = (AutoRelativeLayout) bindings[6];
    this.close = (ImageView) bindings[4];
    this.mboundView0 = (AutoRelativeLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings used to find this view. Views found by
    // id, such as close, keep their tags.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (CommonBaseImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (CommonBaseImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.tryCourse = (AutoRelativeLayout) bindings[5];
    setRootTag(root);
    // invalidateAll sets 0x2, which falls inside the 0x3 mask tested in executeBindings. The first
    // pass therefore writes the title and both images even before any course is set, and with a
    // null course the title is formatted with a null name.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so any pending 0x1 is replaced. Nothing is lost, because 0x2
      // triggers the same work in executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the same id that setCourse passes to notifyPropertyChanged. Any other id returns
    // false, which tells the caller the variable does not belong to this layout. A non-null value
    // that is not a CourseModel fails the cast with ClassCastException.
    if (10 == variableId) {
      setCourse((CourseModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCourse(@Nullable CourseModel Course) {
    // Only a bit is set and a rebind requested. Several setCourse calls made before the rebind
    // runs are drawn in a single pass using the last course assigned.
    this.mCourse = Course;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Nullable
  public CourseModel getCourse() {
    return mCourse;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so later changes inside a CourseModel do not refresh
    // the views. Calling setCourse again is what redraws them.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and cleared under the lock. A setCourse that arrives during this pass
      // sets a fresh bit and schedules another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String courseTitle = null;
    java.lang.String courseName = null;
    com.tortatia.android.model.CourseModel course = mCourse;
    java.lang.String courseExpPicUrl = null;
    java.lang.String courseBuyPicUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null course all three strings stay null: both image views get null URLs and the
        // title is formatted with null.
        if (course != null) {
          // read course.expPicUrl
          courseExpPicUrl = course.getExpPicUrl();
          // read course.name
          courseName = course.getName();
          // read course.buyPicUrl
          courseBuyPicUrl = course.getBuyPicUrl();
        }


        // read @string/course_title(courseName)
        courseTitle = mboundView1.getResources().getString(R.string.course_title, courseName);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseTitle);
      com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView2, courseExpPicUrl);
      com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.mboundView3, courseBuyPicUrl);
    }
  }
  @NonNull
  public static DialogCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (DialogCourseBinding)DataBindingUtil.<DialogCourseBinding>inflate(inflater, R.layout.dialog_course, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.dialog_course, null, false), bindingComponent);
  }
  @NonNull
  public static DialogCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view inflated from another layout carries a different tag, and bind throws a
    // RuntimeException that includes that tag in its message.
    if (!"layout/dialog_course_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogCourseBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): course
    flag 1 (0x2L): null
flag mapping end*/
}
