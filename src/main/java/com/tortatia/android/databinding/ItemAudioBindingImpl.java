/*
 * Fills an audio list item from an audio model: name in the parent's audioName view, creation date
 * and duration in two views held here. mapBindings gathers nine views into slots; the private
 * constructor gives six to the parent, keeps slots 0, 2 and 3, and calls invalidateAll to schedule
 * a first bind. setAudio, or setVariable with id 3, marks bit 0x1 and requests a rebind.
 * executeBindings then consumes the flags under the lock and writes the texts.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ItemAudioBindingImpl extends ItemAudioBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id into slots 4 to 8, all handed to the parent; the lower slots
        // do not use this table.
        sViewsWithIds.put(R.id.audio_usual, 4);
        sViewsWithIds.put(R.id.control_bar, 5);
        sViewsWithIds.put(R.id.audio_edit, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.del, 8);
    }
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemAudioBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, covering indices 0 to 8 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAudioBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of slots passed to the parent, 6, 1, 4, 5, 8, 7, must match its parameters, or
        // the casts throw or bind the wrong views.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (com.zero.commonLibrary.view.AudioPlayerView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // The parent's audioName view from slot 1 also has its tag cleared.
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
                // 0x2 requests a full bind and is covered by executeBindings's mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only accepted variable; any other id returns false without side effects.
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
        // Stored before flagging so the scheduled pass sees this model; null is accepted.
        this.mAudio = audio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so edits made inside the current AudioModel are not noticed until
        // setAudio is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock prevents a concurrent setter's
            // bit from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioDurationTxt = null;
        java.lang.String audioAudioName = null;
        java.util.Date audioCreateTime = null;
        java.lang.CharSequence timeString = null;
        com.tortatia.android.model.AudioModel audio = mAudio;

        // TimeUtil.dateToString always receives the pattern "yyyy/MM/dd" and receives a null date
        // when audio is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null audio skips every getter, leaving all three values null.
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
        // Same mask as the compute block, so the texts change only after their values are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.audioName, audioAudioName);
            // The formatted date goes to mboundView2 and the raw duration text to mboundView3.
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
