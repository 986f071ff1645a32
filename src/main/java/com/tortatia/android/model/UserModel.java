/*
 * Holds the logged-in user's profile: id, messaging signature, nickname, mobile, head picture,
 * share code with its picture, push setting and trial lesson counts. Setters exist for the
 * nickname, head picture, push status and the two trial counts, so these can be updated locally,
 * while the other fields keep the values the object was built with.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 登录用户的资料
 */
public class UserModel extends ApiResponse {

    private int userId;
    /**
     * 腾讯云通信的签名
     */
    private String userSig;
    private String nickName;
    private String mobile;
    private String headPicUrl;
    private String shareCode;
    private String shareCodePicUrl;
    /**
     * 100 为开启推送
     */
    private int pushStatus;
    /**
     * tryLessonCount and tryLessonLimitCount are separate ints. For example, 1 used of a limit of
     * 2 leaves 1, but nothing here computes or bounds that.
     */
    private int tryLessonCount;
    private int tryLessonLimitCount;

    public int getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getShareCodePicUrl() {
        return shareCodePicUrl;
    }

    public int getPushStatus() {
        return pushStatus;
    }

    /**
     * Replaces the push setting locally; 100 is the on value.
     */
    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }

    public int getTryLessonCount() {
        return tryLessonCount;
    }

    public void setTryLessonCount(int tryLessonCount) {
        this.tryLessonCount = tryLessonCount;
    }

    public int getTryLessonLimitCount() {
        return tryLessonLimitCount;
    }

    public void setTryLessonLimitCount(int tryLessonLimitCount) {
        this.tryLessonLimitCount = tryLessonLimitCount;
    }
}
