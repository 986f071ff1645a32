/*
 * Checks VideoSettingActivity's three choices (all, Wi-Fi only, off), kept under VIDEO_SETTING,
 * and their effect on two play buttons. One is a teacher's video on TeacherDetailActivity and the
 * other is a recommendation under guess_you_like on VipVideoDetailActivity. network() sets the
 * active network reported by the shadow ConnectivityManager. The play helpers return the toast
 * shown, or null when the tap opened an activity. Each choice is made on a freshly started setting
 * screen, and the network is set before each play, since both decide the outcome.
 */
package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.teacher.TeacherDetailActivity;
import com.tortatia.android.activity.teacher.TeacherListActivity;
import com.tortatia.android.activity.video.VipVideoDetailActivity;
import com.tortatia.android.fragment.teacher.TeacherVideoFragment;
import com.zero.commonLibrary.manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video playback setting (Settings → "video": all, Wi-Fi only, off), kept as VIDEO_SETTING,
 * and what it does to playing a teacher's video and a recommendation on a video's detail.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class VideoSettingActivityTest extends AppTestBase {
    /**
     * The refusal toasts are compared as whole strings, so any change to the app's wording must be
     * copied here.
     */
    private static final String OFF = "已关闭视频播放功能，如需更改，请前往'我'-'设置'-'视频播放设置'进行变更！";
    private static final String WIFI_ONLY = "当前设置仅WIFI才能播放视频，如需更改，请前往'我'-'设置'-'视频播放设置'进行变更！";

    @Test
    public void settingIsKeptAndGovernsTeacherVideos() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        main.findViewById(R.id.settings).performClick();
        Activity settings = follow(main);
        settings.findViewById(R.id.video).performClick();
        Activity setting = follow(settings);
        assertTrue(setting instanceof VideoSettingActivity);
        // The demo user starts on all.
        assertSelected(setting, R.id.all);

        setting.findViewById(R.id.close).performClick();
        assertSelected(setting, R.id.close);
        // Off is kept as 2; the -1 default makes a missing key fail this check.
        assertEquals(2, SharedPreferencesManager.getInstance(app).getValue("VIDEO_SETTING", -1));
        assertEquals(OFF, playTeacherVideo());

        // kept: the screen opens on the saved choice
        setting = start(VideoSettingActivity.class, null);
        // A new instance reads the kept value, so close still being selected shows the choice
        // persisted.
        assertSelected(setting, R.id.close);
        setting.findViewById(R.id.wifi).performClick();
        // Wi-Fi only must refuse on mobile data and allow playback on Wi-Fi; all must allow it on
        // mobile data too.
        network(ConnectivityManager.TYPE_MOBILE);
        assertEquals(WIFI_ONLY, playTeacherVideo());
        network(ConnectivityManager.TYPE_WIFI);
        assertNull(playTeacherVideo());

        start(VideoSettingActivity.class, null).findViewById(R.id.all).performClick();
        network(ConnectivityManager.TYPE_MOBILE);
        assertNull(playTeacherVideo());
    }

    @Test
    public void settingGovernsRecommendationsOnVideoDetail() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        network(ConnectivityManager.TYPE_MOBILE);
        start(VideoSettingActivity.class, null).findViewById(R.id.close).performClick();
        // The network stays on mobile data, so off and Wi-Fi only must both refuse here and only
        // all may open the video.
        assertEquals(OFF, playRecommendation(main));
        start(VideoSettingActivity.class, null).findViewById(R.id.wifi).performClick();
        assertEquals(WIFI_ONLY, playRecommendation(main));
        start(VideoSettingActivity.class, null).findViewById(R.id.all).performClick();
        assertNull(playRecommendation(main));
    }

    private static void assertSelected(Activity setting, int row) {
        for (int id : new int[]{R.id.all, R.id.wifi, R.id.close}) {
            // Each row holds a select marker; only the chosen row's marker is VISIBLE and the
            // others are GONE.
            assertEquals(id == row ? View.VISIBLE : View.GONE, setting.findViewById(id).findViewById(R.id.select).getVisibility());
        }
    }

    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected network of the given type, which is what the Wi-Fi only check is
        // expected to read.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /**
     * Teachers → the first teacher → videos → play on the first video. The toast shown, or null
     * when the tap opened the video.
     */
    private String playTeacherVideo() {
        // Reset so that the toast read by played() and the zero-count check concern this play
        // only.
        ShadowToast.reset();
        JsonObject teacher = backend.store().list("teachers").get(0);
        Activity list = start(TeacherListActivity.class, null);
        waitForText(list, teacher.get("name").getAsString());
        row(list, teacher.get("name").getAsString()).performClick();
        final AppCompatActivity detail = (AppCompatActivity) follow(list);
        assertTrue(detail instanceof TeacherDetailActivity);
        // A one-element array lets the lambda hand back the view it finds.
        final View[] play = new View[1];
        // The fragment's view exists only after the teacher's videos load, so the search is
        // retried; when several TeacherVideoFragments have views, the last one wins.
        waitUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof TeacherVideoFragment && f.getView() != null) {
                    play[0] = f.getView().findViewById(R.id.play);
                }
            }
            return play[0] != null;
        });
        play[0].performClick();
        return played(detail);
    }

    /** Videos tab → the first video's detail → play on its first recommendation. */
    private String playRecommendation(Activity main) {
        ShadowToast.reset();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        JsonObject video = backend.store().list("videos").get(0);
        waitUntil(() -> findShownText(main.getWindow().getDecorView(), video.get("name").getAsString()) != null);
        row(main, video.get("name").getAsString()).performClick();
        final Activity detail = follow(main);
        assertTrue(detail instanceof VipVideoDetailActivity);
        final View[] play = new View[1];
        // Assigning inside the condition keeps the play view once it exists.
        waitUntil(() -> (play[0] = detail.findViewById(R.id.guess_you_like).findViewById(R.id.play)) != null);
        play[0].performClick();
        return played(detail);
    }

    /**
     * A started activity means playback opened, and then no toast may have been shown; otherwise
     * the latest toast is returned as the refusal message, or null if none appeared.
     */
    private String played(Activity screen) {
        idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        if (opened == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        assertEquals(0, ShadowToast.shownToastCount());
        return null;
    }

    private static View row(Activity activity, String text) {
        // The row is looked up by its shown text anywhere in the window, so the text must be
        // visible when this is called.
        return tapTarget(findShownText(activity.getWindow().getDecorView(), text));
    }
}
