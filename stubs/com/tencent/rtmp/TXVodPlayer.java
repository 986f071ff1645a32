// Stand-in for the Tencent LiteAV SDK (video on demand playback): TXVodPlayer plays a video file
// into a TXCloudVideoView. Nothing is fetched or decoded. The player plays a video of
// System property "qintong.vod.duration.ms" milliseconds (default 60000) on a clock that runs on
// the main thread: after startPlay it reports the first frame, then (at once with auto-play, or
// on the first resume without it) playback begun, a progress event every second while not
// paused, and the end. Positions (progress, duration, seek) are in milliseconds, as the app reads
// them.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private static final int TICK_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private int renderMode;
    private boolean autoPlay = true;
    private String playUrl;
    private int durationMs;
    private int progressMs;
    /**
     * Set by startPlay, cleared by stopPlay.
     */
    private boolean loaded;
    /**
     * Set once playback has begun (PLAY_BEGIN sent).
     */
    private boolean begun;
    private boolean paused;
    private boolean ended;
    /**
     * Counts start and stop calls; an event posted before a later one is dropped.
     */
    private int session;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progressMs = Math.min(progressMs + TICK_MS, durationMs);
            sendProgress();
            if (progressMs >= durationMs) {
                ended = true;
                postEvent(TXLiveConstants.PLAY_EVT_PLAY_END, "play end");
            } else {
                mainHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /**
     * With auto-play off, startPlay only loads the video and the first resume starts it.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * @return 0 when the video is loaded, -1 for an empty URL
     */
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        stopClock();
        session++;
        playUrl = url;
        durationMs = Integer.parseInt(System.getProperty("qintong.vod.duration.ms", "60000"));
        progressMs = 0;
        loaded = true;
        begun = false;
        paused = !autoPlay;
        ended = false;
        postEvent(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
        if (autoPlay) {
            begin();
        }
        return 0;
    }

    public void pause() {
        if (loaded && !paused) {
            paused = true;
            stopClock();
        }
    }

    public void resume() {
        if (!loaded || ended || !paused) {
            return;
        }
        paused = false;
        if (!begun) {
            begin();
        } else {
            mainHandler.postDelayed(tick, TICK_MS);
        }
    }

    /**
     * Moves the position, in milliseconds, kept between 0 and the duration.
     */
    public void seek(int time) {
        if (!loaded || ended) {
            return;
        }
        progressMs = Math.max(0, Math.min(time, durationMs));
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        stopClock();
        session++;
        loaded = false;
        begun = false;
        paused = false;
        ended = false;
        playUrl = null;
        progressMs = 0;
        return 0;
    }

    private void begin() {
        begun = true;
        postEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        sendProgress();
        mainHandler.postDelayed(tick, TICK_MS);
    }

    private void stopClock() {
        mainHandler.removeCallbacks(tick);
    }

    private void sendProgress() {
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, progressMs);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION, durationMs);
        param.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, durationMs);
        postEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
    }

    private void postEvent(int event, String description) {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        postEvent(event, param);
    }

    private void postEvent(final int event, final Bundle param) {
        final int postedSession = session;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (postedSession == session && listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        });
    }
}
