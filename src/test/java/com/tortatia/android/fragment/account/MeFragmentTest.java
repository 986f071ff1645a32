/*
 * Checks the Me tab of a logged-in user against the answer the backend itself gives to
 * qt/user/info for the same access token. The first test compares the total cells with that
 * answer. The second test opens the share code dialog, taps its WeChat targets, and rebuilds each
 * request from the intent the SDK started toward the WeChat app. ShareUtils works on threads named
 * "wechat-share", so sharedToWeChat() joins them before it reads the started intent.
 */
package com.tortatia.android.fragment.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.constants.ServerUrls;
import com.zero.commonLibrary.view.CommonBaseImageView;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile summary of the Me tab and its share code dialog. */
public class MeFragmentTest extends AppTestBase {

    @Test
    public void meTabShowsProfileAndTotalsFromUserInfo() throws IOException {
        final Fragment me = openMeTab();
        Activity main = me.getActivity();
        // The name and mobile come from the logged-in profile, and waiting for them means the tab
        // has drawn.
        waitForText(main, "小明妈妈");
        waitForText(main, DEMO_MOBILE);
        // Asks the backend directly with the app's token, so the expected numbers are the ones the
        // app itself is served.
        final JsonObject info = userInfo();
        // The totals load asynchronously, and the other three totals are read once the bean count
        // matches, without a wait of their own.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return total(me, R.id.coin_layout).equals(info.get("totalBeans").getAsString());
            }
        });
        assertEquals(info.get("totalCoupons").getAsString(), total(me, R.id.coupon_layout));
        assertEquals(info.get("totalOrders").getAsString(), total(me, R.id.order_layout));
        assertEquals(info.get("totalMsgs").getAsString(), total(me, R.id.message_layout));
    }

    @Test
    public void shareCodeDialogShowsCodeAndPictureAndSharesToWeChat() throws IOException, InterruptedException {
        // a WeChat app on the device, so the SDK hands the share over to it
        installWeChat();

        final Fragment me = openMeTab();
        final JsonObject info = userInfo();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return total(me, R.id.coin_layout).equals(info.get("totalBeans").getAsString());
            }
        });
        // idle() after the tap lets the dialog fragment be committed and shown.
        me.getView().findViewById(R.id.share_code).performClick();
        idle();

        // The dialog is held by the fragment's child manager, not the activity's.
        DialogFragment dialog = (DialogFragment) me.getChildFragmentManager().findFragmentByTag("share_code_dialog");
        View content = dialog.getDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(content).contains("ABC"));
        assertTrue(visibleTexts(content).contains(info.get("shareContent").getAsString()));
        // A controller on the image view shows that the picture was handed to the image loader.
        assertNotNull(((CommonBaseImageView) content.findViewById(R.id.image)).getController());

        content.findViewById(R.id.wechat).performClick();
        SendMessageToWX.Req toChat = sharedToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, toChat.scene);
        assertEquals(info.get("shareUrl").getAsString(), ((WXWebpageObject) toChat.message.mediaObject).webpageUrl);
        assertEquals(info.get("shareTitle").getAsString(), toChat.message.title);
        assertEquals(info.get("shareDesc").getAsString(), toChat.message.description);
        assertNotNull(toChat.message.thumbData);

        content.findViewById(R.id.timeline).performClick();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sharedToWeChat().scene);
        // Unlike the share sheet, this dialog stays open after a share.
        assertTrue(dialog.getDialog().isShowing());
    }

    /** The request the SDK handed to the WeChat app, once ShareUtils' thread has ended. */
    private SendMessageToWX.Req sharedToWeChat() throws InterruptedException {
        // The intent is only started once the share thread has finished.
        joinShareThreads();
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The intent must target the WeChat package, and its extras are then turned back into a
        // request.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(sent.getExtras());
        return req;
    }

    /** ShareUtils loads the thumbnail and calls the SDK on its own threads: lets them end with the test. */
    private static void joinShareThreads() throws InterruptedException {
        // Finds the share threads by name among every live thread.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("wechat-share".equals(thread.getName())) {
                // Waits at most 10 s for each thread, so a stuck thread ends the wait instead of
                // hanging the test.
                thread.join(10000);
            }
        }
    }

    private Fragment openMeTab() {
        // The user is logged in before launch, so tab 4 shows MeFragment instead of opening the
        // login gate.
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        selectTab(main, 4);
        return fragment(main, MeFragment.class);
    }

    /** The count shown in one of the Me tab's total cells. */
    private static String total(Fragment me, int cellId) {
        // Each total cell is a ViewGroup whose first child is the TextView with the count.
        return ((TextView) ((ViewGroup) me.getView().findViewById(cellId)).getChildAt(0)).getText().toString();
    }

    /** The stand-in's own answer to qt/user/info for the session the app holds. */
    private JsonObject userInfo() throws IOException {
        // The token is the one the app holds in ServerUrls, so this is the same user's info.
        Request request = new Request.Builder().url(backend.baseUrl() + "qt/user/info?access_token=" + ServerUrls.ACCESS_TOKEN).build();
        // try-with-resources closes the response after its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
