/*
 * Binds one TeacherModel to an eight-view row layout. setTeacher or invalidateAll sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then copies and clears those bits under the
 * object's lock and writes the teacher's name, picture, title, rating, score and lesson counts
 * into the views. Bit 0x1 marks a new teacher reference and bit 0x2 a full refresh; either one
 * rewrites every view. The super constructor registers zero observed fields and onFieldChange
 * returns false, so edits inside a TeacherModel after it is set reach the views only through
 * another setTeacher or invalidateAll.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemTeacherBindingImpl extends ItemTeacherBinding {

    /**
     * Both are null, so mapBindings finds every bound view by its binding tag, with no included
     * layouts and no views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final AutoLinearLayout mboundView0;
    /**
     * These views sit at indexes 3 to 7 of the bindings array and are written only here; the views
     * at indexes 1 and 2 are held by the superclass as pic and textView4.
     */
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final RatingBar mboundView6;
    private final TextView mboundView7;

    public ItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns an array of 8 slots, each view
        // placed at the index given by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each cast must match the view type at that index in the layout, or construction throws
        // ClassCastException; setTag(null) clears the binding tag once the view is captured.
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
        this.pic.setTag(null);
        this.textView4.setTag(null);
        // invalidateAll forces a first bind even if no teacher is ever set, in which case the
        // views get the defaults from executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2, which executeBindings treats like
                // a teacher change, so a pending 0x1 is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a rebind was requested but executeBindings has not yet run and cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 32 is handled and its value must be a TeacherModel or null, or the cast throws;
        // any other id returns false and changes nothing.
        switch(variableId) {
            // teacher variable id
            case 32:
                setTeacher((com.tortatia.android.model.TeacherModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(com.tortatia.android.model.TeacherModel Teacher) {
        // The new reference is stored before its bit is set, so a pass that sees the bit also
        // reads this teacher; notifyPropertyChanged(32) informs observers of property 32.
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setTeacher arriving mid-update
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        boolean teacherLessonTimeMatchCountInt0 = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int teacherLessonTimeMatchCount = 0;
        java.lang.String teacherName = null;
        java.lang.String mboundView5AndroidStringHomeTeacherJobTeacherTitle = null;
        int teacherLessonTimeMatchCountInt0ViewVISIBLEViewGONE = 0;
        float teacherStarLvl = 0f;
        java.lang.String teacherLocalSmallHeadPic = null;
        java.lang.String teacherLocalShowScore = null;
        java.lang.String mboundView7AndroidStringTeacherScoreTeacherLocalShowScore = null;
        com.tortatia.android.model.TeacherModel teacher = mTeacher;
        int teacherLessonTimeTotalCount = 0;
        java.lang.String teacherTitle = null;
        java.lang.String teacherLessonTimeMatchCountJavaLangStringTeacherLessonTimeTotalCount = null;

        // Mask 0x3 covers the teacher bit and the full-refresh bit; with neither set, every view
        // keeps its previous value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null teacher leaves counts and rating at 0 and the strings null. A count of 0
                // passes the >= 0 test, so the count views read "0/0" and stay visible. Example:
                // matchCount 3 and totalCount 10 give "3/10" and VISIBLE; matchCount -1 gives
                // "-1/10" and GONE. The score and title go in as format arguments to the
                // teacher_score and home_teacher_job strings.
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
                teacherLessonTimeMatchCountInt0 = (teacherLessonTimeMatchCount) >= (0);
                // read (teacher.lessonTimeMatchCount) + ("/")
                java.lang.String teacherLessonTimeMatchCountJavaLangString = (teacherLessonTimeMatchCount) + ("/");
            // read @string/teacher_score
            mboundView7AndroidStringTeacherScoreTeacherLocalShowScore = mboundView7.getResources().getString(R.string.teacher_score, teacherLocalShowScore);
            // read @string/home_teacher_job
            mboundView5AndroidStringHomeTeacherJobTeacherTitle = mboundView5.getResources().getString(R.string.home_teacher_job, teacherTitle);

                if((dirtyFlags & 0x3L) != 0) {
                    if(teacherLessonTimeMatchCountInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read teacher.lessonTimeMatchCount >= 0 ? View.VISIBLE : View.GONE
            teacherLessonTimeMatchCountInt0ViewVISIBLEViewGONE = ((teacherLessonTimeMatchCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



                // read (teacher.lessonTimeMatchCount) + ("/") + (teacher.lessonTimeTotalCount)
                teacherLessonTimeMatchCountJavaLangStringTeacherLessonTimeTotalCount = (teacherLessonTimeMatchCountJavaLangString) + (teacherLessonTimeTotalCount);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView3 and mboundView4 share one visibility value, so they show and hide
            // together; the count text is still set while hidden.
            this.mboundView3.setVisibility(teacherLessonTimeMatchCountInt0ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, teacherLessonTimeMatchCountJavaLangStringTeacherLessonTimeTotalCount);
            this.mboundView4.setVisibility(teacherLessonTimeMatchCountInt0ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringHomeTeacherJobTeacherTitle);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView6, teacherStarLvl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7AndroidStringTeacherScoreTeacherLocalShowScore);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.pic, teacherLocalSmallHeadPic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, teacherName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): null
        flag 2 (0x4L): teacher.lessonTimeMatchCount >= 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): teacher.lessonTimeMatchCount >= 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
