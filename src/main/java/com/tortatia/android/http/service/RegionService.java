/*
 * Declares Retrofit GETs for region data. The full list is parsed into RegionListResponseModel,
 * and the child regions of a parent pid come back as a RegionModel array inside ApiResponse, from
 * the same endpoint AddressService.getSubList calls.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.RegionListResponseModel;
import com.tortatia.android.model.RegionModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RegionService {


    /**
     * 区域列表
     */
    @GET("qt/regionList")
    Call<RegionListResponseModel> getRegionList();

    /**
     * 区域子列表
     *
     * @param pid 父级ID
     */
    @GET("qt/regionSubList")
    Call<ApiResponse<RegionModel[]>> getSubRegionList(@Query("pid") int pid);

}
