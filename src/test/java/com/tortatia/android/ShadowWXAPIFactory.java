/*
 * A Robolectric shadow for the WeChat SDK's WXAPIFactory. Both createWXAPI overloads ignore the
 * context, app id and signature flag, and return a new WeChatApp in place of the SDK's own API
 * object. Each WeChatApp reports WeChat as installed and every registration as successful. Its
 * sendReq appends the request to the static SENT list, which all instances share, so a test can
 * read what the app asked WeChat to do.
 */
package com.tortatia.android;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.utils.ILog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The WeChat SDK's factory, for tests that reach WeChat: it hands out the WeChat app's side, which
 * takes every request into SENT.
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
public class ShadowWXAPIFactory {
    /**
     * Static, so it is shared by every WeChatApp and by every test in the same JVM. Nothing here
     * ever removes entries, so a reader sees requests from earlier tests unless it clears the list
     * itself. The synchronizedList wrapper serializes single add and get calls made from different
     * threads.
     */
    public static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<BaseReq>());

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId) {
        return new WeChatApp();
    }

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChatApp();
    }

    static class WeChatApp implements IWXAPI {
        public boolean registerApp(String appId) {
            return true;
        }

        public boolean registerApp(String appId, long flags) {
            return true;
        }

        public void unregisterApp() {
        }

        /**
         * Returns false and never calls the handler, so no WeChat response ever reaches the app
         * through this path.
         */
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }

        public boolean isWXAppInstalled() {
            return true;
        }

        public int getWXAppSupportAPI() {
            return 0;
        }

        public boolean openWXApp() {
            return true;
        }

        /**
         * The request goes nowhere else, and the call reports success; recording it in SENT is its
         * only effect.
         */
        public boolean sendReq(BaseReq req) {
            SENT.add(req);
            return true;
        }

        public boolean sendResp(BaseResp resp) {
            return false;
        }

        public void detach() {
        }

        public void setLogImpl(ILog log) {
        }
    }
}
