/*
 * Binds an audio model onto a list-item layout and shows its name, its creation date and its
 * duration text. The public constructor collects nine views through mapBindings. The private one
 * passes six of them to the parent and keeps slots 0, 2 and 3, then queues the first bind with
 * invalidateAll. setAudio, or setVariable with id 3, stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and writes three texts.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ItemAudioBinding1080x1920Impl extends ItemAudioBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill slots 4 to 8, and all of those views go to the parent; slots 0 to 3 are
        // filled without this table.
        sViewsWithIds.put(R.id.audio_usual, 4);
        sViewsWithIds.put(R.id.control_bar, 5);
        sViewsWithIds.put(R.id.audio_edit, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.del, 8);
    }
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemAudioBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 sizes the array to cover slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAudioBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots 6, 1, 4, 5, 8 and 7 in that order; each cast must match the view
        // found at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (com.zero.commonLibrary.view.AudioPlayerView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // audioName is the parent's view from slot 1, and its tag is cleared like those of the
        // views kept here.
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
                // Setting 0x2 forces a complete pass, because executeBindings's mask 0x3 includes
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while either flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 maps to setAudio; other ids return false, and a value of the wrong type throws
        // at the cast.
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
        // The model is stored before the flag is set so that the next pass reads it; null is
        // allowed.
        this.mAudio = audio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the audio object's own fields are not watched, so call setAudio again
        // after changing it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step keeps a concurrent setAudio bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioDurationTxt = null;
        java.lang.String audioAudioName = null;
        java.util.Date audioCreateTime = null;
        java.lang.CharSequence timeString = null;
        com.tortatia.android.model.AudioModel audio = mAudio;

        // The date is always formatted with the pattern "yyyy/MM/dd"; when audio is null the date
        // passed is null, and TimeUtil alone decides the resulting text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name, duration and date null.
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
        // Views are written under the same mask that triggered the recompute.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.audioName, audioAudioName);
            // mboundView2 gets the formatted date and mboundView3 gets the duration text exactly
            // as the model supplies it.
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
