/*
 * Declares Retrofit GETs for the course sign-up flow: the course list, the initial sign-up data
 * for an experience type and course, and a price quote. getCoursePrice sends every id as an int
 * query value, so each is always present in the URL. courseLvlIds is a single comma-separated
 * string, for example "3,5" for two levels, and is dropped when null.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.constants.ExpType;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.model.CoursePriceModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CourseService {

    /**
     * 课程列表
     */
    @GET("qt/user/course/list")
    Call<ApiResponse<CourseModel>> getCourseList();

    /**
     * 报课信息初始化
     *
     * @param expType  体验类型
     * @param courseId 课程ID
     */
    @GET("qt/user/course/init")
    Call<CourseInitModel> initCourseData(@ExpType.Type @Query("expType") int expType, @Query("courseId") int courseId);

    /**
     * 课程报价查询
     *
     * @param courseId      课程ID
     * @param teacherLvlId  老师等级ID
     * @param campusId      校区ID
     * @param campusShopId  门店ID
     * @param courseLvlIds  课程等级ID（多个逗号分隔）
     */
    @GET("qt/user/course/pricematch")
    Call<CoursePriceModel> getCoursePrice(@Query("courseId") int courseId, @Query("teacherLvlId") int teacherLvlId,
                                          @Query("campusId") int campusId, @Query("campusShopId") int campusShopId,
                                          @Query("courseLvlIds") String courseLvlIds);

}
