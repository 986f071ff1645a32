/*
 * Submits feedback text through FeedbackService, reports the response body to a callback, and
 * returns the manager so calls can be chained.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.FeedbackService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 *意见反馈Manager
 */
public class FeedbackManager extends QinTongBaseManager<ApiResponse, FeedbackService> {


    @Override
    protected FeedbackService getServiceClass() {

        return retrofit.create(FeedbackService.class);
    }

    public FeedbackManager(Context context) {
        super(context);
    }


    public FeedbackManager submitFeedback(String content,SimpleCallback<ApiResponse> callback) {
        showLoading();

        // content is passed to the service unchanged, after the loading indicator has been shown.
        Call<ApiResponse> call = service.submitFeedback(content);
        call.enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                // callback is called without a null check and receives the ApiResponse body.
                callback.onSuccess(response.body());
            }
        });

        // Returns as soon as the call is enqueued, before any response arrives.
        return this;
    }
}
