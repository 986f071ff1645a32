/*
 * Shows an audio model's name, creation date and duration in a list item. mapBindings collects
 * nine views, the private constructor splits them between the parent (six) and local fields (slots
 * 0, 2, 3), and invalidateAll queues the first bind. A new model arrives through setAudio or
 * setVariable with id 3, which sets flag 0x1 and requests a rebind. executeBindings then clears
 * the flags under the lock, reads the model and writes the three texts.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ItemAudioBindingXlargeImpl extends ItemAudioBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These id lookups place five views in slots 4 to 8, and the parent receives all of them.
        sViewsWithIds.put(R.id.audio_usual, 4);
        sViewsWithIds.put(R.id.control_bar, 5);
        sViewsWithIds.put(R.id.audio_edit, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.del, 8);
    }
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemAudioBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 9 slots, matching the highest index read, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAudioBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's arguments come from slots 6, 1, 4, 5, 8 and 7; reordering them would put
        // mismatched views into the parent's fields.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (com.zero.commonLibrary.view.AudioPlayerView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // audioName, taken from slot 1 by the parent, has its tag cleared here.
        this.audioName.setTag(null);
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which executeBindings's mask 0x3 treats as a reason
                // to rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining flag bit means a bind pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is routed; other ids return false, and a value of the wrong type for id 3
        // throws ClassCastException.
        switch (variableId) {
            case 3 :
                setAudio((com.tortatia.android.model.AudioModel) variable);
                variableSet= true;
                break;
            default:
                variableSet= false;
        }
        return variableSet;
    }

    @Override
    public void setAudio(com.tortatia.android.model.AudioModel audio) {
        // Assigned before setting the flag so the following pass reads the new model, which may be
        // null.
        this.mAudio = audio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False in all cases, so mutating the held AudioModel does not trigger a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen in one locked block, so bits set during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioDurationTxt = null;
        java.lang.String audioAudioName = null;
        java.util.Date audioCreateTime = null;
        java.lang.CharSequence timeString = null;
        com.tortatia.android.model.AudioModel audio = mAudio;

        // The date is formatted with "yyyy/MM/dd" on every pass, including with a null date when
        // audio is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // When audio is null, the name, duration and date stay null.
                if (audio != null) {
                    // read audio.durationTxt
                    audioDurationTxt = audio.getDurationTxt();
                    // read audio.audioName
                    audioAudioName = audio.getAudioName();
                    // read audio.createTime
                    audioCreateTime = audio.getCreateTime();
                }


                // read TimeUtil.dateToString(audio.createTime,"yyyy/MM/dd")
                timeString = com.zero.commonLibrary.util.TimeUtil.dateToString(audioCreateTime, "yyyy/MM/dd");
        }
        // Views are written only when the compute block above ran.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.audioName, audioAudioName);
            // mboundView2 receives the formatted date and mboundView3 receives the duration
            // string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, audioDurationTxt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audio
        flag 1 (0x2L): null
    flag mapping end*/
}
