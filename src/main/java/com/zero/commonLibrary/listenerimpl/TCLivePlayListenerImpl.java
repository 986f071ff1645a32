/*
 * Receives playback events from the Tencent live player SDK and writes a log line only for the
 * event codes it recognises. Every other code is ignored, and network status reports are dropped.
 */
package com.zero.commonLibrary.listenerimpl;

import android.os.Bundle;
import android.util.Log;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.zero.commonLibrary.util.TimeUtil;

/**
 * 直播播放事件监听，将播放事件输出到日志
 */
public class TCLivePlayListenerImpl implements ITXLivePlayListener{

    /**
     * Tag under which every message of this listener is logged.
     */
    private String TAG = "LiveplayActivity";
    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Branches compare against either SDK constants or bare numeric codes, and each match logs
        // one fixed message and does nothing else.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            Log.i(TAG, "开始播放直播!");
        } else if (event == 2007){
            Log.i(TAG, "正在加载直播..");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // The progress value is read from the event bundle and formatted by TimeUtil before it
            // is logged.
            Log.i(TAG, "已上课时间： " + TimeUtil.fromPeriodToFilmTime(param.getLong(TXLiveConstants.EVT_PLAY_PROGRESS)));
        } else if (event == TXLiveConstants.PLAY_EVT_CONNECT_SUCC){
            Log.i(TAG, "已经连接服务器");
        } else if (event == 2002){
            Log.i(TAG, "已经连接服务器，开始拉流（仅播放RTMP地址时会抛送）");
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME){
            Log.i(TAG, "网络接收到首个可渲染的视频数据包(IDR)");
        } else if (event == 2103){
            Log.i(TAG, "网络断连, 已启动自动重连 ");
        } else if (event == 3001){
            Log.i(TAG, "RTMP-DNS解析失败");
        } else if (event == 3002){
            Log.i(TAG, "RTMP服务器连接失败");
        } else if (event == 3003){
            Log.i(TAG, "RTMP服务器握手失败");
        }
    }

    /**
     * Left empty, so the player's periodic network statistics are not recorded.
     */
    @Override
    public void onNetStatus(Bundle status) {

    }
}
