/*
 * Declares one Retrofit GET that fetches a page of activities for the given int pageId, wrapped in
 * ApiResponse.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.ActivityModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ActivityService {


    /**
     * 活动列表查询
     */
    @GET("qt/user/activity/list")
    Call<ApiResponse<ActivityModel>> getActivityList(@Query("pageId") int pageId);
}
