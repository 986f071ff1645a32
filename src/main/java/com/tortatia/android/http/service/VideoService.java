package com.tortatia.android.http.service;

import com.tortatia.android.model.AudioModel;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 视频音频相关接口
 */
public interface VideoService {

    /**
     * VIP视频列表
     * @param pageId 页码
     * @return result
     */
    @GET("qt/user/video/list")
    Call<ApiResponse<VideoModel>> getVipVideoList(@Query("pageId") int pageId, @Query("sortType") int sortType, @Query("courseId") int courseId, @Query("keyword")String keyword);

    /**
     * VIP视频详情
     * @param id 视频ID
     * @return result
     */
    @GET("qt/user/video/detail")
    Call<ApiResponse<VideoModel>> getVipVideoDetail(@Query("id") int id);

    /**
     * 我购买的视频
     * @param pageId 页码
     * @return result
     */
    @GET("qt/user/video/vip/list")
    Call<ApiResponse<VideoModel>> getBuyVideoList(@Query("pageId") int pageId);

    /**
     * 我的录音
     * @param pageId 页码
     * @return result
     */
    @GET("qt/user/audio/list")
    Call<ApiResponse<AudioModel>> getAudioList(@Query("pageId") int pageId);

    /**
     * 删除录音
     * @param audioId 音频ID
     * @return result
     */
    @FormUrlEncoded
    @POST("qt/user/audio/del")
    Call<ApiResponse> delAudio(@Field("audioId") int audioId);

    /**
     * 获取视频上传签名
     * @return result
     */
    @GET("qt/video/upload/sign")
    Call<ApiResponse> getUploadSign();

    /**
     * 点赞/取消点赞
     * @return result
     */
    @FormUrlEncoded
    @POST("qt/user/video/like")
    Call<ApiResponse> likeVideo(@Field("id") int id);

    /**
     * 提交视频订单
     * @return result
     */
    @FormUrlEncoded
    @POST("qt/user/video/order/submit")
    Call<OrderModel> submitVideoOrder(@Field("id") int id);

    /**
     * 添加录音
     * @param audioName 音频名称
     * @param audioKey 回调key
     * @param audioUrl url地址
     * @param duration 时长
     * @return result
     */
    @FormUrlEncoded
    @POST("qt/user/audio/submit")
    Call<ApiResponse> submitAudio(@Field("audioName") String audioName, @Field("audioKey") String audioKey, @Field("audioUrl") String audioUrl, @Field("duration") int duration);
}
