/*
 * Declares Retrofit GETs for teachers: the recommended list, matching against a student's
 * requirements, a teacher's home page with its comments and shown videos, and a paged video list.
 * getMatchTeacherList sends nine filters as query values, and some Java names differ from the wire
 * keys: lvlId goes out as teacherLvlId, timeIds as lessonTimes and lessonWay as lessonMethod.
 * timeIds is one comma-separated string, for example "2,4,7", and is the only filter Retrofit can
 * omit, which it does when the value is null.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.CommentModel;
import com.tortatia.android.model.TeacherModel;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getTeacherVideos takes only a pageId and no teacherId, while getTeacherComment and
 * getTeacherVideoShow page by both teacherId and pageId.
 */
public interface TeacherService {


    /**
     * 女神查询（查询出推荐老师列表）
     */
    @GET("qt/user/teacher/list")
    Call<ApiResponse<TeacherModel>> getTeacherList(@Query("pageId") int pageId);

    /**
     * 老师匹配
     *
     * @param courseId    课程ID
     * @param lvlId       老师等级ID
     * @param timeIds     上课时间段ID（多个逗号分隔）
     * @param lessonType  上课类型
     * @param lessonWay   上课方式
     * @param provinceId  省编码
     * @param cityId      市编码
     * @param districtId  县（区）编码
     */
    @GET("qt/user/match/teacher")
    Call<ApiResponse<TeacherModel>> getMatchTeacherList(@Query("pageId") int pageId, @Query("courseId") int courseId,
                                                        @Query("teacherLvlId") int lvlId, @Query("lessonTimes") String timeIds,
                                                        @Query("lessonType") int lessonType, @Query("lessonMethod") int lessonWay,
                                                        @Query("provinceId") int provinceId, @Query("cityId") int cityId, @Query("districtId") int districtId);


    /**
     * 老师主页查询
     */
    @GET("qt/user/teacher/detail")
    Call<ApiResponse<TeacherModel>> getTeacherDetail(@Query("teacherId") int teacherId);

    /**
     * 视频查询（老师主页视频介绍 ）
     */
    @GET("qt/user/video/list")
    Call<ApiResponse<VideoModel>> getTeacherVideos(@Query("pageId") int pageId);


    /**
     * 老师主页查询 中评论
     */
    @GET("qt/user/teacher/detail/comment")
    Call<ApiResponse<CommentModel>> getTeacherComment(@Query("teacherId") int teacherId,
                                                      @Query("pageId") int pageId);

    /**
     * 老师主页查询 中展示
     */
    @GET("qt/user/teacher/detail/show")
    Call<ApiResponse<VideoModel>> getTeacherVideoShow(@Query("teacherId") int teacherId,
                                                      @Query("pageId") int pageId);
}
