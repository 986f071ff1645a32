/*
 * Binds one TeacherModel to a list row. It shows the name, a head picture, a star rating, a
 * formatted title line, a formatted score line, and a lesson-time text of the form
 * "matched/total". setTeacher, or setVariable with id 32, stores the model and sets a dirty bit.
 * executeBindings derives every value from a single read of the model and writes all eight bound
 * views together. When the matched lesson count is negative, the lesson-time text and the view in
 * slot 3 are hidden. The static inflate and bind methods build instances after checking the root's
 * layout tag.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.TeacherModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemTeacherBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; every view this binding holds carries a binding tag in the
     * layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new teacher and bit 2 a full invalidation; -1 makes every bit pending until
     * the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RatingBar mboundView6;
    @NonNull
    private final TextView mboundView7;
    @Nullable
    private TeacherModel mTeacher;
    @NonNull
    public final SquareImageView pic;
    @NonNull
    public final TextView textView4;

    public ItemTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root in 0, pic in 1, textView4 in 2, and the remaining text views and
        // the rating bar in 3 to 7.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RatingBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pic = (SquareImageView) bindings[1];
        this.pic.setTag(null);
        this.textView4 = (TextView) bindings[2];
        this.textView4.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so a row with no teacher shows rating 0, "0/0" as the lesson
        // time and resource strings formatted with null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only id 32, which goes to setTeacher; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setTeacher((TeacherModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 under the lock shared with executeBindings, notifies listeners for id 32 and
     * schedules a rebind; views change only when that pass runs.
     */
    public void setTeacher(@Nullable TeacherModel Teacher) {
        this.mTeacher = Teacher;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public TeacherModel getTeacher() {
        return this.mTeacher;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared atomically, so a setTeacher during this pass
        // causes one more pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float teacherStarLvl = 0.0f;
        TeacherModel Teacher = this.mTeacher;
        String teacherLessonTimeText = null;
        // Starts as 0, which is View.VISIBLE, and switches to 8 (View.GONE) only for a negative
        // matched count.
        int visibility = 0;
        String textAndroidStringTeacherScoreTeacherLocal_showScore;
        String textAndroidStringHomeTeacherJobTeacherTitle;
        String teacherLocal_smallHeadPic;
        String teacherName;
        // Mask 3 covers both a teacher change and invalidateAll; otherwise the else branch leaves
        // every text value null and no view is written.
        if ((dirtyFlags & 3) != 0) {
            String teacherTitle;
            String teacherLocal_showScore;
            int teacherLessonTimeMatchCount;
            int teacherLessonTimeTotalCount;
            // Every value is read from the model once here; a null teacher falls to the else
            // branch, where counts and rating are zero and strings are null.
            if (Teacher != null) {
                teacherLessonTimeMatchCount = Teacher.getLessonTimeMatchCount();
                teacherName = Teacher.getName();
                teacherStarLvl = Teacher.getStarLvl();
                teacherLocal_smallHeadPic = Teacher.getLocal_small_head_pic();
                teacherLocal_showScore = Teacher.getLocal_showScore();
                teacherLessonTimeTotalCount = Teacher.getLessonTimeTotalCount();
                teacherTitle = Teacher.getTitle();
            } else {
                teacherTitle = null;
                teacherName = null;
                teacherLocal_smallHeadPic = null;
                teacherLocal_showScore = null;
                teacherLessonTimeMatchCount = 0;
                teacherLessonTimeTotalCount = 0;
                teacherStarLvl = 0.0f;
            }
            // Zero counts as having a match count, so a null teacher (count 0) keeps the
            // lesson-time views visible.
            boolean hasLessonTimeMatchCount = teacherLessonTimeMatchCount >= 0;
            // For example, 3 matched out of 10 total becomes "3/" here and "3/10" after the total
            // is appended.
            String teacherLessonTimeMatchPrefix = teacherLessonTimeMatchCount + "/";
            // Each resource string takes one format argument: the score line gets the model's
            // score text and the title line gets the teacher title, and either may be null.
            textAndroidStringTeacherScoreTeacherLocal_showScore = this.mboundView7.getResources().getString(R.string.teacher_score, teacherLocal_showScore);
            textAndroidStringHomeTeacherJobTeacherTitle = this.mboundView5.getResources().getString(R.string.home_teacher_job, teacherTitle);
            if ((dirtyFlags & 3) != 0) {
                if (hasLessonTimeMatchCount) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // A count of -1 hides slot 3 and slot 4 with View.GONE; slot 4 still receives its
            // "-1/total" text, but that text is not shown.
            if (!hasLessonTimeMatchCount) {
                visibility = 8;
            }
            // shown as "matched/total"
            teacherLessonTimeText = teacherLessonTimeMatchPrefix + teacherLessonTimeTotalCount;
        } else {
            textAndroidStringTeacherScoreTeacherLocal_showScore = null;
            textAndroidStringHomeTeacherJobTeacherTitle = null;
            teacherLocal_smallHeadPic = null;
            teacherName = null;
        }
        // All eight views are written in one block, so the visibility applied to slots 3 and 4
        // always matches the text computed in the same pass.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView3.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.mboundView4, teacherLessonTimeText);
            this.mboundView4.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.mboundView5, textAndroidStringHomeTeacherJobTeacherTitle);
            // The rating bar gets the star level as a float, and 0 when there is no teacher.
            RatingBarBindingAdapter.setRating(this.mboundView6, teacherStarLvl);
            TextViewBindingAdapter.setText(this.mboundView7, textAndroidStringTeacherScoreTeacherLocal_showScore);
            // Loads the small head picture through the common library helper, the same way the
            // shop row loads its picture.
            DataBindingUtils.setImageUri(this.pic, teacherLocal_smallHeadPic);
            TextViewBindingAdapter.setText(this.textView4, teacherName);
        }
    }

    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTeacherBinding) DataBindingUtil.inflate(inflater, R.layout.item_teacher, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_teacher, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be this layout's tag string; the constructor nulls it through
        // mboundView0, so binding the same view twice throws.
        if ("layout/item_teacher_0".equals(view.getTag())) {
            return new ItemTeacherBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are tracked, so field changes never lead to a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
