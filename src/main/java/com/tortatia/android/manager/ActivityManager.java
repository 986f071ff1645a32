/*
 * Fetches pages of activities through the ActivityService that the base manager creates from
 * getServiceClass, and passes each successful response body to the caller's callback.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.ActivityService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.ActivityModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Response;

/**
 * ActivityManager
 */
public class ActivityManager extends QinTongBaseManager<ActivityModel, ActivityService> {
    public ActivityManager(Context context) {
        super(context);
    }

    @Override
    protected ActivityService getServiceClass() {

        return retrofit.create(ActivityService.class);
    }

    public void getActivityList(int pageNo, SimpleCallback<ApiResponse<ActivityModel>> callback) {
        // The loading indicator is shown only for the first page, 0, so later page loads run
        // without it.
        if (pageNo == 0) {
            showLoading();
        }
        service.getActivityList(pageNo)
                .enqueue(new QinTongBaseCallback<ApiResponse<ActivityModel>>(loadingFragment, activity) {
                    @Override
                    public void onSuccess(Response<ApiResponse<ActivityModel>> response) {
                        // callback is called without a null check, so it must be supplied.
                        callback.onSuccess(response.body());
                    }

                });
    }
}
