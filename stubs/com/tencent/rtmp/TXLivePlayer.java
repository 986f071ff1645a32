// Stand-in for the Tencent LiteAV SDK (live playback): TXLivePlayer plays a live stream into a
// TXCloudVideoView. Nothing is fetched or decoded: the player keeps its config, view and URL,
// tracks its state and reports to its listener, on the main thread, the events the SDK sends when
// it has connected and playback has begun.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXLivePlayConfig config;
    private TXCloudVideoView playerView;
    private ITXLivePlayListener listener;
    private boolean hardwareDecode;
    private String playUrl;
    private int playType;
    private boolean playing;
    private boolean paused;
    /**
     * Counts start and stop calls; an event posted before a later one is dropped.
     */
    private int session;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /**
     * @return true: the setting is taken (software decoding is always there, and the stand-in has
     * no hardware to refuse)
     */
    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * @return 0 when playback starts, -1 for an empty URL
     */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        playType = type;
        playing = true;
        paused = false;
        session++;
        postEvent(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected to " + url);
        postEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playing = false;
        paused = false;
        playUrl = null;
        session++;
        return 0;
    }

    public void pause() {
        if (playing) {
            paused = true;
        }
    }

    public void resume() {
        paused = false;
    }

    /**
     * True from startPlay to stopPlay, paused or not.
     */
    public boolean isPlaying() {
        return playing;
    }

    private void postEvent(final int event, String description) {
        final int postedSession = session;
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (postedSession == session && listener != null) {
                    listener.onPlayEvent(event, param);
                }
            }
        });
    }
}
