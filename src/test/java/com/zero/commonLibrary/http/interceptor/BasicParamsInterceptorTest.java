/*
 * Sends requests through an OkHttp client whose chain runs BasicParamsInterceptor and then a
 * capturing interceptor. The capturing interceptor records the request as it leaves the chain and
 * answers an empty 200, so no network is used. The test then checks that a GET gains query
 * parameters, a form POST gains fields after its own, and a multipart POST gains nothing. Each
 * send overwrites `sent`, so every assertion must follow the send it checks.
 */
package com.zero.commonLibrary.http.interceptor;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.constants.ServerUrls;

import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The session and location parameters go on GET and form POST requests and stay off multipart ones. */
public class BasicParamsInterceptorTest extends AppTestBase {
    /**
     * The last request seen at the end of the chain, after BasicParamsInterceptor has changed it;
     * set by each send.
     */
    private Request sent;

    private void send(Request request) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BasicParamsInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) {
                        // This interceptor is added after BasicParamsInterceptor, so it receives
                        // the already modified request.
                        sent = chain.request();
                        // Returning a response here ends the chain, so the call never reaches a
                        // server.
                        return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                                .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
                    }
                }).build();
        // Closing the response releases its body.
        client.newCall(request).execute().close();
    }

    private static String bodyText(Request request) throws IOException {
        Buffer buffer = new Buffer();
        // Writing the body to a buffer is how the form and multipart contents are read back; a GET
        // has no body, so call this only for POST requests.
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void addsTokenToGetAndFormButNotToMultipart() throws IOException {
        ServerUrls.ACCESS_TOKEN = "tok1";
        String host = backend.baseUrl();

        send(new Request.Builder().url(host + "qt/course/list?pageId=0").build());
        assertEquals("tok1", sent.url().queryParameter("access_token"));
        assertEquals("android", sent.url().queryParameter("platform"));
        // The caller's own query parameter survives next to the added ones.
        assertEquals("0", sent.url().queryParameter("pageId"));

        send(new Request.Builder().url(host + "qt/user/login")
                .post(new FormBody.Builder().add("mobile", "138").build()).build());
        String form = bodyText(sent);
        // The caller's field comes first and the added parameters are appended after it.
        assertTrue(form, form.startsWith("mobile=138&"));
        assertTrue(form, form.contains("access_token=tok1"));

        send(new Request.Builder().url(host + "qt/user/address/add").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("address", "a").build()).build());
        assertFalse(bodyText(sent).contains("tok1"));
        // A multipart request gets the token neither in its body nor in its URL.
        assertEquals(null, sent.url().queryParameter("access_token"));
    }
}
