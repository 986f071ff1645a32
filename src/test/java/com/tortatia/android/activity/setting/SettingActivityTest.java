/*
 * Drives SettingActivity, reached by openSettings through the Me tab, for three features: the push
 * switch, binding through WeChatProvider, and pages opened in WebViewActivity. The push test flips
 * the switch and waits until the backend store's pushStatus and the user JSON saved under
 * login_user_key agree. The bind test registers WeChatProvider at a fixed authority so the SDK's
 * request lands in its static requests list. The page test follows each tap and reads the URL last
 * loaded by the WebView it finds.
 */
package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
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

/** The settings screen, reached from the Me tab. */
public class SettingActivityTest extends AppTestBase {

    /** Stands in for the WeChat app's provider that takes the SDK's subscribe-message request. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test reads the list
         * directly and clears it first, since it outlives a single test.
         */
        static final List<String> requests = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Each request is recorded as its URI plus the selection arguments, which carry the
            // request's fields; returning null gives the caller no cursor.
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

    /** The switch shows the user's push state; a change is stored by the stand-in, then kept locally. */
    @Test
    public void pushSwitchTurnsPushOffAndOn() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity settings = openSettings();
        SwitchCompat push = (SwitchCompat) settings.findViewById(R.id.msg_switch);
        // The demo user starts with push on.
        assertTrue(push.isChecked());

        push.performClick();
        // Off is pushStatus 0 and on is 100; both the store and the locally saved JSON must show
        // the change before the screen is reopened.
        waitUntil(() -> pushStatus() == 0 && savedUser().contains("\"pushStatus\":0"));
        // A fresh SettingActivity reads the kept state, so an unchecked switch there shows the
        // change was kept.
        Activity again = start(SettingActivity.class, null);
        assertEquals(false, ((SwitchCompat) again.findViewById(R.id.msg_switch)).isChecked());

        ((SwitchCompat) again.findViewById(R.id.msg_switch)).performClick();
        waitUntil(() -> pushStatus() == 100 && savedUser().contains("\"pushStatus\":100"));
    }

    /** "bind_wechat" asks the stand-in for the bind info and sends WeChat a subscribe request with it. */
    @Test
    public void bindWechatSendsSubscribeRequestWithTheBindInfo() {
        // Cleared first because the static list survives from earlier tests.
        WeChatProvider.requests.clear();
        installWeChat();
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity settings = openSettings();
        settings.findViewById(R.id.bind_wechat).performClick();
        waitUntil(() -> !WeChatProvider.requests.isEmpty());
        JsonObject info = backend.store().config().getAsJsonObject("wxrss");
        String request = WeChatProvider.requests.get(0);
        // The selection arguments must end with appId, 1, scene, templateId and null, in that
        // order, with the values taken from the wxrss block of the store's config.
        assertTrue(request, request.endsWith("[" + info.get("appId").getAsString() + ", 1, " + info.get("scene").getAsInt()
                + ", " + info.get("templateId").getAsString() + ", null]"));
    }

    /** "about", the three notices and the register agreement open in the in-app browser. */
    @Test
    public void aboutNoticesAndAgreementOpenInWebView() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity settings = openSettings();
        settings.findViewById(R.id.about).performClick();
        // follow picks up the activity the tap started; assertWebPage checks that it is the
        // browser and which URL it loaded.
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

        // The login screen is started directly; register is tapped and the UI idled before agree
        // is tapped.
        Activity login = start(LoginAndRegisterActivity.class, null);
        login.findViewById(R.id.register).performClick();
        idle();
        login.findViewById(R.id.agree).performClick();
        assertWebPage(follow(login), "http://www.service.example/app/agreement");
    }

    private static void assertWebPage(Activity page, String url) {
        assertTrue(page instanceof WebViewActivity);
        // The WebView's shadow reports the URL passed to its last load call, so no page is
        // actually fetched.
        assertEquals(url, shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none.
     */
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
        // The user record must hold pushStatus, or get() gives null and getAsInt throws.
        return backend.store().user(DEMO_MOBILE).get("pushStatus").getAsInt();
    }

    private String savedUser() {
        // The empty default means a missing value never satisfies the contains checks.
        return SharedPreferencesManager.getInstance(app).getValue("login_user_key", "");
    }
}
