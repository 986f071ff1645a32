/*
 * Binds one package-lesson list item's views to a PackageLessonModel and a Boolean processing
 * flag. setLesson, setProcessing and setVariable store the value, set a dirty bit under the object
 * lock and call requestRebind. executeBindings then takes the dirty bits and clears them, computes
 * texts, visibilities and colours, and writes only the views whose inputs changed. Lesson data
 * drives the texts, image and visibilities, while the processing flag drives the title colour and
 * whether the requires view is enabled. The constructor ends with invalidateAll, so the first pass
 * writes every view.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.PackageLessonModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.util.StringUtils;

public class ItemPackageLessonBinding1080x1920Impl extends ItemPackageLessonBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id table for this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * These views are referenced only by this class; they come from indices 0, 1, 2, 3, 5 and 6 of
     * the mapped array.
     */
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final com.zero.commonLibrary.view.SquareRelativeLayout mboundView5;
    private final android.widget.TextView mboundView6;
    // 0x1: processing, 0x2: lesson, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public ItemPackageLessonBinding1080x1920Impl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array, so the layout's bound views use indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemPackageLessonBinding1080x1920Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, which fits onFieldChange always returning false;
        // views at indices 9, 7, 4 and 8 go to the superclass.
        super(bindingComponent, root, 0
                , (com.zero.commonLibrary.view.CommonBaseImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[8]
        );
        // Each bound view's tag is cleared once it is stored in a field.
        this.headPic.setTag(null);
        this.iconEdit.setTag(null);
        this.lessonStart.setTag(null);
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.zero.commonLibrary.view.SquareRelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.requires.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with 0x4 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x4 matches both masks 0x5 and 0x6 in executeBindings, so
            // every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including just after construction and until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 maps to setLesson and id 24 to setProcessing; any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 15:
                setLesson((com.tortatia.android.model.PackageLessonModel) variable);
                break;
            case 24:
                setProcessing((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setProcessing(Boolean Processing) {
        // The value is stored before the bit is set, so the rebind this schedules reads the new
        // value.
        this.mProcessing = Processing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLesson(com.tortatia.android.model.PackageLessonModel Lesson) {
        this.mLesson = Lesson;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them in one locked step, so a setter that runs during this
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String lessonTimeText = null;
        int lessonStartVisibility = 0;
        String lessonCourseLvlTitle = null;
        String lessonLessonTime = null;
        String lessonTeacherPicUrl = null;
        boolean lessonIsLessonStart = false;
        int iconEditVisibility = 0;
        String lessonTitleText = null;
        String lessonTeacherName = null;
        int titleTextColor = 0;
        String lessonRequires = null;
        boolean requiresEnabled = false;
        // Both inputs are read once into locals so the whole pass works on one consistent pair.
        Boolean processing = mProcessing;
        int lessonProcNum = 0;
        String stringValueOfLessonProcNum = null;
        int procNumVisibility = 0;
        String teacherNameText = null;
        PackageLessonModel lesson = mLesson;

        // 0x5 means processing changed or a full invalidate; for example, after only setProcessing
        // the flags are 0x1, which matches here but not 0x6, so only colour and enabled state
        // update.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null processing value unboxes to false.
            boolean isProcessing = DynamicUtil.safeUnbox(processing);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isProcessing) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
            }
            // Processing selects the normal_text colour for the title view; otherwise it is
            // grayless_text.
            if (isProcessing) {
                titleTextColor = getColorFromResource(mboundView1, R.color.normal_text);
            } else {
                titleTextColor = getColorFromResource(mboundView1, R.color.grayless_text);
            }
            requiresEnabled = isProcessing;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null lesson every value keeps its default: no start, proc number 0, null
            // strings.
            if (lesson != null) {
                lessonCourseLvlTitle = lesson.getCourseLvlTitle();
                lessonLessonTime = lesson.getLessonTime();
                lessonTeacherPicUrl = lesson.getTeacherPicUrl();
                lessonIsLessonStart = lesson.isLessonStart();
                lessonTeacherName = lesson.getTeacherName();
                lessonRequires = lesson.getRequires();
                lessonProcNum = lesson.getProcNum();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (lessonIsLessonStart) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x800L;
                }
            }
            // The lesson_time string is formatted with the lesson time, which may be null.
            lessonTimeText = mboundView3.getResources().getString(R.string.lesson_time, lessonLessonTime);
            // read lesson.isLessonStart() ? View.VISIBLE : View.GONE
            lessonStartVisibility = lessonIsLessonStart ? View.VISIBLE : View.GONE;
            // read lesson.isLessonStart() ? View.GONE : View.VISIBLE
            procNumVisibility = lessonIsLessonStart ? View.GONE : View.VISIBLE;
            teacherNameText = mboundView2.getResources().getString(R.string.lesson_teacher_name, lessonTeacherName);
            // Whether requires is empty, per StringUtils.isEmpty, decides the visibility of
            // iconEdit.
            boolean lessonIsRequiresEmpty = StringUtils.isEmpty(lessonRequires);
            // The title is formatted from the proc number and the course level title, in that
            // order.
            lessonTitleText = mboundView1.getResources()
                    .getString(R.string.lesson_title, Integer.valueOf(lessonProcNum), lessonCourseLvlTitle);
            // For example, a proc number of 3 shows as "3" in mboundView6, whose container is
            // visible only while the lesson has not started.
            stringValueOfLessonProcNum = String.valueOf(lessonProcNum);
            if ((dirtyFlags & 0x6L) != 0) {
                if (lessonIsRequiresEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read StringUtils.isEmpty(lesson.getRequires()) ? View.VISIBLE : View.GONE
            iconEditVisibility = lessonIsRequiresEmpty ? View.VISIBLE : View.GONE;
        }

        // Lesson-driven views are written only when the lesson changed or on a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingUtils.setImageUri(this.headPic, lessonTeacherPicUrl);
            this.iconEdit.setVisibility(iconEditVisibility);
            this.lessonStart.setVisibility(lessonStartVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, lessonTitleText);
            TextViewBindingAdapter.setText(this.mboundView2, teacherNameText);
            TextViewBindingAdapter.setText(this.mboundView3, lessonTimeText);
            this.mboundView5.setVisibility(procNumVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, stringValueOfLessonProcNum);
            TextViewBindingAdapter.setText(this.requires, lessonRequires);
        }
        // The title colour and the requires enabled state are written last, under the same 0x5
        // mask that computed them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(titleTextColor);
            this.requires.setEnabled(requiresEnabled);
        }
    }
}
