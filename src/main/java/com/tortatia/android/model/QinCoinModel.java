/*
 * Holds one coin change: amount, direction code, remark and time text.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 琴币的一次变动
 */
public class QinCoinModel extends ApiResponse {

    /**
     * The direction comes from opera: beans of 5 with opera 1 adds 5, and with opera 2 takes away
     * 5.
     */
    private int beans;
    /**
     * 1 为增加，其他为减少
     */
    private int opera;
    private String remark;
    private String createTime;

    public int getBeans() {
        return beans;
    }

    public int getOpera() {
        return opera;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
