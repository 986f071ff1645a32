/*
 * Binds a lesson list item to two inputs, a Boolean processing flag and a PackageLessonModel,
 * writing texts, a text color, visibilities, an enabled state and an image URL into its views.
 * setProcessing and setLesson store their value, set a dirty bit (0x1 and 0x2) and request a
 * rebind. invalidateAll sets bit 0x4 instead. executeBindings then takes and clears the bits under
 * the lock and refreshes the views tied to the changed input. The constructor maps ten views,
 * clears their tags and ends with invalidateAll, so the first pass fills every view.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.PackageLessonModel;

public class ItemPackageLessonBindingXlargeImpl extends ItemPackageLessonBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-slot table; each of the
     * ten slots is found through the layout's binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final com.zero.commonLibrary.view.SquareRelativeLayout mboundView5;
    private final android.widget.TextView mboundView6;

    public ItemPackageLessonBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 sizes the bindings array; indices 0 to 9 are exactly the ones cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPackageLessonBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 7, 4 and 8 go to the superclass, while slots 0 to 3, 5 and 6 are kept in this
        // class's mboundView fields.
        super(bindingComponent, root, 0
            , (com.zero.commonLibrary.view.CommonBaseImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[8]
            );
        // Clears the layout tags that mapBindings used to locate each view, for the four
        // superclass views and the six local ones alike.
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
        // setRootTag and invalidateAll come after every field is assigned, because the rebind they
        // schedule reads all of those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to neither setter but is in both masks 0x5 and 0x6, so the next pass
                // recomputes everything; plain assignment drops earlier setter bits, which the
                // full pass covers anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any dirty bit remains set; executeBindings is what resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 24 and 15 are the same ids passed to notifyPropertyChanged by the setters; an
            // unknown id changes nothing and returns false, and a value of the wrong type fails
            // the cast.
            if (24 == variableId) {
                setProcessing((Boolean) variable);
            }
            else if (15 == variableId) {
                setLesson((PackageLessonModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setProcessing(Boolean Processing) {
        // The value is stored before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.mProcessing = Processing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setLesson(PackageLessonModel Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind; updates
        // come only through the two setters and invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter called during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean processing = mProcessing;
        boolean processingBoolean = false;
        java.lang.String lessonCourseLvlTitle = null;
        java.lang.String lessonLessonTime = null;
        int procNum = 0;
        int lessonStartVisibility = 0;
        java.lang.String lessonTeacherPicUrl = null;
        boolean isLessonStart = false;
        java.lang.String lessonTeacherName = null;
        int lessonNotStartVisibility = 0;
        com.tortatia.android.model.PackageLessonModel lesson = mLesson;
        java.lang.String lessonTimeText = null;
        int titleColor = 0;
        int requiresEmptyVisibility = 0;
        java.lang.String teacherNameText = null;
        java.lang.String titleText = null;
        java.lang.String lessonRequires = null;
        java.lang.String lessonProcNum = null;

        // Runs for the processing bit 0x1 or a full invalidate 0x4; a null processing leaves
        // processingBoolean false, giving the grayless_text color and a disabled requires view.
        if ((dirtyFlags & 0x5L) != 0) {
                if(processing != null) {
                    // read processing.booleanValue()
                    processingBoolean = processing.booleanValue();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(processingBoolean) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read processing.booleanValue() ? @color/normal_text : @color/grayless_text
                titleColor = processingBoolean ? getColorFromResource(mboundView1, R.color.normal_text) : getColorFromResource(mboundView1, R.color.grayless_text);
        }

        // Runs for the lesson bit 0x2 or 0x4. With a null lesson every string stays null, procNum
        // is 0 and isLessonStart is false, so the texts are still formatted with null or 0
        // arguments, lessonStart is hidden, mboundView5 is shown and iconEdit is visible.
        if ((dirtyFlags & 0x6L) != 0) {
                if (lesson != null) {
                    // read lesson.courseLvlTitle
                    lessonCourseLvlTitle = lesson.getCourseLvlTitle();
                    // read lesson.lessonTime
                    lessonLessonTime = lesson.getLessonTime();
                    // read lesson.teacherPicUrl
                    lessonTeacherPicUrl = lesson.getTeacherPicUrl();
                    // read lesson.isLessonStart
                    isLessonStart = lesson.isLessonStart();
                    // read lesson.teacherName
                    lessonTeacherName = lesson.getTeacherName();
                    // read lesson.requires
                    lessonRequires = lesson.getRequires();
                    // read lesson.procNum
                    procNum = lesson.getProcNum();
                }

            if((dirtyFlags & 0x6L) != 0) {
                if(isLessonStart) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read @string/lesson_time(lesson.lessonTime)
                lessonTimeText = mboundView3.getResources().getString(R.string.lesson_time, lessonLessonTime);

                // read lesson.isLessonStart ? View.VISIBLE : View.GONE
                lessonStartVisibility = isLessonStart ? android.view.View.VISIBLE : android.view.View.GONE;
                // read lesson.isLessonStart ? View.GONE : View.VISIBLE
                lessonNotStartVisibility = isLessonStart ? android.view.View.GONE : android.view.View.VISIBLE;
                // read @string/lesson_teacher_name(lesson.teacherName)
                teacherNameText = mboundView2.getResources().getString(R.string.lesson_teacher_name, lessonTeacherName);
                // read StringUtils.isEmpty(lesson.requires)
                boolean requiresIsEmpty = com.zero.commonLibrary.util.StringUtils.isEmpty(lessonRequires);
                // read @string/lesson_title(lesson.procNum, lesson.courseLvlTitle)
                titleText = mboundView1.getResources().getString(R.string.lesson_title, java.lang.Integer.valueOf(procNum), lessonCourseLvlTitle);
                // read String.valueOf(lesson.procNum)
                lessonProcNum = java.lang.String.valueOf(procNum);
            if((dirtyFlags & 0x6L) != 0) {
                if(requiresIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read StringUtils.isEmpty(lesson.requires) ? View.VISIBLE : View.GONE
                requiresEmptyVisibility = requiresIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // View writes use the same mask as the computation above, so lesson views are never
        // overwritten with default locals when only processing changed.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.headPic, lessonTeacherPicUrl);
            // iconEdit is VISIBLE when StringUtils.isEmpty reports the requires text empty, and
            // GONE otherwise.
            this.iconEdit.setVisibility(requiresEmptyVisibility);
            // lessonStart and mboundView5 take opposite visibilities, so exactly one of them
            // shows: a started lesson shows lessonStart, otherwise mboundView5.
            this.lessonStart.setVisibility(lessonStartVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, teacherNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lessonTimeText);
            this.mboundView5.setVisibility(lessonNotStartVisibility);
            // procNum is shown as plain digits, e.g. 3 gives "3", and the same number also feeds
            // the lesson_title format.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, lessonProcNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.requires, lessonRequires);
        }
        // For example, processing TRUE gives the normal_text color on the title and enables
        // requires; FALSE or null gives grayless_text and disables it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(titleColor);
            this.requires.setEnabled(processingBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
