/*
 * Holds one recorded critique, all read only: id, name, file url, length as a number and as ready
 * text, creation Date, cover picture and the four share fields.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

import java.util.Date;

/**
 * 录音点评
 */
public class AudioModel extends ApiResponse {

    private int id;
    private String audioName;
    private String audioUrl;
    /**
     * duration and durationTxt are separate fields; nothing here derives one from the other.
     */
    private int duration;
    private String durationTxt;
    /**
     * A java.util.Date, while most other models here keep times as String.
     */
    private Date createTime;
    private String picUrl;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String sharePic;

    public int getId() {
        return id;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationTxt() {
        return durationTxt;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this model.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getSharePic() {
        return sharePic;
    }
}
