// Stand-in for the Tencent LiteAV SDK (camera and streaming): the settings of a TXLivePusher.
// The stand-in pusher opens no camera and encodes nothing, so it only keeps them.
package com.tencent.rtmp;

public class TXLivePushConfig {

    private int homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
    private boolean touchFocus = true;
    private boolean aec;

    public void setHomeOrientation(int homeOrientation) {
        this.homeOrientation = homeOrientation;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    /**
     * Acoustic echo cancellation on or off.
     */
    public void enableAEC(boolean enable) {
        this.aec = enable;
    }
}
