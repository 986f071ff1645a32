package com.zero.commonLibrary.constants;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zero.commonLibrary.listenerimpl.TCLivePushListenerImpl;
import com.zero.commonLibrary.util.ToastUtils;

/**
 * 描述：腾讯云直播（推流、拉流、视频视图）的统一配置，以及推流事件处理
 */
public class TXConfigConstants {

    /**
     * Home-button orientations of TXLiveConstants: VIDEO_ANGLE_HOME_RIGHT and VIDEO_ANGLE_HOME_DOWN.
     */
    private static final int VIDEO_ANGLE_HOME_RIGHT = 0;
    private static final int VIDEO_ANGLE_HOME_DOWN = 1;

    /**
     * Push error codes of TXLiveConstants that the user is told about.
     */
    private static final int PUSH_ERR_OPEN_CAMERA_FAIL = -1301;
    private static final int PUSH_ERR_OPEN_MIC_FAIL = -1302;
    private static final int PUSH_ERR_NET_DISCONNECT = -1307;

    /**
     * Keeps the screen on while the view shows a live picture.
     */
    public static void initTXCloudView(TXCloudVideoView videoView) {
        videoView.setKeepScreenOn(true);
    }

    /**
     * Push settings for a two-way lesson: echo cancellation on, no touch focus, and the home
     * orientation of the context's current screen orientation.
     */
    public static TXLivePushConfig getLivePushConfig(Context context) {
        TXLivePushConfig config = new TXLivePushConfig();
        config.setTouchFocus(false);
        config.enableAEC(true);
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        config.setHomeOrientation(landscape ? VIDEO_ANGLE_HOME_RIGHT : VIDEO_ANGLE_HOME_DOWN);
        return config;
    }

    /**
     * Play settings for a two-way lesson: a short (1 s) automatically adjusted cache, and echo
     * cancellation on.
     */
    public static TXLivePlayConfig getLivePlayConfig() {
        TXLivePlayConfig config = new TXLivePlayConfig();
        config.setAutoAdjustCacheTime(true);
        config.setMinAutoAdjustCacheTime(1);
        config.setMaxAutoAdjustCacheTime(1);
        config.enableAEC(true);
        return config;
    }

    /**
     * Logs a push event under the given tag and through TCLivePushListenerImpl, and tells the user
     * when the camera, the microphone or the network fails.
     */
    public static void handlePushEvent(int event, Bundle param, Context context, String tag) {
        Log.i(tag, "push event " + event + (param != null ? ": " + param.getString("EVT_MSG") : ""));
        new TCLivePushListenerImpl().onPushEvent(event, param);
        if (event == PUSH_ERR_OPEN_CAMERA_FAIL) {
            ToastUtils.show(context, "打开摄像头失败，请检查摄像头权限");
        } else if (event == PUSH_ERR_OPEN_MIC_FAIL) {
            ToastUtils.show(context, "打开麦克风失败，请检查录音权限");
        } else if (event == PUSH_ERR_NET_DISCONNECT) {
            ToastUtils.show(context, "网络断开，推流已停止");
        }
    }
}
