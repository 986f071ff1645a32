/*
 * Declares one Retrofit GET that fetches a page of QinCoin records for the given pageId, wrapped
 * in ApiResponse.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.QinCoinModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QinCoinService {


    /**
     * 抽卡记录查询
     */
    @GET("qt/user/qincoin/list")
    Call<ApiResponse<QinCoinModel>> getQinCoinList(@Query("pageId") int pageId);
}
