/*
 * Holds a practice segment of a video: a preview picture address and start and end times in whole
 * seconds, read-only through getters.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 视频中用于练习的一段，开始和结束时间单位为秒
 */
public class VideoSectionModel extends ApiResponse {

    private String picUrl;
    private int startTime;
    private int endTime;

    public String getPicUrl() {
        return picUrl;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }
}
