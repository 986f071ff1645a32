/*
 * Declares Retrofit calls for the product mall: filter options, a filtered and paged product list,
 * one product's detail, and order submission. getProductList always sends its four int filters and
 * pageId, because ints are always serialised; keys is the only optional value and is omitted when
 * null. submitOrder posts a multipart map and returns the raw body as a String, unlike
 * OrderService.submitOrder, which parses an OrderModel.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.MallFilterItems;
import com.tortatia.android.model.ProductModel;
import com.tortatia.android.model.base.ApiResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface MallService {


    /**
     * 商城筛选项查询
     */
    @GET("qt/user/product/filterItems")
    Call<MallFilterItems> getInitFilterItems();


    /**
     * 商品列表
     */
    @GET("qt/user/product/list")
    Call<ApiResponse<ProductModel>> getProductList(@Query("productType") int productType,
                                                   @Query("courseId") int courseId,
                                                   @Query("sortId") int sortId, @Query("sortPrice") int sortPrice,
                                                   @Query("keys") String keys, @Query("pageId") int pageId);
    /**
     * 商品详情
     */
    @GET("qt/user/product/detail")
    Call<ProductModel> getProductDetail(@Query("productId") int productId);

    /**
     * 创建商品订单
     */
    @POST("qt/user/product/order/submit")
    @Multipart
    Call<String> submitOrder(@PartMap Map<String, RequestBody> params);
}
