package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.zero.commonLibrary.manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J53, J54 (the request), J57: the settings screen, reached from the Me tab. */
public class SettingActivityTest extends AppTestBase {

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

    /** Stands in for the WeChat app's provider that takes the SDK's subscribe-message request. */
    public static class WeChatProvider extends ContentProvider {
        static final List<String> requests = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            requests.add(uri + " " + Arrays.toString(selectionArgs));
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** J53: the switch shows the user's push state; a change is stored by the stand-in, then kept locally. */
    @Test
    public void pushSwitchTurnsPushOffAndOn() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity settings = openSettings();
        SwitchCompat push = (SwitchCompat) settings.findViewById(R.id.msg_switch);
        assertTrue(push.isChecked());

        push.performClick();
        waitUntil(() -> pushStatus() == 0 && savedUser().contains("\"pushStatus\":0"));
        Activity again = start(SettingActivity.class, null);
        assertEquals(false, ((SwitchCompat) again.findViewById(R.id.msg_switch)).isChecked());

        ((SwitchCompat) again.findViewById(R.id.msg_switch)).performClick();
        waitUntil(() -> pushStatus() == 100 && savedUser().contains("\"pushStatus\":100"));
    }

    /** J54: "bind_wechat" asks the stand-in for the bind info and sends WeChat a subscribe request with it. */
    @Test
    public void bindWechatSendsSubscribeRequestWithTheBindInfo() {
        WeChatProvider.requests.clear();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity settings = openSettings();
        settings.findViewById(R.id.bind_wechat).performClick();
        waitUntil(() -> !WeChatProvider.requests.isEmpty());
        JsonObject info = backend.store().config().getAsJsonObject("wxrss");
        String request = WeChatProvider.requests.get(0);
        assertTrue(request, request.endsWith("[" + info.get("appId").getAsString() + ", 1, " + info.get("scene").getAsInt()
                + ", " + info.get("templateId").getAsString() + ", null]"));
    }

    /** J57: "about", the three notices and the register agreement open in the in-app browser. */
    @Test
    public void aboutNoticesAndAgreementOpenInWebView() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity settings = openSettings();
        settings.findViewById(R.id.about).performClick();
        assertWebPage(follow(settings), "http://www.sample-host.example/app/about");

        settings.findViewById(R.id.privacy).performClick();
        Activity privacy = follow(settings);
        assertTrue(privacy instanceof PrivacyActivity);
        privacy.findViewById(R.id.buy).performClick();
        assertWebPage(follow(privacy), "http://www.music-school.example/app/buy/notice");
        privacy.findViewById(R.id.rent).performClick();
        assertWebPage(follow(privacy), "http://www.music-school.example/app/lease/notice");
        privacy.findViewById(R.id.student).performClick();
        assertWebPage(follow(privacy), "http://www.music-school.example/app/student/notice");

        Activity login = start(LoginAndRegisterActivity.class, null);
        login.findViewById(R.id.register).performClick();
        idle();
        login.findViewById(R.id.agree).performClick();
        assertWebPage(follow(login), "http://www.service.example/app/agreement");
    }

    private static void assertWebPage(Activity page, String url) {
        assertTrue(page instanceof WebViewActivity);
        assertEquals(url, shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Activity openSettings() {
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        main.findViewById(R.id.settings).performClick();
        Activity settings = follow(main);
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    private int pushStatus() {
        return backend.store().user(DEMO_MOBILE).get("pushStatus").getAsInt();
    }

    private String savedUser() {
        return SharedPreferencesManager.getInstance(app).getValue("login_user_key", "");
    }
}
