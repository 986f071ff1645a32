/*
 * Connects the item_audio layout to one AudioModel. The constructor finds nine views, keeps the
 * ones without expressions as public fields, and schedules a first full pass. setAudio stores the
 * model, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the
 * flags under the lock; if either bit is set, it copies the name, the formatted creation date and
 * the duration text into the three text views. Each static inflate and bind method ends in the
 * constructor, either through DataBindingUtil or through the tag check in bind.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.BR;
import com.tortatia.android.R;
import com.tortatia.android.model.AudioModel;
import com.zero.commonLibrary.util.DateTimeUtils;
import com.zero.commonLibrary.view.AudioPlayerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Date;

/**
 * Binds one AudioModel to a row: name, creation date (yyyy/MM/dd) and duration text. The player,
 * edit bar, share and delete views are exposed for AudioAdapter, which drives them itself.
 */
public class ItemAudioBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AutoRelativeLayout audioEdit;
    @NonNull
    public final TextView audioName;
    @NonNull
    public final AutoLinearLayout audioUsual;
    @NonNull
    public final AudioPlayerView controlBar;
    @NonNull
    public final ImageView del;
    @NonNull
    public final ImageView share;
    /**
     * Root of the row, slot 0; it has a binding tag but no expression of its own.
     */
    @NonNull
    private final AutoLinearLayout mboundView0;
    /**
     * Shows the creation date after formatting; mboundView3 below shows the duration text.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Set only through setAudio or setVariable and read once per pass in executeBindings; may be
     * null.
     */
    @Nullable
    private AudioModel mAudio;
    /**
     * 0x1L: audio changed; 0x2L: rebind all.
     * All bits stay set until the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    static {
        // Views with an id but no binding expression take slots 4 to 8, after the tagged
        // views 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_usual, 4);
        sViewsWithIds.put(R.id.control_bar, 5);
        sViewsWithIds.put(R.id.audio_edit, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.del, 8);
    }

    public ItemAudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots. Slots 0 to 3 are found by binding tags on the root, name, date and duration
        // views, and 4 to 8 by the ids in sViewsWithIds. The casts throw ClassCastException if a
        // view in the layout changes type.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Each tagged view's binding tag is cleared once it has been found, so the tag is free for
        // other use.
        this.mboundView0.setTag(null);
        this.audioName = (TextView) bindings[1];
        this.audioName.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.audioUsual = (AutoLinearLayout) bindings[4];
        // Views found by id never had a binding tag, so they keep whatever tag the layout gave
        // them.
        this.controlBar = (AudioPlayerView) bindings[5];
        this.audioEdit = (AutoRelativeLayout) bindings[6];
        this.share = (ImageView) bindings[7];
        this.del = (ImageView) bindings[8];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it for that
        // view later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass, so the views
        // are filled even if setAudio is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing can drop a pending 0x1. That does no harm, because
            // executeBindings handles both bits alike under mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after every setAudio until
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.audio, so the caller can tell the variable does
        // not exist here; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.audio == variableId) {
            setAudio((AudioModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAudio(@Nullable AudioModel Audio) {
        // Null is accepted; the next pass then clears all three text views.
        this.mAudio = Audio;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audio);
        // Several calls before the pass runs share one executeBindings, which reads only the last
        // model stored.
        super.requestRebind();
    }

    @Nullable
    public AudioModel getAudio() {
        return mAudio;
    }

    /**
     * The super call registered zero observed fields, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter called during this
        // pass marks the binding dirty again for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String audioAudioName = null;
        String audioDurationTxt = null;
        Date audioCreateTime = null;
        String timeString = null;
        // The model is read once into a local, so all three views in one pass come from the same
        // object.
        AudioModel audio = mAudio;
        // Both bits pass this test: 0x1 after setAudio, 0x2 after invalidateAll. A pass that finds
        // 0 changes no view.
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null audio the strings stay null, and formatDate receives a null date (and gives null).
            if (audio != null) {
                audioAudioName = audio.getAudioName();
                audioDurationTxt = audio.getDurationTxt();
                audioCreateTime = audio.getCreateTime();
            }
            // The pattern asks for a four-digit year, two-digit month and two-digit day separated
            // by slashes.
            timeString = DateTimeUtils.formatDate(audioCreateTime, "yyyy/MM/dd");
            TextViewBindingAdapter.setText(this.audioName, audioAudioName);
            TextViewBindingAdapter.setText(this.mboundView2, timeString);
            TextViewBindingAdapter.setText(this.mboundView3, audioDurationTxt);
        }
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_audio into root, attaching only if attachToRoot is true,
        // and returns the binding it creates for the layout.
        return (ItemAudioBinding) DataBindingUtil.inflate(inflater, R.layout.item_audio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against one; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.item_audio, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is the one the layout's root carries before the constructor replaces it through
        // setRootTag.
        Object tag = view.getTag();
        // A null or foreign tag throws, which ties this class to item_audio.
        if ("layout/item_audio_0".equals(tag)) {
            return new ItemAudioBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
