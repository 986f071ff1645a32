/*
 * Declares one Retrofit GET that returns the paged news list for a pageId, wrapped in ApiResponse.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.NewsModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsService {


    /**
     * 参加的活动列表
     */
    @GET("qt/user/news/list")
    Call<ApiResponse<NewsModel>> getNewsList(@Query("pageId") int pageId);
}
