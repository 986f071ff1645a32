/*
 * Wraps the package and lesson endpoints of PackageService so screens can fetch lists and lesson
 * details and change lessons without touching Retrofit directly. Most methods call showLoading
 * first, while require, applyLeave and lessonRequire skip it. Each method then enqueues one
 * asynchronous Retrofit call and passes the response body to the caller's SimpleCallback from a
 * QinTongBaseCallback subclass, which also receives the inherited loadingFragment and activity.
 * The list methods take a page number and show loading only for page 0. Completing a lesson sends
 * the shared static ServerUrls.pos_address, and picture uploads are built into post parts through
 * ParameterUtils.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.http.service.PackageService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.AppendInitModel;
import com.tortatia.android.model.LessonDetailModel;
import com.tortatia.android.model.PackageLessonModel;
import com.tortatia.android.model.PackageModel;
import com.tortatia.android.model.PackagePicModel;
import com.tortatia.android.model.PicModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.ParameterUtils;
import com.zero.commonLibrary.widget.imagepicker.bean.ImageItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 *
 *         Package Management
 */
public class PackageManager extends QinTongBaseManager<PackageModel, PackageService> {

    /**
     * Passes the context to QinTongBaseManager. The retrofit, service, loadingFragment and
     * activity members used below are not declared here, so they are inherited from that base.
     */
    public PackageManager(Context context) {
        super(context);
    }

    @Override
    protected PackageService getServiceClass() {
        // Retrofit generates an implementation of the PackageService interface. Every request
        // below is issued through the inherited service field.
        return retrofit.create(PackageService.class);
    }


    /**
     * Fetches one page of in-progress packages and hands the ApiResponse body to the callback as
     * it arrives, without changing it.
     */
    public void getProcessPackageList(int page, final SimpleCallback<ApiResponse<PackageModel>> callback) {
        // Only the first page shows the loading indicator, so later page loads (page 1, 2, ...)
        // happen without it.
        if (page == 0) {
            showLoading();
        }
        service.getProcessingList(page).enqueue(new QinTongBaseCallback<ApiResponse<PackageModel>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<PackageModel>> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * Same flow as getProcessPackageList, but against the completed-package list endpoint.
     */
    public void getCompletedPackageList(int page, final SimpleCallback<ApiResponse<PackageModel>> callback) {

        if (page == 0) {
            showLoading();
        }
        service.getCompletedList(page).enqueue(new QinTongBaseCallback<ApiResponse<PackageModel>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<PackageModel>> response) {
                callback.onSuccess(response.body());
            }
        });

    }


    /**
     * Lists one page of in-progress lessons within the single package chosen by packageId.
     */
    public void getProcessLessonList(int page, int packageId, final SimpleCallback<ApiResponse<PackageLessonModel>> callback) {
        if (page == 0) {
            showLoading();
        }
        service.getProcessingLessonList(page, packageId).enqueue(new QinTongBaseCallback<ApiResponse<PackageLessonModel>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<PackageLessonModel>> response) {
                callback.onSuccess(response.body());
            }
        });
    }


    /**
     * Completed-lesson counterpart of getProcessLessonList. Again, page 0 is the only page that
     * shows loading.
     */
    public void getCompletedLessonList(int page, int packageId, final SimpleCallback<ApiResponse<PackageLessonModel>> callback) {
        if (page == 0) {
            showLoading();
        }

        service.getCompletedLessonList(page, packageId).enqueue(new QinTongBaseCallback<ApiResponse<PackageLessonModel>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<PackageLessonModel>> response) {
                callback.onSuccess(response.body());
            }
        });
    }



    /**
     * Loads the detail of one lesson. Unlike the list methods, the body is a bare
     * LessonDetailModel rather than one wrapped in ApiResponse, and loading is shown on every
     * call.
     */
    public void getLessonDetail(int id,final SimpleCallback<LessonDetailModel> callback) {
        showLoading();
        service.getLessonDetail(id).enqueue(new QinTongBaseCallback<LessonDetailModel>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<LessonDetailModel> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * Submits a score and a text comment for a lesson. Both are forwarded exactly as given, with
     * no range or emptiness check here.
     */
    public void commentLesson(int lessonId, int score, String content, final SimpleCallback<ApiResponse> callback) {
        showLoading();

        service.commentLesson(lessonId, score, content).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * 修改时间
     *
     * @param lessonId
     * @param date
     */
    public void editTime(int lessonId, Date date, final SimpleCallback<ApiResponse> callback) {
        showLoading();
        // The pattern keeps minutes and drops seconds, uses a 24-hour clock, and follows the
        // device's default time zone. A time of 2:05:40 pm is sent with the time part "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(date);
        // A null date throws inside format before any request is made, after showLoading has
        // already run.
        service.editTime(lessonId, time).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * Withdraws a pending time change for the lesson. It pairs with editTime and acceptTime, and
     * all three identify the lesson by lessonId alone.
     */
    public void cancelEditTime(int lessonId, final SimpleCallback<ApiResponse> callback) {
        showLoading();
        service.cancelEditTime(lessonId).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * Accepts a proposed time change through the acceptEditTime endpoint.
     */
    public void acceptTime(int lessonId, final SimpleCallback<ApiResponse> callback) {
        showLoading();
        service.acceptEditTime(lessonId).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }


    /**
     * Marks the lesson complete and also sends the static ServerUrls.pos_address. The server
     * receives whatever value that shared field holds at the moment of the call.
     */
    public void completeLesson(int lessonId,final SimpleCallback<ApiResponse> callback) {
        showLoading();
        service.completeLesson(lessonId, ServerUrls.pos_address).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                // Unlike most methods in this class, a null callback is allowed here, and the
                // result is then simply dropped.
                if (callback!=null){
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Requests the initial data for appending to a package. The body is a bare AppendInitModel
     * rather than an ApiResponse.
     */
    public void appendInit(int packageId, final SimpleCallback<AppendInitModel> callback) {
        showLoading();
        service.appendInit(packageId).enqueue(new QinTongBaseCallback<AppendInitModel>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<AppendInitModel> response) {
                callback.onSuccess(response.body());
            }
        });
    }


    /**
     * The images list must be non-null for the loop below. An empty list sends only the packageId
     * part.
     */
    public void uploadLessonPics(List<ImageItem> images, int packageId, final SimpleCallback<ApiResponse<PicModel>> callback) {
        showLoading();
        ParameterUtils parameterUtils = new ParameterUtils();
        // putPostPart is called once per image under the same "images" key, so three picked images
        // produce three calls with that key.
        for (ImageItem imageItem : images){
            // Only the local path of each ImageItem is used to build the File.
            File file = new File(imageItem.path);
            parameterUtils.putPostPart("images",file);
        }
        // packageId is sent as text, so 42 becomes "42".
        parameterUtils.putPostPart("packageId",String.valueOf(packageId));
        service.uploadLessonPics(parameterUtils.genPostPart()).enqueue(new QinTongBaseCallback<ApiResponse<PicModel>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<PicModel>> response) {
                callback.onSuccess(response.body());
            }
        });
    }



    /**
     * Deletes one package picture by its id.
     */
    public void delMusicPic(int pictureId,final SimpleCallback<ApiResponse> callback){
        showLoading();
        service.delMusicPic(pictureId).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * Renames a picture. The name is forwarded as given, with no trimming or checks.
     */
    public void updateMusicPic(int musicPicId,String name,final SimpleCallback<ApiResponse> callback){
        showLoading();
        service.updateMusicPic(musicPicId,name).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }


    /**
     * name is passed through unchanged; the server returns the package's pictures with that name.
     */
    public void getMusicPicList(int packageId,String name,final SimpleCallback<ApiResponse<PackagePicModel>> callback){
        showLoading();
        service.getMusicPicList(packageId,name).enqueue(new QinTongBaseCallback<ApiResponse<PackagePicModel>>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse<PackagePicModel>> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * Sends a requirement text for a whole package. No loading indicator is shown for this call,
     * nor for applyLeave and lessonRequire below.
     */
    public void require(int packageId,String content,final SimpleCallback<ApiResponse> callback){
        service.require(packageId,content).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }


    /**
     * Requests leave for a single lesson, identified by lessonId alone.
     */
    public void applyLeave(int lessonId,final SimpleCallback<ApiResponse> callback){
        service.applyLeave(lessonId).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
               callback.onSuccess(response.body());
            }
        });
    }


    /**
     * Lesson-level version of require, keyed by lessonId instead of packageId.
     */
    public void lessonRequire(int lessonId,String content,final SimpleCallback<ApiResponse> callback){
        service.lessonRequire(lessonId,content).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }
}
