/*
 * Holds the four share fields, URL, title, description and picture, as one Serializable value. The
 * model constructors copy these fields from a VideoModel, ActivityModel or NewsModel through the
 * main constructor, and the getters expose them read only.
 */
package com.tortatia.android.info;

import com.tortatia.android.model.ActivityModel;
import com.tortatia.android.model.NewsModel;
import com.tortatia.android.model.VideoModel;

import java.io.Serializable;

/**
 * 分享的内容：链接、标题、描述和图片
 */
public class ShareInfo implements Serializable {

    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String sharePic;

    /**
     * Any argument may be null; nothing is checked.
     */
    public ShareInfo(String shareUrl, String shareTitle, String shareDesc, String sharePic) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.sharePic = sharePic;
    }

    /**
     * A null model throws NullPointerException on the first getter call.
     */
    public ShareInfo(VideoModel model) {
        this(model.getShareUrl(), model.getShareTitle(), model.getShareDesc(), model.getSharePic());
    }

    public ShareInfo(ActivityModel model) {
        this(model.getShareUrl(), model.getShareTitle(), model.getShareDesc(), model.getSharePic());
    }

    public ShareInfo(NewsModel model) {
        this(model.getShareUrl(), model.getShareTitle(), model.getShareDesc(), model.getSharePic());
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
