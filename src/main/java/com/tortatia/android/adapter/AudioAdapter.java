/*
 * Lists audio recordings whose rows expand on a tap to show a playback control bar and an edit
 * strip with share and delete buttons. The adapter only toggles visibility and stops playback
 * itself. Selection, sharing and deletion are handed to a DelAudioListener set through
 * setDelAudioListener, and without one the share and delete buttons do nothing.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemAudioBinding;
import com.tortatia.android.model.AudioModel;

public class AudioAdapter extends QinTongBaseAdapter<ItemAudioBinding, AudioModel> {
    private DelAudioListener listener;

    public AudioAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(final ItemAudioBinding binding, final int position) {
        AudioModel model = getItem(position);
        binding.setAudio(model);
        // Rows are recycled, so binding first stops playback and collapses the row before loading
        // the new URL, or a reused row could keep playing or show another item's open controls.
        binding.controlBar.stop();
        binding.controlBar.setVisibility(View.GONE);
        binding.audioEdit.setVisibility(View.GONE);
        binding.controlBar.setAudioUrl(model.getAudioUrl());
        binding.audioUsual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.controlBar.isShown()) {
                    binding.controlBar.stop();
                    binding.controlBar.setVisibility(View.GONE);
                    binding.audioEdit.setVisibility(View.GONE);
                } else {
                    binding.controlBar.setVisibility(View.VISIBLE);
                    binding.audioEdit.setVisibility(View.VISIBLE);
                    // Only opening a row notifies the listener; collapsing stops playback locally
                    // without a callback.
                    if (listener != null)
                        listener.radioAction(position);
                }
            }
        });
        final AudioModel audioModel = model;
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.shareAudio(audioModel);
            }
        });
        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped and the row collapsed before the position goes to the
                // listener, so the view does not keep playing whatever the listener does with the
                // item.
                if (listener != null) {
                    binding.controlBar.stop();
                    binding.controlBar.setVisibility(View.GONE);
                    binding.audioEdit.setVisibility(View.GONE);
                    listener.delAudio(position);
                }
            }
        });
    }

    public void setDelAudioListener(DelAudioListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_audio;
    }

    public interface DelAudioListener {
        void delAudio(int position);

        void radioAction(int position);

        void shareAudio(AudioModel audioModel);
    }
}
