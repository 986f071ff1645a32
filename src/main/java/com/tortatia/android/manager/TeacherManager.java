/*
 * Wraps TeacherService for teacher matching, teacher detail, and paged lists of teachers, videos
 * and comments. Each method enqueues one Retrofit call and forwards the result to a SimpleCallback
 * through a QinTongBaseCallback. The paged methods show loading only for page 0, while the match
 * and detail requests always show it. getTeacherDetail is the one method that unwraps getInfo from
 * the ApiResponse before delivery.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.TeacherService;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.CommentModel;
import com.tortatia.android.model.TeacherModel;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Response;

public class TeacherManager extends QinTongBaseManager<TeacherModel, TeacherService> {

    public TeacherManager(Context context) {
        super(context);
    }

    @Override
    protected TeacherService getServiceClass() {
        // Retrofit generates the TeacherService implementation used through the inherited service
        // field.
        return retrofit.create(TeacherService.class);
    }


    /**
     * Flattens a PostOrderInfo into the service arguments: course id, teacher level id, lesson
     * times, type, method, and the province, city and district ids. Its course and teacher-level
     * models must be non-null; otherwise a NullPointerException is thrown here, after showLoading
     * has run and before any request is sent.
     */
    public void getMatchTeacherList(int page, PostOrderInfo postOrderInfo, final SimpleCallback<ApiResponse<TeacherModel>> callback) {
        showLoading();
        // Unlike the other methods, this callback is built with the inherited ctx instead of
        // activity.
        service.getMatchTeacherList(page, postOrderInfo.getCourseModel().getCourseId(),
                postOrderInfo.getTeacherLevelModel().getTeacherLvlId(),
                postOrderInfo.getLessonTimes(),
                postOrderInfo.getLessonType(),
                postOrderInfo.getLessonMethod(), postOrderInfo.getProvinceId(), postOrderInfo.getCityId(), postOrderInfo.getDistrictId()).enqueue(new QinTongBaseCallback<ApiResponse<TeacherModel>>(loadingFragment, ctx) {
            @Override
            public void onSuccess(Response<ApiResponse<TeacherModel>> response) {

                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * Delivers only the info object from the ApiResponse envelope. The callback may be null, and
     * the result is then dropped.
     */
    public void getTeacherDetail(int teacherId, final SimpleCallback<TeacherModel> callback) {
        showLoading();
        service.getTeacherDetail(teacherId).enqueue(new QinTongBaseCallback<ApiResponse<TeacherModel>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<TeacherModel>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().getInfo());
                }

            }
        });
    }


    /**
     * Fetches one page of a single teacher's videos via getTeacherVideoShow. A null callback is
     * tolerated.
     */
    public void getTeacherVideoList(int teacherId,int page,final SimpleCallback<ApiResponse<VideoModel>> callback){
        if (page==0){
            showLoading();
        }

        service.getTeacherVideoShow(teacherId,page).enqueue(new QinTongBaseCallback<ApiResponse<VideoModel>>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse<VideoModel>> response) {
                if (callback!=null){
                    callback.onSuccess(response.body());
                }
            }
        });
    }


    /**
     * Fetches one page of a single teacher's comments. It follows the same page-0 loading rule and
     * null-callback check as the video list.
     */
    public void getTeacherCommentList(int teacherId,int page,final SimpleCallback<ApiResponse<CommentModel>> callback){
        if (page==0){
            showLoading();
        }
        service.getTeacherComment(teacherId,page).enqueue(new QinTongBaseCallback<ApiResponse<CommentModel>>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse<CommentModel>> response) {
                if (callback!=null){
                    callback.onSuccess(response.body());
                }
            }
        });
    }


    /**
     * 获取老师列表
     * @param page
     * @param callback
     */
    public void getTeacherList(int page,final SimpleCallback<ApiResponse<TeacherModel>> callback){
        // Only page 0 shows loading. Unlike the per-teacher lists, there is no null check, so the
        // callback must be non-null here.
        if(page==0){
            showLoading();
        }
        service.getTeacherList(page).enqueue(new QinTongBaseCallback<ApiResponse<TeacherModel>>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse<TeacherModel>> response) {
                callback.onSuccess(response.body());
            }
        });
    }


    /**
     * Video list not tied to any one teacher. It takes only a page number and calls
     * getTeacherVideos.
     */
    public void getTeacherVideos(int page,final SimpleCallback<ApiResponse<VideoModel>> callback){
        if(page==0) {
            showLoading();
        }
        service.getTeacherVideos(page).enqueue(new QinTongBaseCallback<ApiResponse<VideoModel>>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse<VideoModel>> response) {
                callback.onSuccess(response.body());

            }
        });
    }
}
