/*
 * Holds one sheet-music picture of a package: an id and its url.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 课程包的一张琴谱图片
 */
public class PackagePicModel extends ApiResponse {

    private int id;
    private String picUrl;

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
