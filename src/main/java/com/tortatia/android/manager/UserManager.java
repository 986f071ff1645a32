/*
 * Keeps the signed-in user for the app and wraps the user-related server requests. The user lives
 * in a static field shared by every instance. The constructor restores it from shared preferences,
 * and each saveUser call writes it back, updates the field and copies its access token into
 * ServerUrls. Request methods enqueue a Retrofit call on the UserService and, on success, pass the
 * response body to the caller's callback; some change the stored user first. logout clears the
 * field, GlobalInfo, the token and the stored text, then reports the device offline.
 */
package com.tortatia.android.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.http.service.UserService;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.LoginUserModel;
import com.tortatia.android.model.SplashImageListModel;
import com.tortatia.android.model.UserModel;
import com.tortatia.android.model.UserSummaryModel;
import com.tortatia.android.model.WXRSSModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.util.ParameterUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Request methods call the inherited service field, typed as UserService, and report through
 * SimpleCallback instances supplied by the caller.
 */
public class UserManager extends QinTongBaseManager<UserModel, UserService> {

    /**
     * Preferences key holding the saved user's text; logout writes an empty string here to mean no
     * user is stored.
     */
    private String LOGIN_USER_KEY = "login_user_key";

    /**
     * Static, so every UserManager sees the same login whichever Context built it; null means
     * nobody is logged in.
     */
    private static LoginUserModel loginUserModel;

    public UserManager(Context ctx) {
        super(ctx);
        // Restores only while no user is held yet, so later instances reuse the loaded user
        // instead of reading preferences again.
        if (loginUserModel == null) {
            String userString = SharedPreferencesManager.getInstance(ctx.getApplicationContext()).getValue(LOGIN_USER_KEY, "");
            if (!TextUtils.isEmpty(userString)) {
                // The stored text comes from LoginUserModel.toString in saveUser, so restoring
                // works only while that text is JSON that Gson can map back to LoginUserModel.
                loginUserModel = new Gson().fromJson(userString, LoginUserModel.class);
                if (loginUserModel != null) {
                    // Puts the restored token back into ServerUrls.ACCESS_TOKEN so requests after
                    // an app restart carry it.
                    ServerUrls.ACCESS_TOKEN = loginUserModel.getAccess_token();
                    // Only fills an empty GlobalInfo slot, so a user already placed there
                    // elsewhere is kept.
                    if (GlobalInfo.loginUserModel == null)
                        GlobalInfo.loginUserModel = loginUserModel;
                }
            }
        }
    }

    @Override
    protected UserService getServiceClass() {
        return retrofit.create(UserService.class);
    }

    /**
     * True after a restore, login, register or updateLocalUser, and false again after logout.
     */
    public boolean hasLogin() {
        return loginUserModel != null ? true : false;
    }

    public LoginUserModel getLoginUser() {
        return loginUserModel;
    }

    /**
     * 用户登录
     * @param mobilePhone
     * @param password
     * @param simpleCallback
     */
    public void login(String mobilePhone, String password, final SimpleCallback<LoginUserModel> simpleCallback) {
        // Loading is shown before the request, and the callback is given loadingFragment and
        // activity.
        showLoading();
        Call<LoginUserModel> call = service.login(mobilePhone, password);
        call.enqueue(new QinTongBaseCallback<LoginUserModel>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<LoginUserModel> response) {
                // A null body skips saving, but the caller's callback below still runs and
                // receives null.
                if (response.body() != null) {
                    saveUser(response);
                    // Login keeps GlobalInfo in step with the saved user, as register does.
                    GlobalInfo.loginUserModel = loginUserModel;
                }
                if (simpleCallback != null)
                    simpleCallback.onSuccess(response.body());
            }
        });
        // Kept in callList, as sendPhoneVerify and register do; the other request methods here do
        // not add their calls.
        callList.add(call);
    }

    private void saveUser(Response<LoginUserModel> response) {
        saveUser(response.body());
    }

    /**
     * Writes preferences, then the static field, then the token. The user must be non-null because
     * getAccess_token is called on it.
     */
    private void saveUser(LoginUserModel user) {
        SharedPreferencesManager.getInstance(ctx.getApplicationContext()).saveData(LOGIN_USER_KEY, user.toString());
        loginUserModel = user;
        ServerUrls.ACCESS_TOKEN = loginUserModel.getAccess_token();
    }

    /**
     * Lets code that edits the held user object, such as updateNickName, persist the change and
     * refresh the token.
     */
    public void updateLocalUser(LoginUserModel user) {
        saveUser(user);
    }


    public void logout() {
        // Local state is cleared before the request is sent, so hasLogin turns false at once
        // whether or not updateStatus succeeds.
        loginUserModel = null;
        GlobalInfo.loginUserModel = null;
        ServerUrls.ACCESS_TOKEN = "";
        SharedPreferencesManager.getInstance(ctx.getApplicationContext()).saveData(LOGIN_USER_KEY, "");
        // Reports the device's JPush registration ID with isLogout set to 1.
        updateStatus("updateUnline", JPushInterface.getRegistrationID(activity), 1);
    }

    /**
     * 获取手机验证码
     *
     * @param mobilePhone
     * @param type
     * @param callback
     */
    public void sendPhoneVerify(String mobilePhone, int type,
                                final SimpleCallback<ApiResponse> callback) {
        showLoading();
        // The type value is passed through unchanged.
        Call<ApiResponse> call = service.sendPhoneVerify(mobilePhone, type);
        call.enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                if (callback != null)
                    callback.onSuccess(response.body());
            }
        });
        callList.add(call);
    }

    /**
     * 注册
     *
     * @param mobilePhone
     * @param password
     * @param verifyCode
     * @param callback
     */
    public void register(String mobilePhone, String password, String verifyCode, final SimpleCallback<LoginUserModel> callback) {
        showLoading();
        // On success, saves the user and sets GlobalInfo just as login does.
        Call<LoginUserModel> call = service.register(mobilePhone, password, verifyCode);
        call.enqueue(new QinTongBaseCallback<LoginUserModel>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<LoginUserModel> response) {
                if (response.body() != null) {
                    saveUser(response);
                    GlobalInfo.loginUserModel = loginUserModel;
                }
                if (callback != null)
                    callback.onSuccess(response.body());
            }
        });
        callList.add(call);
    }

    public void getUserSummaryInfo(final SimpleCallback<UserSummaryModel> callback) {
        // Shows no loading. The success handler reads loginUserModel, so this expects a logged-in
        // user. The caller's callback runs before the summary is stored.
        Call<UserSummaryModel> call = service.getUserInfo();
        call.enqueue(new QinTongBaseCallback<UserSummaryModel>() {
            @Override
            public void onSuccess(Response<UserSummaryModel> response) {
                callback.onSuccess(response.body());
                // Attaches the summary to the held user, and saveUser then writes it to
                // preferences.
                loginUserModel.setSummaryModel(response.body());
                saveUser(loginUserModel);
            }
        });
    }

    /**
     * 上传头像
     * @param filePath
     * @param callback
     */
    public void updateHeadPic(String filePath, final SimpleCallback<ApiResponse<String>> callback) {
        showLoading();
        // Sends the file at filePath as a multipart part named "images".
        Call<ApiResponse<String>> call = service.updateHeadPic(new ParameterUtils().putPostPart("images", new File(filePath)).genPostPart());
        call.enqueue(new QinTongBaseCallback<ApiResponse<String>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<String>> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * 更换昵称
     * @param nickName
     * @param callback
     */
    public void updateNickName(final String nickName, final SimpleCallback<ApiResponse> callback) {
        showLoading();
        Call<ApiResponse> call = service.updateNickName(nickName);
        call.enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                // The local nickname changes only after the server accepts it, and it is written
                // to preferences through updateLocalUser.
                getLoginUser().getUser().setNickName(nickName);
                updateLocalUser(getLoginUser());
                callback.onSuccess(response.body());
            }
        });
    }

    public void updatePassword(String verifyCode, String mobile,
                               String newPassword, final SimpleCallback<ApiResponse> callback) {
        showLoading();
        Call<ApiResponse> call = service.updatePassword(verifyCode, mobile, newPassword);
        call.enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    public void updateStatus(String mode, String jpushId, int isLogout) {
        // The result is ignored: the success handler is empty and no loading is shown.
        Call<ApiResponse> call = service.updateStatus(mode, jpushId, isLogout);
        call.enqueue(new QinTongBaseCallback<ApiResponse>() {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
            }
        });
    }

    public void changePushStatus(final boolean receiveMsg) {
        // Maps true to 100 and false to 0, the same value stored locally below.
        Call<ApiResponse> call = service.changePushStatus(receiveMsg ? 100 : 0);
        call.enqueue(new QinTongBaseCallback<ApiResponse>() {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                // The held user's push status changes only after the server accepts it, and is
                // then saved.
                loginUserModel.getUser().setPushStatus(receiveMsg ? 100 : 0);
                saveUser(loginUserModel);
            }
        });
    }


    public void getSplashImage(int picWidth, int picHeight, final SimpleCallback<SplashImageListModel> callback) {
        // The width and height are passed through unchanged.
        Call<SplashImageListModel> call = service.getSplashImage(picWidth, picHeight);
        call.enqueue(new QinTongBaseCallback<SplashImageListModel>() {
            @Override
            public void onSuccess(Response<SplashImageListModel> response) {
                if (callback != null)
                    callback.onSuccess(response.body());
            }
        });
    }

    public void getBindWXRSSInfo( final SimpleCallback<WXRSSModel> simpleCallback) {
        Call<WXRSSModel> call = service.getBindWXRSSInfo();
        call.enqueue(new QinTongBaseCallback<WXRSSModel>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<WXRSSModel> response) {
                simpleCallback.onSuccess(response.body());

            }
        });
    }


    /**
     * Sends content with the bind request; bindWXRSS below sends none.
     */
    public void bidnWXRSS(String content, final SimpleCallback<ApiResponse> simpleCallback) {
        Call<ApiResponse> call = service.bindWXRSS(content);
        call.enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                simpleCallback.onSuccess(response.body());

            }
        });
    }

    public void bindWXRSS(final SimpleCallback<ApiResponse> simpleCallback) {
        Call<ApiResponse> call = service.bindWXRSS();
        call.enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                simpleCallback.onSuccess(response.body());

            }
        });
    }

}
