/*
 * Loads the course list, the starting data for a course plan, and the prices matching a set of
 * choices, each through CourseService with the loading indicator shown first. Each response is
 * unwrapped for the caller: the list call yields the model array, initCourseData the whole
 * CourseInitModel, and getPriceMatch the price array as a List. A null callback is skipped in all
 * three.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.commom.LessonType;
import com.tortatia.android.http.service.CourseService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.model.CoursePriceModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.StringUtils;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * CourseManager
 */
public class CourseManager extends QinTongBaseManager<CourseModel, CourseService> {
    public CourseManager(Context context) {
        super(context);
    }

    @Override
    protected CourseService getServiceClass() {

        return retrofit.create(CourseService.class);
    }

    /**
     * 加载课程列表
     */
    public void getCourseList(SimpleCallback<CourseModel[]> callback) {
        showLoading();
        Call<ApiResponse<CourseModel>> call = service.getCourseList();
        call.enqueue(new QinTongBaseCallback<ApiResponse<CourseModel>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<CourseModel>> response) {
                if (null != callback) {
                    // The caller receives the CourseModel array from the ApiResponse wrapper, not
                    // the wrapper itself.
                    callback.onSuccess(response.body().getList());
                }
            }
        });
    }

    /**
     * 初始化课程方案接口数据
     */
    public void initCourseData(int courseId, @LessonType.TYPE int lessonType, SimpleCallback<CourseInitModel> callback) {
        showLoading();
        // The service takes lessonType first and courseId second, the reverse of this method's
        // parameter order.
        Call<CourseInitModel> call = service.initCourseData(lessonType, courseId);
        call.enqueue(new QinTongBaseCallback<CourseInitModel>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<CourseInitModel> response) {
                if (null != callback) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }


    /**
     * Asks for the prices matching a course, teacher level, campus, campus shop and a set of
     * course levels. For course levels [3, 5] the request carries "3,5", and for a null or empty
     * list it carries the empty string.
     */
    public void getPriceMatch(int courseId,
                              int teacherLvlId,
                              int campusId,
                              int campusShopId,
                              List<Integer> courseLvlIds,
                              SimpleCallback<List<CoursePriceModel.CoursePrice>> callback) {

        showLoading();

        // When no course levels are chosen, an empty string is sent.
        String courseLvlIdsText = "";

        if (null != courseLvlIds && courseLvlIds.size() > 0) {

            // Chosen course level ids are sent as one string separated by commas.
            courseLvlIdsText = StringUtils.join(",", courseLvlIds);

        }


        Call<CoursePriceModel> responseCall = service.getCoursePrice(courseId, teacherLvlId, campusId, campusShopId, courseLvlIdsText);

        responseCall.enqueue(new QinTongBaseCallback<CoursePriceModel>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<CoursePriceModel> response) {

                if (null != callback) {
                    // Arrays.asList wraps the price array in a fixed-size list backed by that
                    // array, so callers cannot add or remove entries.
                    callback.onSuccess(Arrays.asList(response.body().getPriceList()));
                }
            }
        });
    }
}
