/*
 * Binds one CourseLevelModel to a list row. It fills a title built from the level's name and
 * default hour count, the lesson-hour count as text, and a buy or unbuy label, and it enables or
 * disables the addHour and subHour views. The constructor maps the inflated views and calls
 * invalidateAll to schedule a first pass. setLevel, or setVariable with id 16, stores the model
 * and marks it dirty. executeBindings later reads the model once and pushes every derived value
 * into the views. Instances come from the static inflate and bind methods, and bind rejects a view
 * whose root tag does not match this layout.
 */
package com.tortatia.android.databinding;

import android.content.res.Resources;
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.tortatia.android.R;
import com.tortatia.android.model.CourseLevelModel;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemSelectClassesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three layout ids that carry no data expression to slots 6, 7 and 8 of the array
     * mapBindings returns, so the constructor can pick those views up by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expand_text_view, 6);
        sViewsWithIds.put(R.id.expandable_text, 7);
        sViewsWithIds.put(R.id.expand_collapse, 8);
    }

    @NonNull
    public final TextView addHour;
    @NonNull
    public final TextView buy;
    @NonNull
    public final ImageButton expandCollapse;
    @NonNull
    public final ExpandableTextView expandTextView;
    @NonNull
    public final TextView expandableText;
    @NonNull
    public final TextView hour;
    /**
     * Bit 1 means the level changed and bit 2 means a full invalidation; starting at -1 sets every
     * bit, so hasPendingBindings reports true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private CourseLevelModel mLevel;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView subHour;

    public ItemSelectClassesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: indices 0 to 5 come from views tagged for binding in the layout, and 6 to 8
        // come from the ids in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.addHour = (TextView) bindings[3];
        // Only the tagged views in slots 0 to 5 have their tag cleared; the id-mapped views in
        // slots 6 to 8 keep whatever tag they have.
        this.addHour.setTag(null);
        this.buy = (TextView) bindings[5];
        this.buy.setTag(null);
        this.expandCollapse = (ImageButton) bindings[8];
        this.expandTextView = (ExpandableTextView) bindings[6];
        this.expandableText = (TextView) bindings[7];
        this.hour = (TextView) bindings[2];
        this.hour.setTag(null);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.subHour = (TextView) bindings[4];
        this.subHour.setTag(null);
        setRootTag(root);
        // Makes sure the views receive values even if setLevel is never called: with a null level
        // the row shows the buy label, an hour count of "0" and a title formatted with a null name
        // and 0 hours.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with bit 2, which executeBindings handles the same way as a level
            // change because it tests mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings runs, because that is the only method here that resets the
     * flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 16 and routes it to setLevel; any other id returns false so the
     * caller knows this binding has no such variable. A non-null value of the wrong type for id 16
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setLevel((CourseLevelModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 under the same lock executeBindings uses to read and clear the flags, then
     * notifies property listeners for id 16 and schedules a rebind. The views change only when
     * that pass runs, not inside this call.
     */
    public void setLevel(@Nullable CourseLevelModel Level) {
        this.mLevel = Level;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public CourseLevelModel getLevel() {
        return this.mLevel;
    }

    protected void executeBindings() {
        boolean levelLocal_select = false;
        String textAndroidStringSelectClassesLevelTitle = null;
        long dirtyFlags = 0;
        String levelLessonHrsCountText = null;
        // The flags are copied and cleared in one locked step, so a setLevel that arrives during
        // the pass sets a fresh bit and leads to another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CourseLevelModel level = this.mLevel;
        int levelDefHrsCount = 0;
        int levelLessonHrsCount = 0;
        boolean levelNotLocal_select = false;
        String levelName = null;
        String textAndroidStringSelectClassesLevelBuy = null;
        // Mask 3 covers both a level change (bit 1) and invalidateAll (bit 2); when neither is
        // set, nothing is recomputed and no view is written.
        if ((dirtyFlags & 3) != 0) {
            // A null level keeps the defaults (not selected, null name, zero hour counts), so the
            // row still binds without touching the model.
            if (level != null) {
                levelLocal_select = level.isLocal_select();
                levelName = level.getName();
                levelLessonHrsCount = level.getLessonHrsCount();
                levelDefHrsCount = level.getDefHrsCount();
            }
            if ((dirtyFlags & 3) != 0) {
                if (levelLocal_select) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // For example, isLocal_select true gives the unbuy label and disables addHour and
            // subHour, while false gives the buy label and enables both.
            levelNotLocal_select = !levelLocal_select;
            Resources resources = this.buy.getResources();
            if (levelLocal_select) {
                textAndroidStringSelectClassesLevelBuy = resources.getString(R.string.select_classes_level_unbuy);
            } else {
                textAndroidStringSelectClassesLevelBuy = resources.getString(R.string.select_classes_level_buy);
            }
            // Shown as plain decimal text: 12 becomes "12", and a null level gives "0".
            levelLessonHrsCountText = String.valueOf(levelLessonHrsCount);
            // The title resource receives two format arguments, the name and the default hour
            // count, for example "A1" and 20; a null level passes null and 0.
            textAndroidStringSelectClassesLevelTitle = this.mboundView1.getResources().getString(R.string.select_classes_level_title, levelName, Integer.valueOf(levelDefHrsCount));
        }
        // All five bound views are written together whenever either dirty bit was set; this
        // binding never writes the id-mapped views in slots 6 to 8.
        if ((dirtyFlags & 3) != 0) {
            this.addHour.setEnabled(levelNotLocal_select);
            TextViewBindingAdapter.setText(this.buy, textAndroidStringSelectClassesLevelBuy);
            TextViewBindingAdapter.setText(this.hour, levelLessonHrsCountText);
            TextViewBindingAdapter.setText(this.mboundView1, textAndroidStringSelectClassesLevelTitle);
            this.subHour.setEnabled(levelNotLocal_select);
        }
    }

    @NonNull
    public static ItemSelectClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectClassesBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_classes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectClassesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_select_classes, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectClassesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectClassesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string. A view from another layout fails
        // here, and so does a view already bound once, because the constructor clears the root's
        // tag through mboundView0.
        if ("layout/item_select_classes_0".equals(view.getTag())) {
            return new ItemSelectClassesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable field is tracked (the constructor passes 0 to super), so a field change never
     * triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
