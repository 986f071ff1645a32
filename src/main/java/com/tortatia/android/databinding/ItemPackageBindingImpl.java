/*
 * Binds one PackageModel and a nullable processing flag onto a list item's views. setModel and
 * setProcessing store their value, set a dirty bit under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, derives texts, colors and visibilities, and
 * writes only the view groups whose inputs changed. Model values drive the date, title, lesson and
 * requirements views, and the processing flag drives text colors and whether text1 or text2 is
 * visible. Values that need both drive the picture views and the balance texts.
 */
package com.tortatia.android.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.tortatia.android.R;
import com.tortatia.android.model.PackageModel;
import com.tortatia.android.model.PackagePicModel;
import com.zero.commonLibrary.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class ItemPackageBindingImpl extends ItemPackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the view with id top_view to binding slot 13 of the 14 that mapBindings fills; it
        // reaches the superclass as the last view argument.
        sViewsWithIds.put(R.id.top_view, 13);
    }
    // views
    @NonNull
    private final AutoRelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root and returns 14 views indexed by slot, which the private
     * constructor unpacks into fields.
     */
    public ItemPackageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPackageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order; 0 is passed
        // as the count of observed fields, consistent with onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (EditText) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            );
        this.checkPic.setTag(null);
        this.iconEdit.setTag(null);
        this.lessonPicUpload.setTag(null);
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.requires.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value with 0x4, so the first pass writes
        // every view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending model or processing bits are absorbed
                // into 0x4, which already selects both groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, since sIncludes is null and there are no
        // included child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 18 and 24 are the ids setModel and setProcessing pass to notifyPropertyChanged; any
        // other id returns false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setModel((PackageModel) variable);
        }
        else if (24 == variableId) {
            setProcessing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PackageModel Model) {
        // Null is accepted: every getter call is then skipped, and the defaults (status 0, lesson
        // method 0, balance 0, no pictures) decide the views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setProcessing(@Nullable java.lang.Boolean Processing) {
        // A null value is unboxed to false in executeBindings, so it greys the texts and shows
        // text2.
        this.mProcessing = Processing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and requests another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusVisibility = 0;
        int procBalance = 0;
        int lessonPicUploadVisibility = 0;
        int status = 0;
        PackagePicModel[] musicPics = null;
        String month = null;
        String lessonTimeStr = null;
        String lessonDesc = null;
        String text2BalanceOrDone = null;
        int checkPicVisibleIfPics = 0;
        int text2Visibility = 0;
        boolean hidePicViews = false;
        String text2Balance = null;
        boolean lessonMethodNot2 = false;
        String monthText = null;
        int iconEditVisibility = 0;
        String title = null;
        String text1Text = null;
        int lessonMethod = 0;
        int dayColor = 0;
        int checkPicVisibility = 0;
        PackageModel model = mModel;
        int musicPicsLength = 0;
        int monthColor = 0;
        int titleColor = 0;
        String text2Text = null;
        java.lang.Boolean processing = mProcessing;
        String text1BalanceOrDone = null;
        int text1Visibility = 0;
        boolean processingValue = false;
        boolean hasProcBalance = false;
        String text1Balance = null;
        boolean notProcessing = false;
        int uploadVisibleIfNoPics = 0;
        String modelRequires = null;
        String day = null;
        String lessonText = null;

        // 0x7 matches any dirty input; below, 0x5 means model or full invalidate, and 0x6 means
        // processing or full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    status = model.getStatus();
                    month = model.getMonth();
                    lessonTimeStr = model.getLessonTimeStr();
                    lessonDesc = model.getLessonDesc();
                    title = model.getTitle();
                    modelRequires = model.getRequires();
                    day = model.getDay();
                }
                // Status 50 shows mboundView11 and mboundView12 together; any other status hides
                // both, including the 0 that a null model leaves.
                boolean statusIs50 = status == 50;
                monthText = mboundView2.getResources().getString(R.string.package_month, month);
                // Three spaces separate the time from the description; a null time or description
                // is concatenated as the text null.
                String lessonTimePrefix = lessonTimeStr + "   ";
                boolean requiresEmpty = StringUtils.isEmpty(modelRequires);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (statusIs50) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (requiresEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                statusVisibility = (statusIs50) ? (View.VISIBLE) : (View.GONE);
                lessonText = lessonTimePrefix + lessonDesc;
                // the edit icon is shown only while no requirements are set
                iconEditVisibility = (requiresEmpty) ? (View.VISIBLE) : (View.GONE);
            }
            // lessonMethod is read on any dirty input, not just a model change, because picture
            // visibility depends on it together with processing.
            if (model != null) {
                lessonMethod = model.getLessonMethod();
            }
            processingValue = DynamicUtil.safeUnbox(processing);
            // Processing sets 0x40000 and 0x10000000, the bits that make the next block read the
            // balance and build the balance strings; when not processing, neither bit is set.
            if ((dirtyFlags & 0x7L) != 0) {
                if (processingValue) {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x10000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (processingValue) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x1000000L | 0x4000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x800000L | 0x2000000L;
                }
            }
            // Lesson method 2 sets 0x2000, which later recomputes notProcessing; any other method
            // hides the picture views whatever processing is.
            lessonMethodNot2 = lessonMethod != 2;
            if ((dirtyFlags & 0x7L) != 0) {
                if (lessonMethodNot2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // While processing, day and title use normal_text and month uses blue; otherwise
                // all three use grayless_text.
                dayColor = (processingValue) ? (getColorFromResource(mboundView1, R.color.normal_text)) : (getColorFromResource(mboundView1, R.color.grayless_text));
                monthColor = (processingValue) ? (getColorFromResource(mboundView2, R.color.blue)) : (getColorFromResource(mboundView2, R.color.grayless_text));
                titleColor = (processingValue) ? (getColorFromResource(mboundView3, R.color.normal_text)) : (getColorFromResource(mboundView3, R.color.grayless_text));
                notProcessing = !processingValue;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (notProcessing) {
                            dirtyFlags = dirtyFlags | 0x1000L | 0x100000000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x800L | 0x80000000L;
                    }
                }
                // Exactly one of text1 and text2 is visible: text1 while processing, text2
                // otherwise.
                text2Visibility = (notProcessing) ? (View.VISIBLE) : (View.GONE);
                text1Visibility = (notProcessing) ? (View.GONE) : (View.VISIBLE);
            }
        }
        // Example: processing true with procBalance 3 makes hasProcBalance true, so 0x100 and
        // 0x40000000 are set and both texts format package_balance with 3. A balance of 0 or less
        // selects package_done instead.
        if ((dirtyFlags & 0x10040000L) != 0) {
            if (model != null) {
                procBalance = model.getProcBalance();
            }
            hasProcBalance = procBalance > 0;
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (hasProcBalance) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (hasProcBalance) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // notProcessing is otherwise computed only in the 0x6 branch, so on a model-only change it
        // would still hold its false default. Recomputing it here gives hidePicViews the real
        // value when lesson method is 2.
        if ((dirtyFlags & 0x2000L) != 0) {
            notProcessing = !processingValue;
            if ((dirtyFlags & 0x6L) != 0) {
                if (notProcessing) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x80000000L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Pictures are hidden unless lesson method is 2 and processing is true. Example:
            // method 2 with processing true gives false, which sets 0x20 and 0x200000 so that the
            // next block counts the pictures.
            hidePicViews = (lessonMethodNot2) ? (true) : (notProcessing);
            if ((dirtyFlags & 0x7L) != 0) {
                if (hidePicViews) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x400000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x200000L;
                }
            }
        }
        // This block runs only when pictures may be shown; a null model or a null array counts as
        // zero pictures.
        if ((dirtyFlags & 0x200020L) != 0) {
            if (model != null) {
                musicPics = model.getMusicPics();
            }
            if (musicPics != null) {
                musicPicsLength = musicPics.length;
            }
            // With pictures present, checkPic is shown and the upload view is hidden; with none it
            // is the reverse, so exactly one of the two is visible.
            boolean hasMusicPics = musicPicsLength > 0;
            if ((dirtyFlags & 0x200000L) != 0) {
                if (hasMusicPics) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (hasMusicPics) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                checkPicVisibleIfPics = (hasMusicPics) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                uploadVisibleIfNoPics = (hasMusicPics) ? (View.GONE) : (View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            text2Balance = text2.getResources().getString(R.string.package_balance, Integer.valueOf(procBalance));
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
            text1Balance = text1.getResources().getString(R.string.package_balance, Integer.valueOf(procBalance));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the picture views are hidden, both are GONE and the values from the picture
            // block are not used.
            lessonPicUploadVisibility = (hidePicViews) ? (View.GONE) : (uploadVisibleIfNoPics);
            checkPicVisibility = (hidePicViews) ? (View.GONE) : (checkPicVisibleIfPics);
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            text2BalanceOrDone = (hasProcBalance) ? (text2Balance) : (text2.getResources().getString(R.string.package_done));
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            text1BalanceOrDone = (hasProcBalance) ? (text1Balance) : (text1.getResources().getString(R.string.package_done));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When not processing, this always yields package_done; while processing, it takes the
            // balance-or-done string built above for the same view.
            text1Text = (processingValue) ? (text1BalanceOrDone) : (text1.getResources().getString(R.string.package_done));
            text2Text = (processingValue) ? (text2BalanceOrDone) : (text2.getResources().getString(R.string.package_done));
        }

        // Views that depend on both inputs are rewritten on any dirty input. The two groups below
        // run only on model (0x5) or processing (0x6) changes, so setting only processing leaves
        // the model texts untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            this.checkPic.setVisibility(checkPicVisibility);
            this.lessonPicUpload.setVisibility(lessonPicUploadVisibility);
            TextViewBindingAdapter.setText(this.text1, text1Text);
            TextViewBindingAdapter.setText(this.text2, text2Text);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconEdit.setVisibility(iconEditVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, day);
            this.mboundView11.setVisibility(statusVisibility);
            this.mboundView12.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, monthText);
            TextViewBindingAdapter.setText(this.mboundView3, title);
            TextViewBindingAdapter.setText(this.mboundView4, lessonText);
            TextViewBindingAdapter.setText(this.requires, modelRequires);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setTextColor(dayColor);
            this.mboundView2.setTextColor(monthColor);
            this.mboundView3.setTextColor(titleColor);
            this.text1.setVisibility(text1Visibility);
            this.text2.setVisibility(text2Visibility);
        }
    }
    // dirty flag: 0x1 model, 0x2 processing, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
