// Stand-in for the Tencent LiteAV SDK (live playback): the settings of a TXLivePlayer. The
// stand-in player fetches and decodes nothing, so it only keeps them.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    private boolean autoAdjustCacheTime = true;
    private float minAutoAdjustCacheTime = 1;
    private float maxAutoAdjustCacheTime = 5;
    private boolean aec;

    public void setAutoAdjustCacheTime(boolean autoAdjust) {
        this.autoAdjustCacheTime = autoAdjust;
    }

    /**
     * @param seconds the smallest cache the player may shrink to
     */
    public void setMinAutoAdjustCacheTime(float seconds) {
        this.minAutoAdjustCacheTime = seconds;
    }

    /**
     * @param seconds the largest cache the player may grow to
     */
    public void setMaxAutoAdjustCacheTime(float seconds) {
        this.maxAutoAdjustCacheTime = seconds;
    }

    /**
     * Acoustic echo cancellation on or off.
     */
    public void enableAEC(boolean enable) {
        this.aec = enable;
    }
}
