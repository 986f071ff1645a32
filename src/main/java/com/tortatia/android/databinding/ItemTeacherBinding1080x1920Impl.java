/*
 * Binds one teacher list item: setTeacher or setVariable stores a TeacherModel in mTeacher and
 * requests a rebind. executeBindings then produces a name, a job title text, a score text, a star
 * rating, a head picture and a lesson count shown as "matched/total". The count views appear only
 * when the matched count is zero or more. The constructor maps eight views, passing slots 1 and 2
 * to the superclass as pic and textView4 and keeping slots 0 and 3 to 7 here; mDirtyFlags under
 * synchronized(this) links the setters to the binding pass.
 */
package com.tortatia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ItemTeacherBinding1080x1920Impl extends ItemTeacherBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all eight slots are filled by mapBindings without any id entry.
        sViewsWithIds = null;
    }
    // views
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.RatingBar mboundView6;
    private final android.widget.TextView mboundView7;

    public ItemTeacherBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTeacherBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zero.commonLibrary.view.SquareImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RatingBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pic.setTag(null);
        // Tags on all eight bound views are cleared before the root is tagged with this binding,
        // and invalidateAll queues the first bind.
        this.textView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, replacing any pending flag 0; either bit under mask 0x3 makes
                // executeBindings rewrite all views, so nothing is dropped.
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
        // Id 32 is the only variable accepted; every other id returns false, and a
        // non-TeacherModel value under id 32 fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 32 :
                setTeacher((com.tortatia.android.model.TeacherModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    public void setTeacher(com.tortatia.android.model.TeacherModel teacher) {
        // Stores the teacher and sets flag 0 under the lock; the views change only once the
        // requested rebind runs executeBindings.
        this.mTeacher = teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No TeacherModel field is observed, so later edits to the same teacher object show only
        // after setTeacher or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setTeacher during this pass raises a
        // new bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int teacherLessonTimeMatchCount = 0;
        java.lang.String teacherName = null;
        com.tortatia.android.model.TeacherModel teacher = mTeacher;
        boolean constantLocalLessonTimeMatchCount = false;
        // Holds View.VISIBLE or View.GONE, chosen from the sign of the matched lesson count and
        // shared by mboundView3 and mboundView4.
        int lessonTimeMatchCountVisibility = 0;
        float teacherStarLvl = 0f;
        java.lang.String teacherLocalSmallHeadPic = null;
        java.lang.String teacherLocalShowScore = null;
        int teacherLessonTimeTotalCount = 0;
        java.lang.String teacherTitle = null;
        java.lang.String LessonTimeMatchCountgetLessonTimeMatchCountLessonTimeCurrerntCount = null;
        java.lang.String teacherScoreStringFormatTeacherScore = null;
        java.lang.String LessonTimeMatchCounthomeTeacherJobStringFormatJobText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null teacher the counts stay 0, the rating 0f and the strings null; since
                // 0 >= 0, the count views stay visible and show "0/0".
                if (teacher != null) {
                    // read teacher.lessonTimeMatchCount
                    teacherLessonTimeMatchCount = teacher.getLessonTimeMatchCount();
                    // read teacher.name
                    teacherName = teacher.getName();
                    // read teacher.starLvl
                    teacherStarLvl = teacher.getStarLvl();
                    // read teacher.local_small_head_pic
                    teacherLocalSmallHeadPic = teacher.getLocal_small_head_pic();
                    // read teacher.local_showScore
                    teacherLocalShowScore = teacher.getLocal_showScore();
                    // read teacher.lessonTimeTotalCount
                    teacherLessonTimeTotalCount = teacher.getLessonTimeTotalCount();
                    // read teacher.title
                    teacherTitle = teacher.getTitle();
                }


                // read teacher.lessonTimeMatchCount >= 0
                constantLocalLessonTimeMatchCount = (teacherLessonTimeMatchCount) >= (0);
                // read teacher.lessonTimeMatchCount/
                java.lang.String lessonTimeMatchCountPrefix = new StringBuilder()
                    .append(teacherLessonTimeMatchCount)
                    .append("/")
                    .toString();


                // read @string/teacher_score
                teacherScoreStringFormatTeacherScore = mboundView7.getResources().getString(R.string.teacher_score, teacherLocalShowScore);


                // read @string/home_teacher_job
                LessonTimeMatchCounthomeTeacherJobStringFormatJobText = mboundView5.getResources().getString(R.string.home_teacher_job, teacherTitle);
            // Records the branch taken only in the local copy: flag 3 for a count of zero or more,
            // flag 2 for a negative one. mDirtyFlags stays clear.
            if((dirtyFlags & 0x3L) != 0) {
                if(constantLocalLessonTimeMatchCount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read VISIBLE if teacher.lessonTimeMatchCount >= 0 otherwise GONE
                lessonTimeMatchCountVisibility = constantLocalLessonTimeMatchCount ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read teacher.lessonTimeMatchCount/teacher.lessonTimeTotalCount
                LessonTimeMatchCountgetLessonTimeMatchCountLessonTimeCurrerntCount = new StringBuilder()
                    .append(lessonTimeMatchCountPrefix)
                    .append(teacherLessonTimeTotalCount)
                    .toString();
            // batch finished
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: matched 3 of 10 gives VISIBLE and "3/10" on mboundView4; matched -1
            // hides mboundView3 and mboundView4, though mboundView4 still receives "-1/10".
            this.mboundView3.setVisibility(lessonTimeMatchCountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, LessonTimeMatchCountgetLessonTimeMatchCountLessonTimeCurrerntCount);
            this.mboundView4.setVisibility(lessonTimeMatchCountVisibility);
            // mboundView5 gets the home_teacher_job string formatted with the title, and
            // mboundView7 the teacher_score string formatted with local_showScore, each read
            // through that view's resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, LessonTimeMatchCounthomeTeacherJobStringFormatJobText);
            // starLvl goes straight to the RatingBar; a null teacher sets 0 stars.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView6, teacherStarLvl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, teacherScoreStringFormatTeacherScore);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.pic, teacherLocalSmallHeadPic);
            // textView4 receives the name and pic the small head picture URL, both null when there
            // is no teacher.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, teacherName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): null
        flag 2 (0x4L): teacher.lessonTimeMatchCount < 0
        flag 3 (0x8L): teacher.lessonTimeMatchCount >= 0
    flag mapping end*/
}
