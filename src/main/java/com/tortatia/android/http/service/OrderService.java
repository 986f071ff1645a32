/*
 * Declares Retrofit calls for the order lifecycle: listing, placing a course order, fetching
 * payment info again, detail, cancel, and the refund pair refundOrderInit and submitRefundOrder.
 * submitOrder and getPayInfo post multipart maps whose keys become part names. submitOrder parses
 * an OrderModel, while getPayInfo returns the raw body as a String. submitRefundOrder is a GET, so
 * refundReason travels URL-encoded in the query string rather than in a body, and is left out when
 * null.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.RefundOrderInitModel;
import com.tortatia.android.model.base.ApiResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface OrderService {


    /**
     * 查询订单列表
     *
     * @param pageId    页ID
     * @param buizType  订单业务类型分类编码（BUIZ-TYPE）
     * @param orderType 订单类型
     */
    @GET("qt/user/order/list")
    Call<ApiResponse<OrderModel>> getOrderList(@Query("pageId") int pageId,
                                               @Query("buizType") int buizType,
                                               @Query("orderType") int orderType);

    /**
     * 报课下单
     */
    @POST("qt/user/order/submit")
    @Multipart
    Call<OrderModel> submitOrder(@PartMap Map<String, RequestBody> params);

    /**
     * 再次支付
     */
    @POST("qt/user/order/pay")
    @Multipart
    Call<String> getPayInfo(@PartMap Map<String, RequestBody> params);

    /**
     * 订单详情
     */
    @GET("qt/user/order/detail")
    Call<ApiResponse<OrderModel>> getOrderDetail(@Query("orderId") int orderId);

    /**
     * 订单取消
     *
     * @param orderId 订单ID
     */
    @FormUrlEncoded
    @POST("qt/user/order/cancel")
    Call<ApiResponse> cancelOrder(@Field("orderId") int orderId);

    /**
     * 申请退单初始化
     */
    @GET("qt/user/refund/apply")
    Call<RefundOrderInitModel> refundOrderInit(@Query("orderId") int orderId);


    /**
     * 申请退单提交
     *
     * @param refundReason 申请理由
     * @param orderId      订单ID
     */
    @GET("qt/user/refund/submit")
    Call<ApiResponse> submitRefundOrder(@Query("refundReason") String refundReason, @Query("orderId") int orderId);

}
