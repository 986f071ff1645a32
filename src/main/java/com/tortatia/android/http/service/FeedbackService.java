/*
 * Declares one Retrofit call that posts feedback text as the form-encoded content field; a null
 * content is left out of the body.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackService {


    /**
     * 意见反馈提交
     */
    @FormUrlEncoded
    @POST("qt/user/report/submit")
    Call<ApiResponse> submitFeedback(@Field("content") String content);
}
