package com.tortatia.android.fragment.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44 and J47: the profile summary of the Me tab and its share code dialog. */
public class MeFragmentTest extends AppTestBase {

    /** WeChat's signing certificate, which the WeChat SDK checks before it talks to the WeChat app. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    @Test
    public void meTabShowsProfileAndTotalsFromUserInfo() throws IOException {
        final Fragment me = openMeTab();
        Activity main = me.getActivity();
        waitForText(main, "小明妈妈");
        waitForText(main, DEMO_MOBILE);
        final JsonObject info = userInfo();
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
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(wechat);

        final Fragment me = openMeTab();
        final JsonObject info = userInfo();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return total(me, R.id.coin_layout).equals(info.get("totalBeans").getAsString());
            }
        });
        me.getView().findViewById(R.id.share_code).performClick();
        idle();

        DialogFragment dialog = (DialogFragment) me.getChildFragmentManager().findFragmentByTag("share_code_dialog");
        View content = dialog.getDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(content).contains("ABC"));
        assertTrue(visibleTexts(content).contains(info.get("shareContent").getAsString()));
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
        assertTrue(dialog.getDialog().isShowing());
    }

    /** The request the SDK handed to the WeChat app, once ShareUtils' thread has ended. */
    private SendMessageToWX.Req sharedToWeChat() throws InterruptedException {
        joinShareThreads();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(sent.getExtras());
        return req;
    }

    /** ShareUtils loads the thumbnail and calls the SDK on its own threads: lets them end with the test. */
    private static void joinShareThreads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("wechat-share".equals(thread.getName())) {
                thread.join(10000);
            }
        }
    }

    private Fragment openMeTab() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        // the pager scrolls to the tab in the frames it draws: a second passes, two frames are drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Canvas screen = new Canvas(Bitmap.createBitmap(main.getWindow().getDecorView().getWidth(),
                main.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888));
        main.getWindow().getDecorView().draw(screen);
        main.getWindow().getDecorView().draw(screen);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f;
            }
        }
        throw new AssertionError("no MeFragment");
    }

    /** The count shown in one of the Me tab's total cells. */
    private static String total(Fragment me, int cellId) {
        return ((TextView) ((ViewGroup) me.getView().findViewById(cellId)).getChildAt(0)).getText().toString();
    }

    /** The stand-in's own answer to qt/user/info for the session the app holds. */
    private JsonObject userInfo() throws IOException {
        Request request = new Request.Builder().url(backend.baseUrl() + "qt/user/info?access_token=" + ServerUrls.ACCESS_TOKEN).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
