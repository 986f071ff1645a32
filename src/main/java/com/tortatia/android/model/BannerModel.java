/*
 * Holds one banner picture url with its pixel width and height, read only.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 首页广告条的一张图片，宽高用来算显示比例
 */
public class BannerModel extends ApiResponse {

    private String picUrl;
    /**
     * Example: a picture 750 wide and 300 high gives a ratio of 750 / 300 = 2.5.
     */
    private int picWidth;
    private int picHeight;

    public String getPicUrl() {
        return picUrl;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }
}
