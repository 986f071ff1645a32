/*
 * Declares Retrofit calls used around a live lesson. A GET initialises the live room for a
 * lessonId, and a multipart POST uploads lesson media, with each map key becoming a part name and
 * its RequestBody the part content.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.LivePlayRoomModel;
import com.tortatia.android.model.base.ApiResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface LiveplayService {


    /**
     * 直播班
     */
    @GET("qt/user/liveplay/init")
    Call<ApiResponse<LivePlayRoomModel>> initLiveplayRoom(@Query("lessonId") int lessonId);


    /**
     * 上课：涂鸦或音频
     */
    @Multipart
    @POST("qt/lesson/graffiti/upload")
    Call<ApiResponse> uploadLessonMusicPic(@PartMap Map<String, RequestBody> params);
}
