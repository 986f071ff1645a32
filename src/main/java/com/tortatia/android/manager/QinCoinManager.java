/*
 * Pages through the list returned by QinCoinService.getQinCoinList and passes each response body
 * unchanged to the caller's SimpleCallback. The loading indicator is shown only when the first
 * page is requested.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.QinCoinService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.QinCoinModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Response;

/**
 *
 *         青币相关管理类
 */
public class QinCoinManager extends QinTongBaseManager<QinCoinModel, QinCoinService> {
    public QinCoinManager(Context context) {
        super(context);
    }


    @Override
    protected QinCoinService getServiceClass() {
        // Retrofit builds the QinCoinService implementation used through the inherited service
        // field.
        return retrofit.create(QinCoinService.class);
    }


    /**
     * The page number is passed straight to the service. Page 0 counts as the first load and is
     * the only page that calls showLoading.
     */
    public void getQinCoinList(int page, final SimpleCallback<ApiResponse<QinCoinModel>> callback) {
        if (page == 0) {
            showLoading();
        }
        service.getQinCoinList(page).enqueue(new QinTongBaseCallback<ApiResponse<QinCoinModel>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<QinCoinModel>> response) {
                callback.onSuccess(response.body());
            }
        });

    }
}
