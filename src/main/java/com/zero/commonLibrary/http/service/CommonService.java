/*
 * Declares Retrofit endpoints whose response type T is chosen by the caller. There are three
 * overloads of the group-users GET that differ in how query values are supplied, plus a multipart
 * upload and a form-encoded edit.
 */
package com.zero.commonLibrary.http.service;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonService<T> {
    @GET("group/{id}/users")
    Call<T> groupList(@Path("id") int groupId);

    @GET("group/{id}/users")
    Call<T> groupList(@Path("id") int groupId, @Query("sort") String sort);

    @GET("group/{id}/users")
    Call<T> groupList(@Path("id") int groupId, @QueryMap Map<String, String> options);

    @Multipart
    @POST("user/photo")
    Call<T> updateUser(@Part("photo") RequestBody photo, @Part("description") RequestBody description);

    /**
     * Form encoding produces a FormBody, so BasicParamsInterceptor adds the basic parameters here
     * but not to the multipart upload above.
     */
    @FormUrlEncoded
    @POST("user/edit")
    Call<T> updateUser(@Field("first_name") String first, @Field("last_name") String last);
}
