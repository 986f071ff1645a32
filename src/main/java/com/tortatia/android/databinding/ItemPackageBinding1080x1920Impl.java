/*
 * Binds a PackageModel and a nullable Boolean processing flag onto the views of one package list
 * item. Each setter stores its value, sets a bit in mDirtyFlags (0x1 for model, 0x2 for
 * processing, 0x4 for everything) and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, derives texts, colors and visibilities, and writes only the views
 * whose inputs changed. Views are resolved once in the constructor, and invalidateAll then
 * schedules the first full bind. Model contents are reread only after setModel is called, since
 * onFieldChange watches nothing.
 */
package com.tortatia.android.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.model.PackageModel;
import com.tortatia.android.model.PackagePicModel;
import com.zero.commonLibrary.util.StringUtils;

/**
 * Keeps as private fields the views not handed to the superclass constructor, and recomputes every
 * bound value from mModel and mProcessing whenever a dirty bit is pending.
 */
public class ItemPackageBinding1080x1920Impl extends ItemPackageBinding  {

    /**
     * No included layouts, so mapBindings resolves only views of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id top_view to binding slot 13, the ImageView passed last to the superclass
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 13);
    }
    // views
    private final com.zhy.autolayout.AutoRelativeLayout rootLayout;
    private final android.widget.TextView dayView;
    private final android.view.View statusView;
    private final android.widget.ImageView statusIconView;
    private final android.widget.TextView monthView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView lessonTimeView;

    public ItemPackageBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Resolves the views into a 14-slot array, so the slot indexes used below run from 0 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPackageBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 8, 9, 7, 10, 5, 6 and 13 to the superclass, whose fields (such as checkPic,
        // iconEdit, requires, text1 and text2) this class reads later. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            );
        // These superclass fields are assigned by the super call above, so they can be used here
        // before the private fields are set.
        this.checkPic.setTag(null);
        this.iconEdit.setTag(null);
        this.lessonPicUpload.setTag(null);
        this.rootLayout = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayView = (android.widget.TextView) bindings[1];
        this.dayView.setTag(null);
        this.statusView = (android.view.View) bindings[11];
        this.statusView.setTag(null);
        this.statusIconView = (android.widget.ImageView) bindings[12];
        this.statusIconView.setTag(null);
        this.monthView = (android.widget.TextView) bindings[2];
        this.monthView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.lessonTimeView = (android.widget.TextView) bindings[4];
        this.lessonTimeView.setTag(null);
        this.requires.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the full bind it schedules writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because bit 0x4 alone makes every mask
                // check (0x5, 0x6, 0x7) true. It also replaces the all-ones initial value of
                // mDirtyFlags, which is set after the superclass constructor returns but before
                // this call.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one left by a setter whose rebind has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids other than 18 (model) and 24 (processing), so the caller can tell
        // the variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 18: model, 24: processing
        if (18 == variableId) {
            setModel((com.tortatia.android.model.PackageModel) variable);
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
    public void setModel(com.tortatia.android.model.PackageModel Model) {
        // The field is written before its bit is set, so the executeBindings run triggered by this
        // bit reads the new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setProcessing(java.lang.Boolean Processing) {
        // Null is accepted here and is later treated as false by safeUnbox.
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
        // Takes the pending bits and clears them in one locked step. A setter that runs during
        // this method sets a fresh bit and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what a skipped branch leaves behind. With a null model, status 0
        // hides the status views, lessonMethod 0 counts as not 2, procBalance 0 selects
        // package_done, and a null musicPics array counts as length 0.
        int modelStatusEQ500 = 0;
        int modelProcBalance = 0;
        int lessonPicUploadVisibility = 0;
        int modelStatus = 0;
        PackagePicModel[] modelMusicPics = null;
        String modelMonth = null;
        String modelLessonTimeStr = null;
        String modelLessonDesc = null;
        String text2BalanceOrDone = null;
        int musicPicsVisibleGone = 0;
        int processingVisibleGone = 0;
        boolean lessonMethodNot2OrNotProcessing = false;
        String text2Balance = null;
        boolean modelLessonMethodNot2 = false;
        String textMonth = null;
        int requiresEmptyVisibility = 0;
        String modelTitle = null;
        String text1Text = null;
        int modelLessonMethod = 0;
        int dayColor = 0;
        int checkPicVisibility = 0;
        PackageModel model = mModel;
        int modelMusicPicsLength = 0;
        int monthColor = 0;
        int titleColor = 0;
        String text2Text = null;
        Boolean processing = mProcessing;
        String text1BalanceOrDone = null;
        int processingGoneVisible = 0;
        boolean processingUnboxed = false;
        boolean modelProcBalanceGTInt0 = false;
        String text1Balance = null;
        boolean notProcessing = false;
        int musicPicsGoneVisible = 0;
        String modelRequires = null;
        String modelDay = null;
        String modelLessonTimeStrBlankModelLessonDesc = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // These values depend only on the model, so they are recomputed when the model changed
            // or on a full rebind.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.month
                    modelMonth = model.getMonth();
                    // read model.lessonTimeStr
                    modelLessonTimeStr = model.getLessonTimeStr();
                    // read model.lessonDesc
                    modelLessonDesc = model.getLessonDesc();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.requires
                    modelRequires = model.getRequires();
                    // read model.day
                    modelDay = model.getDay();
                }

                // read model.status == 50
                boolean modelStatusEQ50 = modelStatus == 50;
                // read @string/package_month
                textMonth = monthView.getResources().getString(R.string.package_month, modelMonth);
                // read model.lessonTimeStr + "   "
                String modelLessonTimeStrBlank = modelLessonTimeStr + "   ";
                // read StringUtils.isEmpty(model.requires)
                boolean modelRequiresEmpty = StringUtils.isEmpty(modelRequires);
                // Each block like this records which branch a condition took as a bit above 0x4.
                // Later blocks test those bits instead of recomputing the condition.
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelStatusEQ50) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelRequiresEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read model.status == 50 ? View.VISIBLE : View.GONE
                modelStatusEQ500 = modelStatusEQ50 ? View.VISIBLE : View.GONE;
                // read (model.lessonTimeStr + "   ") + model.lessonDesc
                modelLessonTimeStrBlankModelLessonDesc = modelLessonTimeStrBlank + modelLessonDesc;
                // read StringUtils.isEmpty(model.requires) ? View.VISIBLE : View.GONE
                requiresEmptyVisibility = modelRequiresEmpty ? View.VISIBLE : View.GONE;
            }
            // lessonMethod is read outside the 0x5 block because the pic visibilities also depend
            // on processing, so a processing-only change must reread it. With a null model it
            // stays 0.
            if (model != null) {
                // read model.lessonMethod
                modelLessonMethod = model.getLessonMethod();
            }
            // safeUnbox turns a null processing into false, so null behaves like not processing.
            processingUnboxed = DynamicUtil.safeUnbox(processing);
            // When processing is true, bits 0x40000 and 0x10000000 request the balance-or-done
            // text for text1 and text2. When it is false, both texts fall back to package_done.
            if((dirtyFlags & 0x7L) != 0) {
                if(processingUnboxed) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(processingUnboxed) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read model.lessonMethod != 2
            modelLessonMethodNot2 = modelLessonMethod != 2;
            // Bit 0x2000 marks lessonMethod == 2, the only case where the pic visibilities depend
            // on processing.
            if((dirtyFlags & 0x7L) != 0) {
                if(modelLessonMethodNot2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Colors and the text1/text2 visibility depend only on processing. For example,
            // processing true gives normal_text for day and title and blue for month, while false
            // gives grayless_text for all three.
            if((dirtyFlags & 0x6L) != 0) {
                dayColor = processingUnboxed ? getColorFromResource(dayView, R.color.normal_text) : getColorFromResource(dayView, R.color.grayless_text);
                monthColor = processingUnboxed ? getColorFromResource(monthView, R.color.blue) : getColorFromResource(monthView, R.color.grayless_text);
                titleColor = processingUnboxed ? getColorFromResource(titleView, R.color.normal_text) : getColorFromResource(titleView, R.color.grayless_text);
                // read !processing
                notProcessing = !processingUnboxed;
                if((dirtyFlags & 0x6L) != 0) {
                    if(notProcessing) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // text2 is visible only when not processing and text1 only when processing, so
                // exactly one of them shows.
                processingVisibleGone = notProcessing ? View.VISIBLE : View.GONE;
                processingGoneVisible = notProcessing ? View.GONE : View.VISIBLE;
            }
        }
        // Runs only when processing is true, because procBalance matters only for the processing
        // text.
        if ((dirtyFlags & 0x10040000L) != 0) {
                if (model != null) {
                    // read model.procBalance
                    modelProcBalance = model.getProcBalance();
                }

                // read model.procBalance > 0
                modelProcBalanceGTInt0 = modelProcBalance > 0;
                // Bits 0x100 and 0x40000000 mean the balance is positive, so the formatted
                // package_balance string is needed for text2 and text1 respectively.
                if((dirtyFlags & 0x10000000L) != 0) {
                    if(modelProcBalanceGTInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x40000L) != 0) {
                    if(modelProcBalanceGTInt0) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
        }
        // Recomputes notProcessing when lessonMethod is 2. On a model-only change the 0x6 block
        // above is skipped, and notProcessing would keep its default false, making a
        // non-processing item count as processing.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read !processing
                notProcessing = !processingUnboxed;
                if((dirtyFlags & 0x6L) != 0) {
                    if(notProcessing) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
        }
        // Pics stay hidden unless lessonMethod is 2 and processing is true; with lessonMethod 1
        // the ternary yields true whatever processing is. In the other case, bits 0x20 and
        // 0x200000 request the musicPics lookup below.
        if ((dirtyFlags & 0x7L) != 0) {
                // read model.lessonMethod != 2 ? true : !processing
                lessonMethodNot2OrNotProcessing = modelLessonMethodNot2 ? true : notProcessing;
                if((dirtyFlags & 0x7L) != 0) {
                    if(lessonMethodNot2OrNotProcessing) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200000L;
                    }
                }
        }
        // Reads musicPics only when the pic views may be shown. A null model or a null array gives
        // length 0.
        if ((dirtyFlags & 0x200020L) != 0) {
                if (model != null) {
                    // read model.musicPics
                    modelMusicPics = model.getMusicPics();
                }
                if (modelMusicPics != null) {
                    // read model.musicPics.length
                    modelMusicPicsLength = modelMusicPics.length;
                }
                // read model.musicPics.length > 0
                boolean modelMusicPicsLengthGTInt0 = modelMusicPicsLength > 0;
                if((dirtyFlags & 0x200000L) != 0) {
                    if(modelMusicPicsLengthGTInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x20L) != 0) {
                    if(modelMusicPicsLengthGTInt0) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // checkPic shows when there are pics and lessonPicUpload when there are none. For
                // example, two pics give VISIBLE and GONE.
                if((dirtyFlags & 0x200000L) != 0) {
                    musicPicsVisibleGone = modelMusicPicsLengthGTInt0 ? View.VISIBLE : View.GONE;
                }
                if((dirtyFlags & 0x20L) != 0) {
                    musicPicsGoneVisible = modelMusicPicsLengthGTInt0 ? View.GONE : View.VISIBLE;
                }
        }
        // procBalance is the format argument of package_balance, so a balance of 3 is passed as 3.
        // Each of text1 and text2 reads the string through its own view's resources.
        if ((dirtyFlags & 0x100L) != 0) {
                // read @string/package_balance
                text2Balance = text2.getResources().getString(R.string.package_balance, modelProcBalance);
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
                // read @string/package_balance
                text1Balance = text1.getResources().getString(R.string.package_balance, modelProcBalance);
        }
        // For example, lessonMethod 2, processing true and an empty musicPics array give checkPic
        // GONE and lessonPicUpload VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                lessonPicUploadVisibility = lessonMethodNot2OrNotProcessing ? View.GONE : musicPicsGoneVisible;
                checkPicVisibility = lessonMethodNot2OrNotProcessing ? View.GONE : musicPicsVisibleGone;
        }
        // A positive procBalance selects the balance string; 0 or a negative balance selects
        // package_done.
        if ((dirtyFlags & 0x10000000L) != 0) {
                text2BalanceOrDone = modelProcBalanceGTInt0 ? text2Balance : text2.getResources().getString(R.string.package_done);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                text1BalanceOrDone = modelProcBalanceGTInt0 ? text1Balance : text1.getResources().getString(R.string.package_done);
        }
        // Not processing always shows package_done. Processing true with a balance of 5 shows
        // package_balance formatted with 5.
        if ((dirtyFlags & 0x7L) != 0) {
                text1Text = processingUnboxed ? text1BalanceOrDone : text1.getResources().getString(R.string.package_done);
                text2Text = processingUnboxed ? text2BalanceOrDone : text2.getResources().getString(R.string.package_done);
        }
        // View writes are grouped by the inputs they depend on, so a processing-only change (0x2)
        // skips the model-only setters in the 0x5 block.
        if ((dirtyFlags & 0x7L) != 0) {
                checkPic.setVisibility(checkPicVisibility);
                lessonPicUpload.setVisibility(lessonPicUploadVisibility);
                TextViewBindingAdapter.setText(this.text1, text1Text);
                TextViewBindingAdapter.setText(this.text2, text2Text);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // iconEdit is shown only when requires is empty as judged by StringUtils.isEmpty,
                // and the two status views show only for status 50.
                this.iconEdit.setVisibility(requiresEmptyVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.dayView, modelDay);
                this.statusView.setVisibility(modelStatusEQ500);
                this.statusIconView.setVisibility(modelStatusEQ500);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.monthView, textMonth);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
                // Joins lessonTimeStr, three spaces and lessonDesc, so "10:00" and "Piano" give
                // "10:00   Piano". A null part is concatenated as the text null.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.lessonTimeView, modelLessonTimeStrBlankModelLessonDesc);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.requires, modelRequires);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.dayView.setTextColor(dayColor);
                // Only 0x2 or 0x4 reaches this block, so a model-only change leaves the colors and
                // the text1/text2 visibility as they were.
                this.monthView.setTextColor(monthColor);
                this.titleView.setTextColor(titleColor);
                this.text1.setVisibility(processingGoneVisible);
                this.text2.setVisibility(processingVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
