/*
 * Declares Retrofit calls for the user's address book and region lookup. The list is paged by
 * pageId. Add, delete, update and set-default each POST a multipart body built from a
 * caller-supplied map, where each key becomes a part name. addAddress declares its reply as a raw
 * String while the others parse into ApiResponse. getSubList fetches child regions of a pid from
 * the same endpoint RegionService.getSubRegionList uses.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.AddressModel;
import com.tortatia.android.model.RegionModel;
import com.tortatia.android.model.base.ApiResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface AddressService {


    /**
     * 地址列表查询
     */
    @GET("qt/user/address/list")
    Call<ApiResponse<AddressModel>> getAddressList(@Query("pageId") int pageId);

    /**
     * 地址新增
     */
    @POST("qt/user/address/add")
    @Multipart
    Call<String> addAddress(@PartMap Map<String, RequestBody> params);

    /**
     * 地址删除
     */
    @POST("qt/user/address/delete")
    @Multipart
    Call<ApiResponse> deleteAddress(@PartMap Map<String, RequestBody> params);

    /**
     * 地址修改
     */
    @POST("qt/user/address/update")
    @Multipart
    Call<ApiResponse> updateAddress(@PartMap Map<String, RequestBody> params);

    /**
     * 地址设为默认
     */
    @POST("qt/user/address/setdef")
    @Multipart
    Call<ApiResponse> setDefaultAddress(@PartMap Map<String, RequestBody> params);

    /**
     * 区域子列表
     */
    @GET("qt/regionSubList")
    Call<ApiResponse<RegionModel[]>> getSubList(@Query("pid") int pid);
}
