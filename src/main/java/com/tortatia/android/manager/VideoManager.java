/*
 * Wraps the video, order and audio requests of VideoService. Each method enqueues one Retrofit
 * call and, on success, passes the result to the caller's SimpleCallback. Lists, orders and audio
 * changes pass the whole body, a video detail passes the body's getInfo, and a like or an upload
 * sign passes the body's message text. Only getVideoDetail, likeVideo and submitVideoOrder call
 * showLoading first, and no call is added to callList.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.VideoService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.AudioModel;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Request methods call the inherited service field, typed as VideoService.
 */
public class VideoManager extends QinTongBaseManager<VideoModel, VideoService>{

    @Override
    protected VideoService getServiceClass() {
        return retrofit.create(VideoService.class);
    }

    /**
     * The Context goes to the base manager; the callbacks below pass the ctx field together with
     * loadingFragment.
     */
    public VideoManager(Context ctx) {super(ctx);}


    /**
     * 获取视频列表
     */
    public void getVideoList(int page, int sortType, int courseId, String keyword
            , final SimpleCallback<ApiResponse<VideoModel>> callback) {
        Call<ApiResponse<VideoModel>> call;
        // Page, sort type, course id and keyword are sent as given, with no checks here.
        call = service.getVipVideoList(page, sortType, courseId, keyword);
        // loadingFragment is passed, although showLoading is not called in this method.
        call.enqueue(new QinTongBaseCallback<ApiResponse<VideoModel>>(loadingFragment, ctx) {
            @Override
            public void onSuccess(Response<ApiResponse<VideoModel>> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    public void getVideoDetail(int videoId, final SimpleCallback<VideoModel> callback) {
        showLoading();
        service.getVipVideoDetail(videoId)
                .enqueue(new QinTongBaseCallback<ApiResponse<VideoModel>>(loadingFragment, ctx) {
                    @Override
                    public void onSuccess(Response<ApiResponse<VideoModel>> response) {
                        // Passes only the body's getInfo, so a successful response must have a
                        // non-null body.
                        callback.onSuccess(response.body().getInfo());
                    }
                });
    }

    /**
     * 喜欢视频
     */
    public void likeVideo(int videoId, final SimpleCallback<String> callback) {
        showLoading();
        service.likeVideo(videoId)
                .enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, ctx) {
                    @Override
                    public void onSuccess(Response<ApiResponse> response) {
                        // The caller receives the body's message text rather than the response
                        // object.
                        callback.onSuccess(response.body().getMsg());
                    }
                });
    }

    /**
     * 提交订单
     */
    public void submitVideoOrder(int videoId, final SimpleCallback<OrderModel> callback) {
        showLoading();
        service.submitVideoOrder(videoId)
                .enqueue(new QinTongBaseCallback<OrderModel>(loadingFragment, ctx) {
                    @Override
                    public void onSuccess(Response<OrderModel> response) {
                        callback.onSuccess(response.body());
                    }
                });
    }


    /**
     * 获取上传密钥
     * */
    public void getUploadSign(final SimpleCallback<String> callback) {
        service.getUploadSign()
                .enqueue(new QinTongBaseCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Response<ApiResponse> response) {
                        callback.onSuccess(response.body().getMsg());
                    }
                });
    }


    /**
     * 客户普通音频列表
     * */
    public void getAudioList(int topPage,
                             final SimpleCallback<ApiResponse<AudioModel>> callback) {
        // Only the page number is sent.
        service.getAudioList(topPage)
                .enqueue(new QinTongBaseCallback<ApiResponse<AudioModel>>(loadingFragment, ctx) {
                    @Override
                    public void onSuccess(Response<ApiResponse<AudioModel>> response) {
                        callback.onSuccess(response.body());
                    }
                });
    }

    /**
     * 提交普通音频
     * */
    public void submitAudio(String audioName, String audioKey, String audioUrl, int duration,
                            final SimpleCallback<ApiResponse> callback) {
        // Name, key, URL and duration are forwarded unchanged; no unit conversion happens here.
        service.submitAudio(audioName, audioKey, audioUrl, duration)
                .enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, ctx) {
                    @Override
                    public void onSuccess(Response<ApiResponse> response) {
                        callback.onSuccess(response.body());
                    }
                });
    }

    /**
     * 删除普通音频
     * */
    public void deleteAudio(int audioId,
                             final SimpleCallback<ApiResponse> callback) {
        // The audio id goes to the service's delAudio request.
        service.delAudio(audioId)
                .enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, ctx) {
                    @Override
                    public void onSuccess(Response<ApiResponse> response) {
                        callback.onSuccess(response.body());
                    }
                });
    }

    /**
     * 已购列表
     * */
    public void getBuyVideoList(int page,
                            final SimpleCallback<ApiResponse<VideoModel>> callback) {
        // Only a page number is sent. Unlike getVideoList, there is no sort, course or keyword
        // filter.
        service.getBuyVideoList(page).enqueue(new QinTongBaseCallback<ApiResponse<VideoModel>>(loadingFragment, ctx) {
            @Override
            public void onSuccess(Response<ApiResponse<VideoModel>> response) {
                callback.onSuccess(response.body());
            }
        });
    }
}
