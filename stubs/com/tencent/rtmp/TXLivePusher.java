// Stand-in for the Tencent LiteAV SDK (camera and streaming): TXLivePusher previews the camera
// and pushes it to a streaming server. No camera is opened and nothing is sent: the pusher keeps
// its config, view and URL, tracks its state and reports to its listener, on the main thread, the
// events the SDK sends when the camera opens and the push starts.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config;
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private String pushUrl;
    private int videoQuality;
    private int renderRotation;
    private boolean frontCamera = true;
    private boolean pushing;
    private boolean paused;
    /**
     * Counts start and stop calls; an event posted before a later one is dropped.
     */
    private int session;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        this.videoQuality = quality;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        postEvent(TXLiveConstants.PUSH_EVT_OPEN_CAMERA_SUCC, "open camera success");
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
        previewView = null;
    }

    /**
     * @return 0 when the push starts, -1 for an empty URL
     */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushUrl = url;
        pushing = true;
        paused = false;
        session++;
        postEvent(TXLiveConstants.PUSH_EVT_CONNECT_SUCC, "connected to " + url);
        postEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "push begin");
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
        pushUrl = null;
        session++;
    }

    public void pausePusher() {
        if (pushing) {
            paused = true;
        }
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    private void postEvent(final int event, String description) {
        final int postedSession = session;
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (postedSession == session && listener != null) {
                    listener.onPushEvent(event, param);
                }
            }
        });
    }
}
