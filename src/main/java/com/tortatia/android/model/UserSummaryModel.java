/*
 * Carries a user's counts of beans, coupons, messages and orders plus the share text, link, title,
 * description and picture, on top of the envelope fields inherited from ApiResponse. It has only
 * getters, so its values come from whatever fills the private fields; unset counts read 0 and
 * unset strings read null.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 用户的汇总信息：琴币、优惠券、消息、订单数和分享内容
 */
public class UserSummaryModel extends ApiResponse {

    private int totalBeans;
    private int totalCoupons;
    private int totalMsgs;
    private int totalOrders;
    private String shareContent;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String sharePic;

    public int getTotalBeans() {
        return totalBeans;
    }

    public int getTotalCoupons() {
        return totalCoupons;
    }

    public int getTotalMsgs() {
        return totalMsgs;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public String getShareContent() {
        return shareContent;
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
