/*
 * Holds the login result: access token, user profile and a summary that can be attached later
 * through setSummaryModel. toString turns the whole object into JSON with Gson.
 */
package com.tortatia.android.model;

import com.google.gson.Gson;
import com.tortatia.android.model.base.ApiResponse;

/**
 * 登录返回的用户和 token，summaryModel 是本地保存的汇总信息
 */
public class LoginUserModel extends ApiResponse {

    private String access_token;
    private UserModel user;
    private UserSummaryModel summaryModel;

    public String getAccess_token() {
        return access_token;
    }

    public UserModel getUser() {
        return user;
    }

    public UserSummaryModel getSummaryModel() {
        return summaryModel;
    }

    public void setSummaryModel(UserSummaryModel summaryModel) {
        this.summaryModel = summaryModel;
    }

    /**
     * JSON 形式，UserManager 保存后再用 Gson 读回
     */
    @Override
    public String toString() {
        // Builds a new Gson on each call. Every field, summaryModel included, goes into the JSON,
        // and Gson's default leaves null fields out.
        return new Gson().toJson(this);
    }
}
