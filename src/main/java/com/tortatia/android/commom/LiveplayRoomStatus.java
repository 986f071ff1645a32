/*
 * Int constants 0 to 2 for a live room's state, from no room through ready to playing, tied
 * together by the STATUS IntDef.
 */
package com.tortatia.android.commom;

import android.support.annotation.IntDef;

/**
 * LiveplayRoom房间的状态
 */
public class LiveplayRoomStatus {
    public static final int NON_PLAY = 0; // 没有直播间
    public static final int READY_PLAY = 1; // 到时间了，准备开始直播
    public static final int PLAYING = 2; // 正在直播

    @IntDef({NON_PLAY, READY_PLAY, PLAYING})
    public @interface STATUS {
    }

}
