/*
 * Shows one TeacherModel on the teacher detail screen. A static inflate or bind call builds the
 * binding, and the constructor collects the layout's views from the array that mapBindings fills.
 * setTeacher and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits, reads the teacher's fields and writes
 * them into five text views, two image views and the rating bar. The views exposed only by id (the
 * tabs, pager, share button, tool bar and header) are never written here.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.TeacherModel;
import com.zero.commonLibrary.util.DataBindingUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.SquareRelativeLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityTeacherDetailBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null, so no included layouts are mapped into the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that are exposed but not written to their fixed slot in the
     * array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SquareRelativeLayout headPic;
    @NonNull
    public final AutoRelativeLayout headView;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final CommonBaseImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final CommonBaseImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final ImageView share;
    @NonNull
    public final TextView tab1;
    @NonNull
    public final TextView tab2;
    @NonNull
    public final TextView tab3;
    @NonNull
    public final LinearLayout toolBar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit 1 means the teacher reference changed and bit 2 means a full invalidation; every read
     * and write of this field happens inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * May be null; executeBindings then writes null text, a zero rating and null image addresses.
     */
    @Nullable
    private TeacherModel mTeacher;

    static {
        sIncludes = null;
        // Slots 9 to 16 go to id-only views; slots 0 to 8 hold the views that executeBindings
        // writes, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 9);
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(R.id.share, 11);
        sViewsWithIds.put(R.id.head_pic, 12);
        sViewsWithIds.put(R.id.tab_1, 13);
        sViewsWithIds.put(R.id.tab_2, 14);
        sViewsWithIds.put(R.id.tab_3, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }

    public ActivityTeacherDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll at the end of the constructor replaces the value
        // with 2, so the binding never starts clean.
        this.mDirtyFlags = -1;
        // 17 is the array length, enough for slots 0 through 16 used below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.headPic = (SquareRelativeLayout) bindings[12];
        this.headView = (AutoRelativeLayout) bindings[9];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag on each bound view once it has been found, leaving the root tag to
        // setRootTag.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (CommonBaseImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (CommonBaseImageView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.ratingBar = (RatingBar) bindings[5];
        this.ratingBar.setTag((Object) null);
        this.share = (ImageView) bindings[11];
        this.tab1 = (TextView) bindings[13];
        this.tab2 = (TextView) bindings[14];
        this.tab3 = (TextView) bindings[15];
        this.toolBar = (LinearLayout) bindings[10];
        this.viewPager = (ViewPager) bindings[16];
        setRootTag(root);
        // Runs last so the first binding pass writes every view even if setTeacher is never
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone passes the mask-3 test in executeBindings, so
            // every bound view is rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is handled; any other id leaves the binding untouched and returns
        // false so the caller knows it was not accepted.
        if (32 == variableId) {
            setTeacher((TeacherModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeacher(@Nullable TeacherModel Teacher) {
        // The reference is stored before bit 1 is set, so the pass that bit 1 triggers reads the
        // new teacher.
        this.mTeacher = Teacher;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 32, then schedules executeBindings through the base
        // class.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public TeacherModel getTeacher() {
        return this.mTeacher;
    }

    protected void executeBindings() {
        long j;
        float floating = 0.0f;
        synchronized (this) {
            // Copying and clearing the bits in one locked step means a setTeacher arriving
            // mid-pass sets bit 1 again and causes another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String degree = null;
        String school = null;
        String local_showScore = null;
        String bgPicUrl = null;
        String picUrl = null;
        String name = null;
        float starLvl = 0.0f;
        String title = null;
        TeacherModel Teacher = this.mTeacher;
        String teacherDegreePicURL = null;
        String degreeStringTemp = null;
        String schoolStringTemp = null;
        String showScoreStringTemp = null;
        // Mask 3 covers bit 1 (teacher set) and bit 2 (invalidateAll); with neither set, no view
        // is touched.
        if ((j & 3) != 0) {
            if (Teacher != null) {
                degree = Teacher.getDegreeTxt();
                school = Teacher.getSchool();
                picUrl = Teacher.getPicUrl();
                name = Teacher.getName();
                bgPicUrl = Teacher.getBgPicUrl();
                starLvl = Teacher.getStarLvl();
                local_showScore = Teacher.getLocal_showScore();
                title = Teacher.getTitle();
            }
            // The resource format strings are filled from the text views' resources; with a null
            // teacher the argument passed is null.
            degreeStringTemp = this.mboundView8.getResources().getString(R.string.teacher_degree, new Object[]{degree});
            schoolStringTemp = this.mboundView7.getResources().getString(R.string.teacher_school, new Object[]{school});
            // The image shown in the first view comes from the background address, not picUrl; for
            // "a.jpg" this yields "a.jpg?x-oss-process=image/resize,m_fixed,h_100,w_100", a fixed
            // 100 by 100 resize request, and a null bgPicUrl becomes the text "null" followed by
            // the query.
            teacherDegreePicURL = bgPicUrl + "?x-oss-process=image/resize,m_fixed,h_100,w_100";
            showScoreStringTemp = this.mboundView6.getResources().getString(R.string.teacher_score, new Object[]{local_showScore});
            // Star level goes to the rating bar unchanged; it stays 0.0 when no teacher is set.
            floating = starLvl;
        }
        // Same mask as above, so the values computed there and these writes always happen
        // together.
        if ((j & 3) != 0) {
            DataBindingUtils.setImageUri(this.mboundView1, teacherDegreePicURL);
            TextViewBindingAdapter.setText(this.mboundView2, name);
            DataBindingUtils.setImageUri(this.mboundView3, picUrl);
            TextViewBindingAdapter.setText(this.mboundView4, title);
            TextViewBindingAdapter.setText(this.mboundView6, showScoreStringTemp);
            TextViewBindingAdapter.setText(this.mboundView7, schoolStringTemp);
            TextViewBindingAdapter.setText(this.mboundView8, degreeStringTemp);
            RatingBarBindingAdapter.setRating(this.ratingBar, floating);
        }
    }

    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns this binding type.
        return (ActivityTeacherDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_teacher_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_teacher_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTeacherDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag; a view from any other layout, or one
        // whose tag has been replaced, is rejected.
        if ("layout/activity_teacher_detail_0".equals(view.getTag())) {
            return new ActivityTeacherDetailBinding(bindingComponent, view);
        }
        // Thrown instead of returning a binding over views of the wrong type.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are tracked (the superclass is built with zero), so no field change
     * ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
