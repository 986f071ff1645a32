/*
 * Checks how QinTongBaseCallback sorts an answer into success or failure and which msg a failure
 * carries. Each call to callback() builds a fresh anonymous subclass that writes its verdict into
 * the shared outcome field, so each assertion reads the verdict of the call just before it.
 */
package com.tortatia.android.callback;

import com.google.gson.Gson;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.model.LoginUserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

/** How an answer of the backend is told apart: success, a refusal with its msg, an HTTP error. */
public class QinTongBaseCallbackTest extends AppTestBase {
    /**
     * Set to "success" or "fail:" plus the msg by the latest callback, and reset to null by
     * callback(), so a verdict from an earlier call is never read by mistake.
     */
    private String outcome;

    private <T> QinTongBaseCallback<T> callback() {
        outcome = null;
        return new QinTongBaseCallback<T>(null, app) {
            @Override
            public void onSuccess(Response<T> response) {
                outcome = "success";
            }

            @Override
            public void onFail(Response<T> response, String msg) {
                // Keeps the base failure handling, so the toast checked after idle() is still
                // raised.
                super.onFail(response, msg);
                outcome = "fail:" + msg;
            }
        };
    }

    @Test
    public void onlyTheExactSuccessResultSucceeds() {
        Gson gson = new Gson();
        callback().onResponse(null, Response.success(gson.fromJson("{\"result\":\"success\"}", LoginUserModel.class)));
        assertEquals("success", outcome);

        callback().onResponse(null, Response.success(gson.fromJson("{\"result\":\"fail\",\"msg\":\"密码错误\"}", LoginUserModel.class)));
        assertEquals("fail:密码错误", outcome);
        // The toast is only recorded once the main looper has run.
        idle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // A plain String body that reads as success JSON still succeeds, while a String with any
        // other result, or text that is not JSON, falls back to the generic msg.
        callback().onResponse(null, Response.success("{\"result\":\"success\"}"));
        assertEquals("success", outcome);
        callback().onResponse(null, Response.success("{\"result\":\"fail\"}"));
        assertEquals("fail:请求出错", outcome);
        callback().onResponse(null, Response.success("not json"));
        assertEquals("fail:请求出错", outcome);

        // An HTTP 500 with an empty body also fails with the generic msg, not a msg from the body.
        callback().onResponse(null, Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "")));
        assertEquals("fail:请求出错", outcome);
    }
}
