/*
 * Pushes a TeacherModel's fields into a detail layout's views. The constructor gathers 17 views
 * from the inflated root, stores eight as fields, hands nine to the superclass, and calls
 * invalidateAll. setTeacher and invalidateAll set bits 0x1 and 0x2 in a shared long under the
 * object lock and schedule a rebind. executeBindings later reads and clears that long, derives
 * display strings from the model and resource templates, and sets text, images and rating in one
 * step. The model itself is not observed, so its changes appear only after another setTeacher or
 * invalidateAll.
 */
package com.tortatia.android.databinding;

import android.view.View;

import com.tortatia.android.R;

public class ActivityTeacherDetailBindingXlargeImpl extends ActivityTeacherDetailBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table places id-only views at indexes 9 to 16 of the array mapBindings fills. Indexes 0
     * to 8 are the root and the views bound to model data.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view, 9);
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(R.id.share, 11);
        sViewsWithIds.put(R.id.head_pic, 12);
        sViewsWithIds.put(R.id.tab_1, 13);
        sViewsWithIds.put(R.id.tab_2, 14);
        sViewsWithIds.put(R.id.tab_3, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }
    private final android.support.design.widget.CoordinatorLayout rootView;
    private final com.zero.commonLibrary.view.CommonBaseImageView bgImageView;
    private final android.widget.TextView nameView;
    private final com.zero.commonLibrary.view.CommonBaseImageView picView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView scoreView;
    private final android.widget.TextView schoolView;
    private final android.widget.TextView degreeView;

    public ActivityTeacherDetailBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size is 17, one past index 16, the highest in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherDetailBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 9 to 16 and the rating bar from slot 5. That is why
        // ratingBar is used below without being declared in this class.
        super(bindingComponent, root, 0
            , (com.zero.commonLibrary.view.SquareRelativeLayout) bindings[12]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[9]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.v4.view.ViewPager) bindings[16]
            );
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.bgImageView = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[1];
        this.bgImageView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.picView = (com.zero.commonLibrary.view.CommonBaseImageView) bindings[3];
        this.picView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.scoreView = (android.widget.TextView) bindings[6];
        this.scoreView.setTag(null);
        this.schoolView = (android.widget.TextView) bindings[7];
        this.schoolView.setTag(null);
        this.degreeView = (android.widget.TextView) bindings[8];
        this.degreeView.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // This overrides the all-ones value the field initializer left, setting just 0x2. Because
        // 0x2 passes the 0x3 test, the first executeBindings writes all eight bound views even
        // with no teacher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, since a full refresh already covers a pending
                // teacher change (0x1).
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
        switch (variableId) {
            // The switch accepts only id 32, passing the value to setTeacher and returning true.
            // Other ids return false. A non-null value of another type fails the cast.
            case 32 :
                setTeacher((com.tortatia.android.model.TeacherModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setTeacher(com.tortatia.android.model.TeacherModel Teacher) {
        // The reference is stored before the 0x1 bit, so the rebind that follows reads the new
        // model. Passing null makes the next pass bind null strings and a 0 rating.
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
        long dirtyFlags = 0;
        // The flags are taken and zeroed under one lock. A concurrent setTeacher then re-marks the
        // binding for a later pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherDegreeTxt = null;
        java.lang.String teacherSchool = null;
        java.lang.String teacherPicUrl = null;
        java.lang.String bgPicUrlCstring = null;
        java.lang.String teacherDegreeTxtDegre = null;
        java.lang.String teacherSchoolSchool = null;
        java.lang.String teacherName = null;
        java.lang.String teacherLocalShowScore = null;
        java.lang.String bgPicUrl = null;
        float teacherStarLvl = 0f;
        java.lang.String teacherLocalShowScoreSc = null;
        java.lang.String teacherTitle = null;
        com.tortatia.android.model.TeacherModel teacher = mTeacher;

        // 0x3 tests both bits at once. A teacher change (0x1) or a full invalidate (0x2) each
        // gives a non-zero result, and 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {



                // If teacher is null, no getter runs and the locals keep null or 0f. The
                // formatting below still runs, and the background URL becomes null plus the resize
                // suffix.
                if (teacher != null) {
                    // read teacher.degreeTxt
                    teacherDegreeTxt = teacher.getDegreeTxt();
                    // read teacher.school
                    teacherSchool = teacher.getSchool();
                    // read teacher.picUrl
                    teacherPicUrl = teacher.getPicUrl();
                    // read teacher.name
                    teacherName = teacher.getName();
                    // read teacher.bgPicUrl
                    bgPicUrl = teacher.getBgPicUrl();
                    // read teacher.starLvl
                    teacherStarLvl = teacher.getStarLvl();
                    // read teacher.local_showScore
                    teacherLocalShowScore = teacher.getLocal_showScore();
                    // read teacher.title
                    teacherTitle = teacher.getTitle();
                }


                // read @string/teacher_degree(teacher.degreeTxt)
                teacherDegreeTxtDegre = degreeView.getResources().getString(R.string.teacher_degree, teacherDegreeTxt);
                // read @string/teacher_school(teacher.school)
                teacherSchoolSchool = schoolView.getResources().getString(R.string.teacher_school, teacherSchool);
                // read bgPicUrl + "?x-oss-process=image/resize,m_fixed,h_100,w_100"
                bgPicUrlCstring = bgPicUrl + "?x-oss-process=image/resize,m_fixed,h_100,w_100";
                // read @string/teacher_score(teacher.local_showScore)
                teacherLocalShowScoreSc = scoreView.getResources().getString(R.string.teacher_score, teacherLocalShowScore);
        }
        // Same mask as above, so the writes happen only on a pass that recomputed the values.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.bgImageView, bgPicUrlCstring);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, teacherName);
            com.zero.commonLibrary.util.DataBindingUtils.setImageUri(this.picView, teacherPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, teacherTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, teacherLocalShowScoreSc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolView, teacherSchoolSchool);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.degreeView, teacherDegreeTxtDegre);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, teacherStarLvl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
