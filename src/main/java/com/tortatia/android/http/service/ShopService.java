/*
 * Declares one Retrofit GET that fetches a shop's detail by its int shopId, sent as a query
 * parameter and wrapped in ApiResponse.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.ShopModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShopService {


    /**
     * 购物车店面详情查询
     * @param shopId 店面ID
     */
    @GET("qt/user/campus/shop/detail")
    Call<ApiResponse<ShopModel>> getShopDetail(@Query("shopId") int shopId);
}
