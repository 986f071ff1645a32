/*
 * Holds the user found by a scan, read only: head picture url, nickname and mobile number.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 扫码得到的用户
 */
public class ScanInfoModel extends ApiResponse {

    private String headPicUrl;
    private String nickName;
    private String mobile;

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }
}
