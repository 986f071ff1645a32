/*
 * Receives WeChat callbacks and binds the openid they carry to the user through
 * UserManager.bidnWXRSS. On creation, the WeChat API object is asked to dispatch the launching
 * intent to onReq or onResp. If it does not handle the intent, handleIntent parses the extras
 * itself. onNewIntent swaps in the new intent and dispatches it again.
 */
package com.tortatia.android.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.base.ApiResponse;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zero.commonLibrary.activity.CommonBaseActivity;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.util.ToastUtils;

public class WXEntryActivity extends CommonBaseActivity<UserManager> implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 微信未处理该 intent 时，自行解析其中的消息
        if (!api.handleIntent(getIntent(), this)) {
            handleIntent();
        }
    }

    @Override
    public UserManager getManager() {
        return new UserManager(this);
    }

    /**
     * 解析微信传回的订阅消息结果，并绑定 openid
     */
    private void handleIntent() {
        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Rebuilds the WeChat message request from the raw extras so its messageExt can be read.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req(bundle);
        if (req.message == null) {
            return;
        }
        // The leading "?" lets messageExt parse as a query string, so
        // "openid=abc&wx_internal_resptype=subscribemessage" yields openid "abc".
        Uri uri = Uri.parse("?" + req.message.messageExt);
        if (uri == null) {
            return;
        }
        String resp_type = uri.getQueryParameter("wx_internal_resptype");
        if (StringUtils.isEmpty(resp_type)) {
            return;
        }
        // Only subscribe-message results with a non-empty openid go on to the bind call.
        if (!"subscribemessage".equals(resp_type)) {
            return;
        }
        String openid = uri.getQueryParameter("openid");
        if (StringUtils.isEmpty(openid)) {
            return;
        }
        manager.bidnWXRSS(openid, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse t) {
                ToastUtils.show(WXEntryActivity.this, "绑定成功!");
                // On this path the activity closes only after a successful bind.
                finish();
            }
        });


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 18: 订阅消息的回调类型
        if (resp.getType() == 18 && resp.errCode == 0) {
            String openid = resp.openId;

            // Uses a new UserManager here, not the manager field.
            new UserManager(this).bidnWXRSS(openid, new SimpleCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse t) {
                    ToastUtils.show(WXEntryActivity.this, "绑定成功!");
                    finish();
                }
            });


        }

        // Runs for every response, whether or not it matched.
        finish();
    }
}
