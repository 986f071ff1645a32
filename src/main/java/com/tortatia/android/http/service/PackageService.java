/*
 * Declares Retrofit calls for course packages and their lessons: paged package and lesson lists,
 * lesson detail, leave, time-change requests, comments, requirements, completion, lesson media and
 * append initialisation. Most writes are form-encoded POSTs in which the @Field names, not the
 * Java parameter names, set the wire keys; for example, commentStarId goes out as starLvl and
 * position as pos_address. Time changes go through editTime, cancelEditTime and acceptEditTime,
 * each keyed by lessonId. uploadLessonPics posts a multipart map and parses a PicModel.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.AppendInitModel;
import com.tortatia.android.model.LessonDetailModel;
import com.tortatia.android.model.PackageLessonModel;
import com.tortatia.android.model.PackageModel;
import com.tortatia.android.model.PackagePicModel;
import com.tortatia.android.model.PicModel;
import com.tortatia.android.model.base.ApiResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The completed and processing list calls come in matching pairs: pageId selects the page, and the
 * lesson lists add a packageId. require and lessonRequire both send a requires string, the first
 * for a packageId and the second for a single lessonId.
 */
public interface PackageService {


    /**
     * 套餐（普通）已完结列表查询
     */
    @GET("qt/user/package/completed/list")
    Call<ApiResponse<PackageModel>> getCompletedList(@Query("pageId") int pageId);

    /**
     * 课次列表查询
     * 课次完结列表查询
     */
    @GET("qt/user/package/lesson/completed/list")
    Call<ApiResponse<PackageLessonModel>> getCompletedLessonList(@Query("pageId") int pageId,
                                                                 @Query("packageId") int packageId);

    /**
     * 套餐（普通）进行中列表查询
     */
    @GET("qt/user/package/processing/list")
    Call<ApiResponse<PackageModel>> getProcessingList(@Query("pageId") int pageId);

    /**
     * 课次要求录入（一次适用多次）
     */
    @FormUrlEncoded
    @POST("qt/user/package/requires")
    Call<ApiResponse> require(@Field("packageId") int packageId, @Field("requires") String requires);

    /**
     * 课次列表查询
     * 课次进行中列表查询
     */
    @GET("qt/user/package/lesson/processing/list")
    Call<ApiResponse<PackageLessonModel>> getProcessingLessonList(@Query("pageId") int pageId,
                                                                  @Query("packageId") int packageId);

    /**
     * 课次信息查询
     */
    @GET("qt/user/package/lesson/detail")
    Call<LessonDetailModel> getLessonDetail(@Query("lessonId") int lessonId);

    /**
     * 请假处理
     */
    @FormUrlEncoded
    @POST("qt/user/package/lesson/leave")
    Call<ApiResponse> applyLeave(@Field("lessonId") int lessonId);

    /**
     * 申请编辑课次取消
     */
    @FormUrlEncoded
    @POST("qt/user/package/lesson/cancelupdate")
    Call<ApiResponse> cancelEditTime(@Field("lessonId") int lessonId);

    /**
     * 申请编辑课次同意（仅限学生）
     */
    @FormUrlEncoded
    @POST("qt/user/package/lesson/acceptupdate")
    Call<ApiResponse> acceptEditTime(@Field("lessonId") int lessonId);

    /**
     * 课次评价
     *
     * @param commentStarId 评价星级
     */
    @FormUrlEncoded
    @POST("qt/user/package/lesson/comment")
    Call<ApiResponse> commentLesson(@Field("lessonId") int lessonId, @Field("starLvl") int commentStarId,
                                    @Field("content") String commentContent);

    /**
     * 课次要求录入（逐个录入）
     * 老师备注、教材
     * 为备注课后材料
     */
    @FormUrlEncoded
    @POST("qt/user/package/lesson/requires")
    Call<ApiResponse> lessonRequire(@Field("lessonId") int lessonId, @Field("requires") String requires);

    /**
     * 载入完结（命名：完结录入）
     * 完成上课扫描到的位置信息
     */
    @FormUrlEncoded
    @POST("qt/user/package/lesson/complete")
    Call<ApiResponse> completeLesson(@Field("lessonId") int lessonId, @Field("pos_address") String position);

    /**
     * 申请编辑课次时间
     */
    @FormUrlEncoded
    @POST("qt/user/package/lesson/update")
    Call<ApiResponse> editTime(@Field("lessonId") int lessonId, @Field("newLessonTime") String value);

    /**
     * 课次音频上传
     */
    @Multipart
    @POST("qt/lesson/pic/upload")
    Call<ApiResponse<PicModel>> uploadLessonPics(@PartMap Map<String, RequestBody> params);

    /**
     * Lists a package's lesson media with a form-encoded POST rather than a GET, sending packageId
     * and name as body fields; a null name is left out of the form.
     */
    @FormUrlEncoded
    @POST("qt/lesson/pic/list")
    Call<ApiResponse<PackagePicModel>> getMusicPicList(@Field("packageId") int packageId,
                                                       @Field("name") String name);

    /**
     * Updates one media item identified by musicPicId, posting the given name as a form field
     * alongside the id; the reply carries no typed data.
     */
    @FormUrlEncoded
    @POST("qt/lesson/pic/update")
    Call<ApiResponse> updateMusicPic(@Field("musicPicId") int musicPicId,
                                     @Field("name") String name);


    /**
     * 课次音频移除单个
     */
    @FormUrlEncoded
    @POST("qt/lesson/pic/del")
    Call<ApiResponse> delMusicPic(@Field("musicPicId") int musicPicId);


    /**
     * 套餐追加课次初始化
     */
    @GET("qt/user/package/append/init")
    Call<AppendInitModel> appendInit(@Query("packageId") int packageId);
}
