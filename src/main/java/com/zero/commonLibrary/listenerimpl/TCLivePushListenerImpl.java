/*
 * Receives push-stream events from the Tencent live pusher SDK and logs a fixed message for a
 * small set of success and error codes. Unmatched codes and network status reports produce no
 * output.
 */
package com.zero.commonLibrary.listenerimpl;

import android.os.Bundle;
import android.util.Log;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;

/**
 * 直播推流事件监听，将推流事件输出到日志
 */
public class TCLivePushListenerImpl implements ITXLivePushListener {
    /**
     * Uses the same tag text as the play listener, so events from both streams appear under one
     * log tag.
     */
    private String TAG = "LiveplayActivity";
    @Override
    public void onPushEvent(int eventCode, Bundle param) {
        // The first three branches use SDK constants. The rest match negative numeric codes and
        // log a name string for each.
        if (eventCode == TXLiveConstants.PUSH_EVT_CONNECT_SUCC) {
            Log.i(TAG, "推流连接服务器成功..");
        } else if (eventCode == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
            Log.i(TAG, "开始推流准备..");
        } else if (eventCode == TXLiveConstants.PUSH_EVT_OPEN_CAMERA_SUCC) {
            Log.i(TAG, "启动摄像头开始推流..");
        } else if (eventCode == -1312) {
            Log.i(TAG, "PUSH_ERR_SCREEN_CAPTURE_SWITCH_DISPLAY_FAILED");
        } else if (eventCode == -1310) {
            Log.i(TAG, "PUSH_ERR_SCREEN_CAPTURE_DISTURBED");
        }else if (eventCode == -1308) {
            Log.i(TAG, "PUSH_ERR_SCREEN_CAPTURE_START_FAILED");
        }else if (eventCode == -1309) {
            Log.i(TAG, "PUSH_ERR_SCREEN_CAPTURE_UNSURPORT");
        }else if (eventCode == -1307) {
            Log.i(TAG, "PUSH_ERR_NET_DISCONNECT");
        }else if (eventCode == -1305) {
            Log.i(TAG, "PUSH_ERR_UNSUPPORTED_RESOLUTION");
        }else if (eventCode == -1306) {
            Log.i(TAG, "PUSH_ERR_UNSUPPORTED_SAMPLERATE");
        }

    }

    /**
     * Empty, so the pusher's network statistics are discarded.
     */
    @Override
    public void onNetStatus(Bundle status) {

    }
}
