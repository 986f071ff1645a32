/*
 * Declares Retrofit calls for personal messages: a paged list GET and two form-encoded POSTs that
 * each take a message id. cleanMsg names its parameter userMsgId but sends it as the msgId field,
 * the same field name delMessage uses on its own endpoint.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.MessageModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageService {


    /**
     * 个人信息总数清零
     */
    @FormUrlEncoded
    @POST("qt/user/msg/clean")
    Call<ApiResponse> cleanMsg(@Field("msgId") int userMsgId);

    /**
     * 个人信息列表
     */
    @GET("qt/user/msg/list")
    Call<ApiResponse<MessageModel>> getMessageList(@Query("pageId") int pageId);


    /**
     * 删除个人消息
     */
    @FormUrlEncoded
    @POST("qt/user/info/msg/del")
    Call<ApiResponse> delMessage(@Field("msgId") int msgId);
}
