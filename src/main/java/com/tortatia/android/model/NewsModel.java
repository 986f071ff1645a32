/*
 * Holds one news item, all read only: title, short text, picture, creation time as text, the page
 * url and the four share fields that ShareInfo(NewsModel) copies.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 资讯
 */
public class NewsModel extends ApiResponse {

    private String title;
    private String shortContent;
    private String picUrl;
    /**
     * Plain text, unlike the Date used in AudioModel.
     */
    private String createTime;
    /**
     * Kept apart from shareUrl, and the two may differ.
     */
    private String url;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String sharePic;

    public String getTitle() {
        return title;
    }

    public String getShortContent() {
        return shortContent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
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
