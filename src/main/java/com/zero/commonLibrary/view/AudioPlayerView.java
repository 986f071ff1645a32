/*
 * Plays one audio URL through the shared RecorderUtil singleton and shows a play/pause button with
 * the elapsed time. A tap toggles between play and stop. While playing, the ticker Runnable
 * reposts itself every TICK ms to refresh the time, and resets the view once the recorder reports
 * it is no longer playing. The recorder's end callback, stop(), a change to a different URL while
 * playing and detaching from the window all end in reset(), which clears the playing flag and
 * removes the pending tick.
 */
package com.zero.commonLibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.RecorderUtil;
import com.zero.commonLibrary.util.TimeUtil;

/**
 * 描述：单条音频的播放条：播放/停止按钮和已播放时间，通过 RecorderUtil 播放 setAudioUrl 给出的地址
 */
public class AudioPlayerView extends LinearLayout implements View.OnClickListener {

    /**
     * Interval in milliseconds between refreshes of the elapsed time.
     */
    private static final long TICK = 200;

    private ImageView playButton;
    private TextView timeView;
    private String audioUrl;
    /**
     * Set in play() and cleared only by reset(); the ticker stops as soon as it is false.
     */
    private boolean playing;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            // Playback stopped or paused elsewhere (the recorder is shared): back to the start state.
            if (!RecorderUtil.getInstance().isPlaying()) {
                reset();
                return;
            }
            // The recorder's progress is divided by 1000 before TimeUtil formats it.
            timeView.setText(TimeUtil.reverseAudioTime(RecorderUtil.getInstance().getPlayProgress() / 1000));
            // Reposting keeps the refresh going every TICK ms until one of the checks above ends
            // it.
            postDelayed(this, TICK);
        }
    };

    public AudioPlayerView(Context context) {
        super(context);
        init();
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DeviceUtils.dp2px(8);
        playButton = new ImageView(getContext());
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setPadding(padding, padding, padding, padding);
        playButton.setOnClickListener(this);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timeView = new TextView(getContext());
        timeView.setText(TimeUtil.reverseAudioTime(0));
        timeView.setPadding(padding, 0, padding, 0);
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAudioUrl(String audioUrl) {
        // Only a different, non-null URL stops the current playback; the same URL or null leaves
        // it playing, and the new URL is used on the next play.
        if (playing && audioUrl != null && !audioUrl.equals(this.audioUrl)) {
            stop();
        }
        this.audioUrl = audioUrl;
    }

    /**
     * Play starts the URL from the beginning; a second tap stops it.
     */
    @Override
    public void onClick(View v) {
        if (playing) {
            stop();
        } else {
            play();
        }
    }

    private void play() {
        // With a null or empty URL the tap does nothing and the button keeps its play icon.
        if (audioUrl == null || audioUrl.length() == 0) {
            return;
        }
        // The flag is set before playSound, so an endAudioPlay callback that arrives straight away
        // can clear it through reset().
        playing = true;
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        RecorderUtil.getInstance().playSound(audioUrl, new RecorderUtil.Callback() {
            @Override
            public void endAudioPlay() {
                reset();
            }
        });
        // If reset() already ran during playSound, playing is false and no ticker is posted.
        if (playing) {
            post(ticker);
        }
    }

    /**
     * Stops this view's playback, if it is playing, and shows the start state again.
     */
    public void stop() {
        // audioStop is only called when this view started playback, so stopping an idle view
        // leaves the shared recorder alone.
        if (playing) {
            RecorderUtil.getInstance().audioStop();
        }
        reset();
    }

    private void reset() {
        playing = false;
        removeCallbacks(ticker);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        timeView.setText(TimeUtil.reverseAudioTime(0));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends playback and the ticker when the view leaves the window, so neither outlives the
        // view.
        stop();
        super.onDetachedFromWindow();
    }
}
