/*
 * Declares Retrofit calls for account and profile work: login and registration, SMS codes,
 * password reset, status and push settings, user info, the splash image, WXRSS binding, avatar
 * upload and nickname update. Most writes are form-encoded POSTs. sendPhoneVerify and
 * updateHeadPic use paths without the qt/ prefix, so they resolve to a different path under the
 * Retrofit base URL. bindWXRSS is overloaded: the parameterless GET and the POST taking an openId
 * reach different endpoints.
 */
package com.tortatia.android.http.service;

import com.tortatia.android.model.LoginUserModel;
import com.tortatia.android.model.SplashImageListModel;
import com.tortatia.android.model.UserSummaryModel;
import com.tortatia.android.model.WXRSSModel;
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

/**
 * updateStatus sends isLogout as an int form field and the device mode under the short key m;
 * changePushStatus likewise sends pushStatus as an int.
 */
public interface UserService {


    /**
     * 直接登陆
     *
     * @param mobile   手机号码
     * @param password 登录密码
     */
    @FormUrlEncoded
    @POST("qt/user/login")
    Call<LoginUserModel> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * Registers an account by posting mobile, password and the SMS verifyCode as form fields, and
     * parses the reply into the same LoginUserModel that login returns.
     */
    @FormUrlEncoded
    @POST("qt/user/register")
    Call<LoginUserModel> register(@Field("mobile") String mobile, @Field("password") String password, @Field("verifyCode") String verifyCode);

    /**
     * 短信验证码获取
     *
     * @param mobile     手机号码
     * @param verifyType 验证码类型
     */
    @FormUrlEncoded
    @POST("user/verifycode/get")
    Call<ApiResponse> sendPhoneVerify(@Field("mobile") String mobile, @Field("verifyType") int verifyType);

    /**
     * 状态存储
     *
     * @param jpushId 极光ID
     * @param isLogout 是否为退出登陆状态
     * @param mode 机型
     */
    @FormUrlEncoded
    @POST("qt/user/userStatus")
    Call<ApiResponse> updateStatus(@Field("m") String mode, @Field("jpushId") String jpushId, @Field("isLogout") int isLogout);

    /**
     * 选项
     */
    @GET("qt/user/settting/bind/wxrss")
    Call<ApiResponse> bindWXRSS();

    /**
     * 修改密码
     * @param verifyCode 验证码
     * @param mobile 手机号码
     * @param resetPwd 新密码
     */
    @FormUrlEncoded
    @POST("qt/user/resetPwd")
    Call<ApiResponse> updatePassword(@Field("verifyCode") String verifyCode, @Field("mobile") String mobile, @Field("resetPwd") String resetPwd);

    /**
     * 信息获取
     */
    @GET("qt/user/info")
    Call<UserSummaryModel> getUserInfo();

    /**
     * 打开启动页入驻
     *
     * @param picWidth 最佳图片宽度，以像素为单位
     * @param picHeight 最佳图片高度，以像素为单位
     */
    @GET("qt/user/init")
    Call<SplashImageListModel> getSplashImage(@Query("picWidth") int picWidth, @Query("picHeight") int picHeight);

    /**
     * 存储OPENID
     */
    @FormUrlEncoded
    @POST("qt/user/wx/rss/bind")
    Call<ApiResponse> bindWXRSS(@Field("openId") String openId);

    /**
     * 绑定课程微信公众号信息查询
     */
    @GET("qt/user/wx/rss/bind/info")
    Call<WXRSSModel> getBindWXRSSInfo();


    /**
     * 修改推送状态
     */
    @POST("qt/user/changePushStatus")
    @FormUrlEncoded
    Call<ApiResponse> changePushStatus(@Field("pushStatus") int pushStatus);

    /**
     * 头像上传
     */
    @POST("user/headpic/save")
    @Multipart
    Call<ApiResponse<String>> updateHeadPic(@PartMap Map<String, RequestBody> params);


    /**
     * 修改昵称
     */
    @POST("qt/user/name/update")
    @FormUrlEncoded
    Call<ApiResponse> updateNickName(@Field("userName") String userName);
}
