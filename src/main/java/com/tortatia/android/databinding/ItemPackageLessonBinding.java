/*
 * Binds a lesson model and a processing flag onto the views of one package-lesson list item.
 * Callers get an instance from the static inflate/bind factories, then call setLesson,
 * setProcessing or setVariable. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later snapshots and clears those bits under the object lock and rewrites
 * only the view groups whose inputs changed. Bit 0x1 (processing) drives the title color and
 * whether the requires field is enabled, bit 0x2 (lesson) drives texts, image and visibilities,
 * and bit 0x4 from invalidateAll forces both groups.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.PackageLessonModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.SquareRelativeLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ItemPackageLessonBinding extends ViewDataBinding {

    /**
     * With no included layouts and no views registered by id, every view in the array below is
     * located through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CommonBaseImageView headPic;
    @NonNull
    public final ImageView iconEdit;
    @NonNull
    public final TextView lessonStart;
    @NonNull
    private final AutoRelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final SquareRelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final EditText requires;
    @Nullable
    private Boolean mProcessing;
    @Nullable
    private PackageLessonModel mLesson;
    /**
     * Starts with all bits set and is reset to 4 by invalidateAll in the constructor, so the first
     * executeBindings writes every view; every later read or write happens inside synchronized
     * (this).
     */
    private long mDirtyFlags = -1L;

    public ItemPackageLessonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots, indexes 0 through 9, matching the casts below; each mapped view
        // then has its tag cleared with setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.headPic = (CommonBaseImageView) bindings[9];
        this.headPic.setTag(null);
        this.iconEdit = (ImageView) bindings[7];
        this.iconEdit.setTag(null);
        this.lessonStart = (TextView) bindings[4];
        this.lessonStart.setTag(null);
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (SquareRelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.requires = (EditText) bindings[8];
        this.requires.setTag(null);
        setRootTag(root);
        // Runs last so all view fields are assigned before the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 overlaps both masks tested in executeBindings (4 & 0x5 = 4 and 4 & 0x6 = 4),
            // so both view groups are rewritten on the next pass.
            mDirtyFlags = 4;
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
        // Id 24 goes to setProcessing and id 15 to setLesson; any other id returns false so the
        // caller can tell this layout has no such variable.
        if (24 == variableId) {
            setProcessing((Boolean) variable);
        } else if (15 == variableId) {
            setLesson((PackageLessonModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    /**
     * Stores the flag, marks bit 0x1, notifies listeners of property 24 and requests a rebind;
     * null is accepted and later unboxes to false.
     */
    public void setProcessing(@Nullable Boolean processing) {
        this.mProcessing = processing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public Boolean getProcessing() {
        return mProcessing;
    }

    /**
     * Stores the model, marks bit 0x2, notifies property 15 and requests a rebind; null is
     * accepted and yields default texts and visibilities.
     */
    public void setLesson(@Nullable PackageLessonModel lesson) {
        this.mLesson = lesson;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public PackageLessonModel getLesson() {
        return mLesson;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-then-clear under the lock means a setter that runs during this pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean processingValue = mProcessing;
        PackageLessonModel lessonModel = mLesson;
        boolean processing = false;
        int mboundView1TextColor = 0;
        String lessonTeacherPicUrl = null;
        String lessonRequires = null;
        String lessonTitleText = null;
        String lessonTeacherNameText = null;
        String lessonTimeText = null;
        String lessonProcNumText = null;
        int iconEditVisibility = 0;
        int lessonStartVisibility = 0;
        int mboundView5Visibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // read processing
            processing = ViewDataBinding.safeUnbox(processingValue);
            if ((dirtyFlags & 0x5L) != 0) {
                // These extra bits change only the local copy; the later tests look at bits 0x1,
                // 0x2 and 0x4 alone.
                if (processing) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // read processing ? @color/normal_text : @color/grayless_text
            mboundView1TextColor = processing ? getColorFromResource(mboundView1, R.color.normal_text) : getColorFromResource(mboundView1, R.color.grayless_text);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            String lessonCourseLvlTitle = null;
            String lessonLessonTime = null;
            String lessonTeacherName = null;
            int lessonProcNum = 0;
            boolean lessonLessonStart = false;
            // With a null lesson every value keeps its default: null strings, procNum 0 and
            // lessonStart false.
            if (lessonModel != null) {
                // read lesson.courseLvlTitle
                lessonCourseLvlTitle = lessonModel.getCourseLvlTitle();
                // read lesson.lessonTime
                lessonLessonTime = lessonModel.getLessonTime();
                // read lesson.teacherPicUrl
                lessonTeacherPicUrl = lessonModel.getTeacherPicUrl();
                // read lesson.lessonStart
                lessonLessonStart = lessonModel.isLessonStart();
                // read lesson.teacherName
                lessonTeacherName = lessonModel.getTeacherName();
                // read lesson.requires
                lessonRequires = lessonModel.getRequires();
                // read lesson.procNum
                lessonProcNum = lessonModel.getProcNum();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (lessonLessonStart) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                }
            }

            // read @string/lesson_time
            lessonTimeText = mboundView3.getResources().getString(R.string.lesson_time, lessonLessonTime);
            // read lesson.lessonStart ? View.VISIBLE : View.GONE
            lessonStartVisibility = lessonLessonStart ? View.VISIBLE : View.GONE;
            // read lesson.lessonStart ? View.GONE : View.VISIBLE
            mboundView5Visibility = lessonLessonStart ? View.GONE : View.VISIBLE;
            // read @string/lesson_teacher_name
            lessonTeacherNameText = mboundView2.getResources().getString(R.string.lesson_teacher_name, lessonTeacherName);
            // read StringUtils.isEmpty(lesson.requires)
            boolean requiresEmpty = StringUtils.isEmpty(lessonRequires);
            // read @string/lesson_title
            lessonTitleText = mboundView1.getResources().getString(R.string.lesson_title,
                    lessonProcNum, lessonCourseLvlTitle);
            // read String.valueOf(lesson.procNum)
            lessonProcNumText = String.valueOf(lessonProcNum);
            if ((dirtyFlags & 0x6L) != 0) {
                if (requiresEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read StringUtils.isEmpty(lesson.requires) ? View.VISIBLE : View.GONE
            iconEditVisibility = requiresEmpty ? View.VISIBLE : View.GONE;
        }
        // Lesson-group views are written only when bit 0x2 or 0x4 is set, so a processing-only
        // change leaves texts, image and visibilities untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingUtils.setImageUri(this.headPic, lessonTeacherPicUrl);
            this.iconEdit.setVisibility(iconEditVisibility);
            this.lessonStart.setVisibility(lessonStartVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, lessonTitleText);
            TextViewBindingAdapter.setText(this.mboundView2, lessonTeacherNameText);
            TextViewBindingAdapter.setText(this.mboundView3, lessonTimeText);
            this.mboundView5.setVisibility(mboundView5Visibility);
            TextViewBindingAdapter.setText(this.mboundView6, lessonProcNumText);
            TextViewBindingAdapter.setText(this.requires, lessonRequires);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(mboundView1TextColor);
            // The requires field accepts input only while processing is true.
            this.requires.setEnabled(processing);
        }
    }

    @NonNull
    public static ItemPackageLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPackageLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, which returns
        // this binding type for the item_package_lesson layout.
        return DataBindingUtil.<ItemPackageLessonBinding>inflate(inflater, R.layout.item_package_lesson, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemPackageLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPackageLessonBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.item_package_lesson, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPackageLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPackageLessonBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/item_package_lesson_0"; any other tag,
        // including null, throws a RuntimeException that includes the actual tag.
        if (!"layout/item_package_lesson_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPackageLessonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): processing
        flag 1 (0x2L): lesson
        flag 2 (0x4L): null
    flag mapping end*/
}
