/*
 * Binds a package list item to a PackageModel and a processing flag, turning their values into
 * texts, colors and visibilities for fourteen mapped views. Setters store a variable, set its
 * dirty bit and request a rebind. executeBindings then snapshots and clears the bits under the
 * object lock, computes only the values whose inputs changed, and writes them to the views. Bit
 * 0x1 tracks the model, 0x2 the processing flag and 0x4 a full invalidation; higher bits are set
 * during one pass to record which branch of each choice was taken. The static inflate and bind
 * methods build an instance from a layout inflater or from a view that is already inflated.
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

import com.tortatia.android.R;
import com.tortatia.android.model.PackageModel;
import com.tortatia.android.model.PackagePicModel;
import com.zero.commonLibrary.util.StringUtils;

public class ItemPackageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes =
        null;
    /**
     * Maps the top_view id to slot 13 so mapBindings finds that view by id; it has no binding
     * expression, so the constructor never clears a tag on it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView checkPic;
    @NonNull
    public final android.widget.ImageView iconEdit;
    @NonNull
    public final android.widget.TextView lessonPicUpload;
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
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
    @NonNull
    public final android.widget.EditText requires;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.ImageView topView;
    // variables
    @Nullable
    private PackageModel mModel;
    @Nullable
    private Boolean mProcessing;

    /**
     * Expects the root of an inflated item_package layout. mapBindings walks it and fills a
     * 14-slot array: slots 0 to 12 by binding tag and slot 13 by id. Each tag is cleared after
     * lookup, and invalidateAll runs last so that the first pass writes every view.
     */
    public ItemPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.checkPic = (android.widget.TextView) bindings[8];
        this.checkPic.setTag(null);
        this.iconEdit = (android.widget.ImageView) bindings[9];
        this.iconEdit.setTag(null);
        this.lessonPicUpload = (android.widget.TextView) bindings[7];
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
        this.requires = (android.widget.EditText) bindings[10];
        this.requires.setTag(null);
        this.text1 = (android.widget.TextView) bindings[5];
        this.text1.setTag(null);
        this.text2 = (android.widget.TextView) bindings[6];
        this.text2.setTag(null);
        this.topView = (android.widget.ImageView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in. Every mask in executeBindings (0x7,
     * 0x5 and 0x6) includes 0x4, so the next pass recomputes all values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including one a setter left before the pass has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 18 goes to setModel and 24 to setProcessing. The casts throw ClassCastException
     * for an object of another type, and any other id leaves state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setModel((PackageModel) variable);
        }
        else if (24 == variableId) {
            setProcessing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock while the bit is set inside it. The views change only
     * when the requested rebind runs executeBindings.
     */
    public void setModel(@Nullable PackageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public PackageModel getModel() {
        return mModel;
    }

    /**
     * A null value is stored as is; executeBindings unboxes it with safeUnbox, so null acts like
     * false.
     */
    public void setProcessing(@Nullable Boolean Processing) {
        this.mProcessing = Processing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public Boolean getProcessing() {
        return mProcessing;
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so a setter called during the pass marks
     * bits for another pass instead of being lost. The local defaults (0, false, null) remain for
     * any section that is skipped. Each write-out block at the end uses the same mask as the
     * section that computed its values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PackageModel model = mModel;
        Boolean processing = mProcessing;
        boolean lessonMethodNot2 = false;
        int mboundView1TextColor = 0;
        int mboundView2TextColor = 0;
        int mboundView3TextColor = 0;
        boolean processingUnboxed = false;
        String modelDay = null;
        String lessonText = null;
        int iconEditVisibility = 0;
        String monthText = null;
        int statusVisibility = 0;
        String modelRequires = null;
        String modelTitle = null;
        int text1Visibility = 0;
        int text2Visibility = 0;
        boolean hidePicViews = false;

        // Any of the three input bits runs this block. The inner 0x5 part reads model fields only
        // when the model or everything changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                String modelLessonTimeStr = null;
                int modelStatus = 0;
                String modelLessonDesc = null;
                String modelMonth = null;
                // A null model leaves status 0 and all these texts null.
                if (model != null) {
                    modelStatus = model.getStatus();
                    modelMonth = model.getMonth();
                    modelLessonTimeStr = model.getLessonTimeStr();
                    modelLessonDesc = model.getLessonDesc();
                    modelTitle = model.getTitle();
                    modelRequires = model.getRequires();
                    modelDay = model.getDay();
                }
                // Status 50 shows the two status views in slots 11 and 12. Any other status hides
                // them, including the 0 that a null model gives.
                boolean modelStatusIs50 = modelStatus == 50;
                // Formats the package_month string resource with the month value, using
                // mboundView2's resources.
                monthText = mboundView2.getResources().getString(R.string.package_month, modelMonth);
                boolean requiresEmpty = StringUtils.isEmpty(modelRequires);
                if (modelStatusIs50) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // The edit icon is visible only while the requires text is empty according to
                // StringUtils.isEmpty.
                if (requiresEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                statusVisibility = modelStatusIs50 ? View.VISIBLE : View.GONE;
                lessonText = modelLessonTimeStr + "   " + modelLessonDesc;
                iconEditVisibility = requiresEmpty ? View.VISIBLE : View.GONE;
            }
            // Lesson method and the processing flag are read on any dirty bit, because the picture
            // views depend on both inputs.
            int modelLessonMethod = model != null ? model.getLessonMethod() : 0;
            processingUnboxed = safeUnbox(processing);
            if (processingUnboxed) {
                    // Processing true marks 0x40000 and 0x10000000, which later trigger the
                    // balance read; false marks the opposite pair.
                    dirtyFlags |= 0x40000L | 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x20000L | 0x8000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (processingUnboxed) {
                        dirtyFlags |= 0x100000L | 0x1000000L | 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x80000L | 0x800000L | 0x2000000L;
                }
            }
            lessonMethodNot2 = modelLessonMethod != 2;
            if (lessonMethodNot2) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            // While processing, day and title get normal_text and month gets blue; otherwise all
            // three get grayless_text. Example: processing null unboxes to false, so the text is
            // gray, text2 is VISIBLE and text1 is GONE.
            if ((dirtyFlags & 0x6L) != 0) {
                mboundView1TextColor = processingUnboxed ? getColorFromResource(mboundView1, R.color.normal_text)
                        : getColorFromResource(mboundView1, R.color.grayless_text);
                mboundView2TextColor = processingUnboxed ? getColorFromResource(mboundView2, R.color.blue)
                        : getColorFromResource(mboundView2, R.color.grayless_text);
                mboundView3TextColor = processingUnboxed ? getColorFromResource(mboundView3, R.color.normal_text)
                        : getColorFromResource(mboundView3, R.color.grayless_text);
                boolean notProcessing = !processingUnboxed;
                if (notProcessing) {
                        dirtyFlags |= 0x1000L | 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x80000000L;
                }
                text2Visibility = notProcessing ? View.VISIBLE : View.GONE;
                text1Visibility = notProcessing ? View.GONE : View.VISIBLE;
            }
        }

        int modelProcBalance = 0;
        boolean procBalancePositive = false;
        // Both bits in this mask are set only when processing is true, so the balance is read only
        // then. A null model gives balance 0, which counts as not positive.
        if ((dirtyFlags & 0x10040000L) != 0) {
                if (model != null) {
                    modelProcBalance = model.getProcBalance();
                }
                procBalancePositive = modelProcBalance > 0;
            if((dirtyFlags & 0x10000000L) != 0) {
                if(procBalancePositive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(procBalancePositive) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }

        // lesson method 2 hides the picture views unless processing
        if ((dirtyFlags & 0x2000L) != 0) {
            hidePicViews = !processingUnboxed;
            if ((dirtyFlags & 0x6L) != 0) {
                if (hidePicViews) {
                        dirtyFlags |= 0x1000L | 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x80000000L;
                }
            }
        }
        // Any lesson method other than 2 forces hiding, so the picture views can show only for
        // method 2 while processing. Example: method 2 with processing true leaves hidePicViews
        // false, while method 1 sets it true whatever the flag. With no dirty bit the else branch
        // resets it, but nothing is written in that case.
        if ((dirtyFlags & 0x7L) != 0) {
            if (lessonMethodNot2) {
                hidePicViews = true;
            }
            if (hidePicViews) {
                    dirtyFlags |= 0x40L | 0x400000L;
            }
            else {
                    dirtyFlags |= 0x20L | 0x200000L;
            }
        }
        else {
            hidePicViews = false;
        }

        int lessonPicUploadPicsVisibility = 0;
        int checkPicPicsVisibility = 0;
        // Bits 0x20 and 0x200000 are set only when the picture views are not hidden, so music
        // pictures are read only then. A null model or a null array counts as zero pictures.
        if ((dirtyFlags & 0x200020L) != 0) {
                PackagePicModel[] modelMusicPics = null;
                if (model != null) {
                    modelMusicPics = model.getMusicPics();
                }
                boolean hasMusicPics = (modelMusicPics != null ? modelMusicPics.length : 0) > 0;
            if((dirtyFlags & 0x200000L) != 0) {
                if(hasMusicPics) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {
                if(hasMusicPics) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                if((dirtyFlags & 0x200000L) != 0) {
                    // checkPic shows when there is at least one picture and lessonPicUpload when
                    // there are none, so exactly one of them is visible unless both are hidden.
                    // Example: an array of length 3 gives checkPic VISIBLE and lessonPicUpload
                    // GONE.
                    checkPicPicsVisibility = hasMusicPics ? View.VISIBLE : View.GONE;
                }
                if((dirtyFlags & 0x20L) != 0) {
                    lessonPicUploadPicsVisibility = hasMusicPics ? View.GONE : View.VISIBLE;
                }
        }

        String text2BalanceText = null;
        // Bits 0x100 and 0x40000000 mean processing with a positive balance. Both texts then
        // format package_balance with that balance; for example, a balance of 5 is passed as the
        // format argument 5.
        if ((dirtyFlags & 0x100L) != 0) {
            text2BalanceText = text2.getResources().getString(R.string.package_balance, modelProcBalance);
        }
        String text1BalanceText = null;
        if ((dirtyFlags & 0x40000000L) != 0) {
            text1BalanceText = text1.getResources().getString(R.string.package_balance, modelProcBalance);
        }
        int checkPicVisibility = 0;
        int lessonPicUploadVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Hidden picture views override the choice based on picture count, so both become
            // GONE.
            lessonPicUploadVisibility = hidePicViews ? View.GONE : lessonPicUploadPicsVisibility;
            checkPicVisibility = hidePicViews ? View.GONE : checkPicPicsVisibility;
        }
        // While processing with a balance of 0 or less, the text falls back to package_done. When
        // not processing the value is reset to null and goes unused.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (!procBalancePositive) {
                text2BalanceText = text2.getResources().getString(R.string.package_done);
            }
        }
        else {
            text2BalanceText = null;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            if (!procBalancePositive) {
                text1BalanceText = text1.getResources().getString(R.string.package_done);
            }
        }
        else {
            text1BalanceText = null;
        }
        String text1Text = null;
        String text2Text = null;
        // Not processing shows package_done in both text views; processing shows the balance text.
        // Example: processing true with balance 0 gives package_done, and balance 3 gives
        // package_balance formatted with 3.
        if ((dirtyFlags & 0x7L) != 0) {
            text1Text = processingUnboxed ? text1BalanceText : text1.getResources().getString(R.string.package_done);
            text2Text = processingUnboxed ? text2BalanceText : text2.getResources().getString(R.string.package_done);
        }

        // Writes that depend on both inputs: the picture view visibilities and the two status
        // texts.
        if ((dirtyFlags & 0x7L) != 0) {
                this.checkPic.setVisibility(checkPicVisibility);
                this.lessonPicUpload.setVisibility(lessonPicUploadVisibility);
                TextViewBindingAdapter.setText(this.text1, text1Text);
                TextViewBindingAdapter.setText(this.text2, text2Text);
        }
        // Values from the model only; a change to processing alone leaves these views untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                this.iconEdit.setVisibility(iconEditVisibility);
                TextViewBindingAdapter.setText(this.mboundView1, modelDay);
                this.mboundView11.setVisibility(statusVisibility);
                this.mboundView12.setVisibility(statusVisibility);
                TextViewBindingAdapter.setText(this.mboundView2, monthText);
                TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
                TextViewBindingAdapter.setText(this.mboundView4, lessonText);
                TextViewBindingAdapter.setText(this.requires, modelRequires);
        }
        // Values from the processing flag only: the three text colors and which of text1 or text2
        // is visible.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView1.setTextColor(mboundView1TextColor);
                this.mboundView2.setTextColor(mboundView2TextColor);
                this.mboundView3.setTextColor(mboundView3TextColor);
                this.text1.setVisibility(text1Visibility);
                this.text2.setVisibility(text2Visibility);
        }
    }

    /**
     * Uses the default component that DataBindingUtil returns; the four-argument form passes the
     * parent and attach flag on to DataBindingUtil.inflate.
     */
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPackageBinding>inflate(inflater, R.layout.item_package, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, then runs the tag check in bind.
     */
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_package, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/item_package_0. Any other tag, including none, throws
     * RuntimeException, so a view from another layout is never bound.
     */
    @NonNull
    public static ItemPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPackageBinding(bindingComponent, view);
    }

    /**
     * The super constructor is given zero observable fields, so this callback has nothing to
     * rebind and always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
