/*
 * Holds a single picture url; SplashImageListModel lists these.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 一张图片
 */
public class PicModel extends ApiResponse {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
