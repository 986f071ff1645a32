/*
 * Declares Retrofit calls for QR-code recognition, the coupon list and the scan flow.
 * getQrcodeResult and submitScanInfo post multipart maps whose keys become part names, and they
 * return the body as a String. getCouponList pages by pageId and filters by couponType.
 * getScanInfo passes code and sk as query strings, and Retrofit omits either one when it is null.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.CouponModel;
import com.tortatia.android.model.ScanInfoModel;
import com.tortatia.android.model.base.ApiResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface CouponService {


    /**
     * 二维码识别
     */
    @POST("qt/qrcode")
    @Multipart
    Call<String> getQrcodeResult(@PartMap Map<String, RequestBody> params);

    /**
     * 券列表查询
     */
    @GET("qt/user/coupon/list")
    Call<ApiResponse<CouponModel>> getCouponList(@Query("pageId") int pageId, @Query("couponType") int couponType);

    /**
     * 获取扫码信息
     */
    @GET("qt/user/scan/info")
    Call<ScanInfoModel> getScanInfo(@Query("code") String code, @Query("sk") String sk);

    /**
     * 提交扫码信息
     */
    @POST("qt/user/scan/submit")
    @Multipart
    Call<String> submitScanInfo(@PartMap Map<String, RequestBody> params);
}
