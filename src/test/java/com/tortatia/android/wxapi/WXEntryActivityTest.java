package com.tortatia.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tortatia.android.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat answers the subscribe request by starting WXEntryActivity with the
 * SDK's intent; a confirmed subscription posts the user's openid to the stand-in.
 */
public class WXEntryActivityTest extends AppTestBase {

    @Test
    public void subscribeAnswerBindsTheOpenIdOnlyWhenConfirmed() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // refused in WeChat: the screen closes and nothing is posted
        Activity entry = answer("cancel", BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(entry.isFinishing());
        idle();
        assertFalse(backend.store().user(DEMO_MOBILE).has("_wxOpenId"));

        entry = answer("confirm", BaseResp.ErrCode.ERR_OK);
        waitForToast("绑定成功!");
        assertEquals("o-wx-13800000000", backend.store().user(DEMO_MOBILE).get("_wxOpenId").getAsString());
        assertTrue(entry.isFinishing());
    }

    /**
     * Answers as WeChat does with this SDK: a message from WeChat whose ext info carries the
     * subscribe result (wx_internal_resptype=subscribemessage and the result's fields), sent
     * through the SDK's channel to the app's WXEntryActivity, which is then started.
     */
    private Activity answer(String action, int ret) {
        JsonObject info = backend.store().config().getAsJsonObject("wxrss");
        ShowMessageFromWX.Req fromWechat = new ShowMessageFromWX.Req();
        fromWechat.message = new WXMediaMessage();
        fromWechat.message.messageExt = "?wx_internal_resptype=subscribemessage&openid=o-wx-13800000000"
                + "&template_id=" + info.get("templateId").getAsString() + "&scene=" + info.get("scene").getAsInt()
                + "&action=" + action + "&ret=" + ret;
        Bundle bundle = new Bundle();
        fromWechat.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendreq?appid=" + info.get("appId").getAsString();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return start(intent);
    }
}
