/*
 * Describes one teaching video as it arrives in the response envelope: listing data, price and
 * like state, the playback address and how it is opened, practice segments as VideoSectionModel
 * items, recommended videos as nested VideoModel objects, and share details. Unset arrays are
 * null, not empty, so callers must check them before iterating.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 教学视频，带价格、点赞和练习的分段
 */
public class VideoModel extends ApiResponse {

    private int videoId;
    private String name;
    private String picUrl;
    private String introduction;
    private double price;
    private int likeCount;
    private boolean hasLiked;
    private boolean hasBought;
    private boolean free;
    private String videoUrl;
    /**
     * 1 为网页视频，在浏览器中打开
     */
    private int fromSrc;
    /**
     * 练习用的分段
     */
    private VideoSectionModel[] videoCutContent;
    /**
     * 猜你喜欢
     */
    private VideoModel[] recommendVideos;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String sharePic;

    public int getVideoId() {
        return videoId;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public double getPrice() {
        return price;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Only likeCount and hasLiked have setters, so a like or unlike can be shown by updating this
     * object in place; every other field is read-only through this class.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public boolean isHasBought() {
        return hasBought;
    }

    public boolean isFree() {
        return free;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getFromSrc() {
        return fromSrc;
    }

    public VideoSectionModel[] getVideoCutContent() {
        return videoCutContent;
    }

    /**
     * Each recommended video is a full VideoModel, so its own recommendVideos and videoCutContent
     * may also be set or null.
     */
    public VideoModel[] getRecommendVideos() {
        return recommendVideos;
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
