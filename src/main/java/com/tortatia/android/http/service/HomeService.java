/*
 * Declares two parameterless Retrofit GETs, one for home page data and one for the version-update
 * check, each parsed into its own model.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.HomeResponseModel;
import com.tortatia.android.model.UpdateVersionModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HomeService {


    /**
     * 首页查询
     */
    @GET("qt/user/home")
    Call<HomeResponseModel> getHomeData();

    /**
     * 版本检查更新
     */
    @GET("qt/version/update")
    Call<UpdateVersionModel> getVersionUpdate();
}
