/*
 * Adds the shared basic parameters from the application's server configuration to outgoing OkHttp
 * requests. For a POST with a form body, it rebuilds the form from the original fields followed by
 * each non-null basic parameter. For a GET, it appends each non-null basic parameter to the URL's
 * query. Every other request passes through unchanged, including multipart POSTs and POSTs with
 * other body types. The parameter map is read from the application singleton while each request is
 * built, so changes to it take effect on the next request.
 */
package com.zero.commonLibrary.http.interceptor;

import android.text.TextUtils;

import com.zero.commonLibrary.CommonBaseApplication;
import com.zero.commonLibrary.log.Logger;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public class BasicParamsInterceptor implements Interceptor {


    private static final Logger logger = Logger.getLogger(BasicParamsInterceptor.class);

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request originalRequest = chain.request();
        Request request;
        String method = originalRequest.method();
        // Multipart bodies are excluded here. A POST with any other non-form body skips the inner
        // branch and reaches the pass-through at the end.
        if (TextUtils.equals("POST", method) && (!(originalRequest.body() instanceof MultipartBody))) {

            if (originalRequest.body() instanceof FormBody) {
                FormBody formBody = (FormBody) originalRequest.body();
                // A fresh builder is used and the original fields are copied into it first, in
                // order. A basic parameter whose name matches an existing field is therefore added
                // as a second entry rather than replacing it; for example, a=1 plus {token: x}
                // gives a=1&token=x.
                FormBody.Builder builder = new FormBody.Builder();
                if (formBody != null && formBody.size() > 0) {
                    for (int i = 0; i < formBody.size(); i++) {
                        builder.add(formBody.name(i), formBody.value(i));
                    }
                }

                if (!CommonBaseApplication.getInstance().getServer().getBasicParamMap().isEmpty()) {
                    Iterator<String> iterator = CommonBaseApplication.getInstance().getServer().getBasicParamMap().keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Keys mapped to null are skipped, so they never appear in the body.
                        if (CommonBaseApplication.getInstance().getServer().getBasicParamMap().get(key) != null) {
                            builder.add(key, CommonBaseApplication.getInstance().getServer().getBasicParamMap().get(key));
                        }
                    }
                }

                // The method string is kept and the URL is set to its current value, so only the
                // body differs.
                request = originalRequest.newBuilder()
                        .method(originalRequest.method(), builder.build())
                        .url(originalRequest.url())
                        .build();
                return chain.proceed(request);

            }

        } else if (TextUtils.equals("GET", method)) {
            // Setting the scheme and host to their current values leaves the URL as it was.
            // Existing query parameters stay, and basic parameters are appended after them, even
            // if a name repeats.
            HttpUrl.Builder builder = originalRequest.url().newBuilder()
                    .scheme(originalRequest.url().scheme())
                    .host(originalRequest.url().host());
            if (!CommonBaseApplication.getInstance().getServer().getBasicParamMap().isEmpty()) {
                Iterator<String> iterator = CommonBaseApplication.getInstance().getServer().getBasicParamMap().keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (CommonBaseApplication.getInstance().getServer().getBasicParamMap().get(key) != null) {
                        builder.addQueryParameter(key, CommonBaseApplication.getInstance().getServer().getBasicParamMap().get(key));
                    }
                }
            }
            // The body is carried over as is; only the URL changes.
            request = originalRequest.newBuilder()
                    .method(originalRequest.method(), originalRequest.body())
                    .url(builder.build())
                    .build();
            return chain.proceed(request);
        }


        // Reached for methods other than POST and GET, for multipart POSTs, and for POSTs whose
        // body is not a FormBody.
        request = originalRequest;


        return chain.proceed(request);
    }


}
