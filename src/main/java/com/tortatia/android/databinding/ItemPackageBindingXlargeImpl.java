/*
 * Binds a package list item layout to two variables, a PackageModel and a processing flag, by
 * writing text, text colours and visibilities onto fourteen mapped views. Setters store the
 * variable, set a dirty bit (0x1 for the model, 0x2 for processing) and request a rebind;
 * invalidateAll sets 0x4 so the next pass refreshes every view. executeBindings takes and clears
 * those bits under the object's lock, then ORs higher bits into its local copy to record which
 * side of each condition applies. Later steps test those bits, so model fields and resources are
 * read only when a chosen branch needs them. Each group of views is written only when the bits for
 * its inputs are dirty.
 */
package com.tortatia.android.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;
import com.zero.commonLibrary.util.StringUtils;

public class ItemPackageBindingXlargeImpl extends ItemPackageBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; top_view is stored in slot 13 of the
     * bindings array, which is why the constructor passes bindings[13] to the superclass as an
     * ImageView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 13);
    }
    // views
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    /**
     * Expression-bound views without an id of their own, each taken from the bindings slot
     * matching its name's number.
     */
    private final android.widget.TextView mboundView1;
    private final android.view.View mboundView11;
    private final android.widget.ImageView mboundView12;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view hierarchy and returns an array of 14 slots, one per tagged
     * or id-bearing view, which the private constructor then unpacks.
     */
    public ItemPackageBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPackageBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass is given zero observable local fields plus the id-bearing views from
        // fixed slots; a slot holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the tags mapBindings used to locate each view, leaving every view's tag null.
        this.checkPic.setTag(null);
        this.iconEdit.setTag(null);
        this.lessonPicUpload.setTag(null);
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, even while model and
        // processing are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x4 alone falls inside every group mask used by executeBindings
        // (0x7, 0x5 and 0x6), so any 0x1 or 0x2 already set adds nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
            if (18 == variableId) {
                setModel((com.tortatia.android.model.PackageModel) variable);
            }
            else if (24 == variableId) {
                setProcessing((Boolean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.tortatia.android.model.PackageModel Model) {
        // Only bit 0x1 is set, so the next pass recomputes the model groups (masks 0x5 and 0x7)
        // and skips the colour and text1/text2 visibility group under mask 0x6 unless that is
        // dirty too.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 18 that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setProcessing(Boolean Processing) {
        // A null value is later turned into false by safeUnbox.
        this.mProcessing = Processing;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0x6 and 0x7 but not 0x5, so the day, month, title, time
            // and requires texts are not rewritten.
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
        // The flags are copied and cleared under the lock, so a setter that runs while this pass
        // writes views sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at zero, null or false, which is what a null model yields: status 0,
        // lessonMethod 0, procBalance 0 and no pictures.
        int modelStatusEq50StatusViewVISIBLEViewGONE = 0;
        int modelProcBalance = 0;
        int lessonPicUploadVisibility = 0;
        int modelStatus = 0;
        com.tortatia.android.model.PackagePicModel[] modelMusicPics = null;
        java.lang.String modelMonth = null;
        java.lang.String modelLessonTimeStr = null;
        java.lang.String modelLessonDesc = null;
        java.lang.String modelProcBalanceText2 = null;
        int modelMusicPicsLengthViewVISIBLEViewGONE = 0;
        int text2Visibility = 0;
        boolean modelLessonMethodNeq2OrNotProcessing = false;
        java.lang.String text2BalanceString = null;
        boolean modelLessonMethodNeq2 = false;
        java.lang.String mboundView2MonthString = null;
        int requiresIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String modelTitle = null;
        java.lang.String text1String = null;
        int modelLessonMethod = 0;
        int mboundView1TextColor = 0;
        int checkPicVisibility = 0;
        com.tortatia.android.model.PackageModel model = mModel;
        int modelMusicPicsLength = 0;
        int mboundView2TextColor = 0;
        int mboundView3TextColor = 0;
        java.lang.String text2String = null;
        Boolean processing = mProcessing;
        java.lang.String modelProcBalanceText1 = null;
        int text1Visibility = 0;
        boolean safeUnboxProcessing = false;
        boolean modelProcBalanceGt0 = false;
        java.lang.String text1BalanceString = null;
        boolean notProcessing = false;
        int modelMusicPicsLengthViewGONEViewVISIBLE = 0;
        java.lang.String modelRequires = null;
        java.lang.String modelDay = null;
        java.lang.String modelLessonTimeStrModelLessonDesc = null;

        // Only bits 0x1, 0x2 and 0x4 come from outside; every higher bit is set on the local copy
        // alone, to record which branch of a condition applies.
        if ((dirtyFlags & 0x7L) != 0) {
            // Values used only by model-driven views, skipped when only processing changed, since
            // those views are written only under mask 0x5.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the getters are skipped and the defaults stand; status 0 then
                // hides both status views.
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
                boolean modelStatus50 = (modelStatus) == (50);
                // read mboundView2.getResources().getString(R.string.package_month, model.month)
                mboundView2MonthString = mboundView2.getResources().getString(R.string.package_month, modelMonth);
                // read StringUtils.isEmpty(model.requires)
                boolean requiresIsEmpty = StringUtils.isEmpty(modelRequires);

                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelStatus50) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (requiresIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read model.status == 50 ? View.VISIBLE : View.GONE
                modelStatusEq50StatusViewVISIBLEViewGONE = ((modelStatus50) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.lessonTimeStr + "   " + model.lessonDesc
                modelLessonTimeStrModelLessonDesc = modelLessonTimeStr + "   " + modelLessonDesc;
                // read StringUtils.isEmpty(model.requires) ? View.VISIBLE : View.GONE
                requiresIsEmptyViewVISIBLEViewGONE = ((requiresIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // lessonMethod is read outside the 0x5 block because the picture visibility also
            // depends on processing, so it is needed whenever either input changed.
            if (model != null) {
                // read model.lessonMethod
                modelLessonMethod = model.getLessonMethod();
            }
            // read DynamicUtil.safeUnbox(processing)
            safeUnboxProcessing = DynamicUtil.safeUnbox(processing);

            // Processing true sets 0x40000 and 0x10000000, which later gate reading procBalance
            // and picking balance texts for text1 and text2; when processing is false both stay
            // clear and the balance is never read.
            if ((dirtyFlags & 0x7L) != 0) {
                if (safeUnboxProcessing) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (safeUnboxProcessing) {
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
            modelLessonMethodNeq2 = (modelLessonMethod) != (2);

            // lessonMethod 2 sets 0x2000, which forces notProcessing to be derived further down
            // even when processing itself was not dirty.
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelLessonMethodNeq2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // Colours and text1/text2 visibility depend only on processing: true gives
            // normal_text, blue and normal_text for the first three text views, and false makes
            // all three grayless_text.
            if ((dirtyFlags & 0x6L) != 0) {
                // read processing ? normal_text : grayless_text
                mboundView1TextColor = getColorFromResource((mboundView1), ((safeUnboxProcessing) ? (R.color.normal_text) : (R.color.grayless_text)));
                // read processing ? blue : grayless_text
                mboundView2TextColor = getColorFromResource((mboundView2), ((safeUnboxProcessing) ? (R.color.blue) : (R.color.grayless_text)));
                // read processing ? normal_text : grayless_text
                mboundView3TextColor = getColorFromResource((mboundView3), ((safeUnboxProcessing) ? (R.color.normal_text) : (R.color.grayless_text)));
                // read !processing
                notProcessing = !safeUnboxProcessing;

                if ((dirtyFlags & 0x6L) != 0) {
                    if (notProcessing) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // read !processing ? View.VISIBLE : View.GONE
                text2Visibility = ((notProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !processing ? View.GONE : View.VISIBLE
                text1Visibility = ((notProcessing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Entered only when processing is true (0x40000 or 0x10000000 set above), so procBalance
        // is read only then.
        if ((dirtyFlags & 0x10040000L) != 0) {

                if (model != null) {
                    // read model.procBalance
                    modelProcBalance = model.getProcBalance();
                }

                // read model.procBalance > 0
                modelProcBalanceGt0 = (modelProcBalance) > (0);

            // A balance above zero sets 0x100 for text2 and 0x40000000 for text1, selecting the
            // formatted balance strings below; zero or a negative balance leads to the done
            // string.
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (modelProcBalanceGt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (modelProcBalanceGt0) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }

        // notProcessing is otherwise set only in the 0x6 block, so when only the model changed and
        // lessonMethod is 2 it must be derived here before the picture condition reads it.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read !processing
                notProcessing = !safeUnboxProcessing;

            if ((dirtyFlags & 0x6L) != 0) {
                if (notProcessing) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000000L;
                }
            }
        }

        // True when no picture view should show: any lessonMethod other than 2, or not processing.
        // For lessonMethod 2 the 0x2000 block has already filled in notProcessing, so its default
        // false is never used wrongly.
        if ((dirtyFlags & 0x7L) != 0) {

                // read model.lessonMethod != 2 ? true : !processing
                modelLessonMethodNeq2OrNotProcessing = ((modelLessonMethodNeq2) ? (true) : (notProcessing));

                // The false case sets 0x20 and 0x200000, the only case in which musicPics is read.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (modelLessonMethodNeq2OrNotProcessing) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200000L;
                    }
                }
        }

        // Example: lessonMethod 2, processing true and three pictures give length 3 > 0, so
        // checkPic becomes VISIBLE and lessonPicUpload GONE; with an empty or null array it is the
        // reverse.
        if ((dirtyFlags & 0x200020L) != 0) {

                if (model != null) {
                    // read model.musicPics
                    modelMusicPics = model.getMusicPics();
                }
                // A null array leaves the length at 0 and counts as having no pictures.
                if (modelMusicPics != null) {
                    // read model.musicPics.length
                    modelMusicPicsLength = modelMusicPics.length;
                }

                // read model.musicPics.length > 0
                boolean modelMusicPicsLengthGt0 = (modelMusicPicsLength) > (0);

            if ((dirtyFlags & 0x200000L) != 0) {
                if (modelMusicPicsLengthGt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (modelMusicPicsLengthGt0) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

            if ((dirtyFlags & 0x200000L) != 0) {
                    // read model.musicPics.length > 0 ? View.VISIBLE : View.GONE
                    modelMusicPicsLengthViewVISIBLEViewGONE = ((modelMusicPicsLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20L) != 0) {
                    // read model.musicPics.length > 0 ? View.GONE : View.VISIBLE
                    modelMusicPicsLengthViewGONEViewVISIBLE = ((modelMusicPicsLengthGt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // package_balance is formatted with procBalance only when the balance branch was chosen;
        // text1 and text2 each use their own view's resources.
        if ((dirtyFlags & 0x100L) != 0) {
                // read text2.getResources().getString(R.string.package_balance, model.procBalance)
                text2BalanceString = text2.getResources().getString(R.string.package_balance, modelProcBalance);
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
                // read text1.getResources().getString(R.string.package_balance, model.procBalance)
                text1BalanceString = text1.getResources().getString(R.string.package_balance, modelProcBalance);
        }

        // Every other combination hides both picture views, whatever the number of pictures.
        if ((dirtyFlags & 0x7L) != 0) {

                // read lessonMethodNeq2OrNotProcessing ? View.GONE : (musicPics.length > 0 ? View.GONE : View.VISIBLE)
                lessonPicUploadVisibility = ((modelLessonMethodNeq2OrNotProcessing) ? (android.view.View.GONE) : (modelMusicPicsLengthViewGONEViewVISIBLE));
                // read lessonMethodNeq2OrNotProcessing ? View.GONE : (musicPics.length > 0 ? View.VISIBLE : View.GONE)
                checkPicVisibility = ((modelLessonMethodNeq2OrNotProcessing) ? (android.view.View.GONE) : (modelMusicPicsLengthViewVISIBLEViewGONE));
        }

        // text2 gets the balance text when procBalance > 0 and package_done otherwise; for example
        // balance 5 gives package_balance formatted with 5, and balance 0 gives package_done.
        if ((dirtyFlags & 0x10000000L) != 0) {
                if (modelProcBalanceGt0) {
                    modelProcBalanceText2 = text2BalanceString;
                }
                else {
                    // read text2.getResources().getString(R.string.package_done)
                    modelProcBalanceText2 = text2.getResources().getString(R.string.package_done);
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                if (modelProcBalanceGt0) {
                    modelProcBalanceText1 = text1BalanceString;
                }
                else {
                    // read text1.getResources().getString(R.string.package_done)
                    modelProcBalanceText1 = text1.getResources().getString(R.string.package_done);
                }
        }

        // When not processing both texts fall back to package_done, so the balance strings built
        // above are used only while processing.
        if ((dirtyFlags & 0x7L) != 0) {
                if (safeUnboxProcessing) {
                    text1String = modelProcBalanceText1;
                }
                else {
                    // read text1.getResources().getString(R.string.package_done)
                    text1String = text1.getResources().getString(R.string.package_done);
                }
                if (safeUnboxProcessing) {
                    text2String = modelProcBalanceText2;
                }
                else {
                    // read text2.getResources().getString(R.string.package_done)
                    text2String = text2.getResources().getString(R.string.package_done);
                }
        }

        // Views are written last, under the same masks that guarded their values, so a view is set
        // only when its inputs were dirty.
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkPic.setVisibility(checkPicVisibility);
            this.lessonPicUpload.setVisibility(lessonPicUploadVisibility);
            TextViewBindingAdapter.setText(this.text1, text1String);
            TextViewBindingAdapter.setText(this.text2, text2String);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // iconEdit shows only when StringUtils.isEmpty reports requires as empty.
            this.iconEdit.setVisibility(requiresIsEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView1, modelDay);
            // Both views share one visibility, VISIBLE only for status 50.
            this.mboundView11.setVisibility(modelStatusEq50StatusViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(modelStatusEq50StatusViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2MonthString);
            TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
            TextViewBindingAdapter.setText(this.mboundView4, modelLessonTimeStrModelLessonDesc);
            TextViewBindingAdapter.setText(this.requires, modelRequires);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTextColor(mboundView1TextColor);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
            // text1 and text2 never show together: text1 is visible while processing and text2
            // while not.
            this.text1.setVisibility(text1Visibility);
            this.text2.setVisibility(text2Visibility);
        }
    }

}
