package com.tortatia.android.dialog.SelectTime;

import java.sql.Time;

/**
 * Both dialogs pass type -1 and return existNo from the "position" argument.
 */
public interface SelectTimeCallback {

    /**
     * 选择预约时间对话框的回调
     * @param dayNo 天的编号
     * @param time 选择的时间
     */
    void select(int type, int dayNo, Time time, int existNo);
}
