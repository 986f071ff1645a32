/*
 * Base for request managers. The constructor builds a Retrofit client with a Gson converter and
 * asks the subclass for its service through getServiceClass. getStringService can separately build
 * a second service that uses a different converter. Both clients share the same interceptor chain
 * and take the server host from the application instance. Calls that are placed in callList are
 * all cancelled and forgotten together by destory.
 */
package com.zero.commonLibrary.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zero.commonLibrary.CommonBaseApplication;
import com.zero.commonLibrary.R;
import com.zero.commonLibrary.activity.CommonBaseActivity;
import com.zero.commonLibrary.http.converter.CommonGsonConverterFactory;
import com.zero.commonLibrary.http.interceptor.BasicParamsInterceptor;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：数据请求管理基类，为各业务请求管理类提供通用方法及属性，并管理请求生命周期等工作
 */
public abstract class CommonBaseManager<Model, Service> {


    /**
     * Set by a cast in the constructor, so the Context passed in must be a CommonBaseActivity or
     * construction fails with a ClassCastException.
     */
    protected CommonBaseActivity activity;
    protected Context ctx;
    /**
     * Class name of the context passed to the constructor, kept for subclasses.
     */
    protected String activityTag;
    protected Retrofit retrofit;
    protected Service service;
    /**
     * Calls held here are cancelled, and the list is emptied, by destory.
     */
    protected List<Call> callList = new ArrayList<Call>();

    /**
     * Runs inside the base constructor through initHttpClient, after retrofit is set but before
     * subclass field initializers run. Implementations may therefore use retrofit but not their
     * own fields.
     */
    protected abstract Service getServiceClass();

    private Gson gson = new Gson();

    public CommonBaseManager(Context activity) {
        this.activity = (CommonBaseActivity) activity;
        ctx = activity.getApplicationContext();
        activityTag = activity.getClass().getName();
        // Replaces the default Gson so that dates use "yyyy-MM-dd HH:mm:ss" before the first
        // client is built.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        initHttpClient();
    }

    /**
     * Rebuilds retrofit and service with the new Gson. Any service reference taken earlier keeps
     * the old converter.
     */
    public void setGson(Gson gson) {
        this.gson = gson;
        initHttpClient();
    }

    private void initHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);


        // Interceptors run in the order they are added, so the logger sees requests after
        // BasicParamsInterceptor has handled them.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(new BasicParamsInterceptor())
                .addInterceptor(logging);

        retrofit = new Retrofit.Builder()
                .baseUrl(CommonBaseApplication.getInstance().getServer().getServerHost())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
        // Called only after retrofit is assigned, so the subclass can build its service from it.
        service = getServiceClass();

        // When offline this only shows a toast, and the client is still built.
        if (!DeviceUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, activity.getString(R.string.no_network_connection));
        }
    }

    /**
     * Builds a fresh client on every call, using CommonGsonConverterFactory instead of the Gson
     * held here. Neither the client nor the returned service is stored.
     */
    public Service getStringService(Class<Service> cls) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(new BasicParamsInterceptor())
                .addInterceptor(logging);
        Retrofit stringRetrofit = new Retrofit.Builder()
                .baseUrl(CommonBaseApplication.getInstance().getServer().getServerHost())
                .addConverterFactory(CommonGsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return stringRetrofit.create(cls);
    }

    /**
     * Cancels every tracked call and then clears the list. Any exception is printed and swallowed,
     * which can leave the list uncleared.
     */
    public void destory() {
        try {
            for (Call call : callList) {
                call.cancel();
            }
            callList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
