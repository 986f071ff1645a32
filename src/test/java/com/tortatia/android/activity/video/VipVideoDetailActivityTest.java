package com.tortatia.android.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.zero.commonLibrary.activity.VideoPlayer2Activity;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video's detail page plays it only when bought or free, likes it only then, and recommends others. */
public class VipVideoDetailActivityTest extends AppTestBase {

    private JsonObject video(int id) {
        for (JsonObject v : backend.store().list("videos")) {
            if (v.get("videoId").getAsInt() == id) {
                return v;
            }
        }
        throw new AssertionError("no video " + id);
    }

    private boolean liked(int id) {
        for (JsonElement e : backend.store().user(DEMO_MOBILE).getAsJsonArray("_likedVideoIds")) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** The detail page as a video card opens it. */
    private VipVideoDetailActivity detail(int videoId) {
        Intent intent = new Intent();
        intent.putExtra("videoId", videoId);
        VipVideoDetailActivity detail = start(VipVideoDetailActivity.class, intent);
        if (videoId > 0) {
            waitForText(detail, video(videoId).get("name").getAsString());
        }
        return detail;
    }

    private static void waitShown(final View view) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isShown();
            }
        });
    }

    /** Runs the main looper's clock on, as time passes for the player. */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static RecyclerView recommendations(Activity detail) {
        return (RecyclerView) detail.findViewById(R.id.guess_you_like);
    }

    /** The texts on the recommendation cards (the grid lies below the fold). */
    private static List<String> recommendedTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                recommendedTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    @Test
    public void boughtVideoFromTheVideoTabPlaysAndTogglesItsLike() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        // the demo user bought video 2, the second card
        final RecyclerView list = ((CommonRefreshLayout) main.findViewById(R.id.refresh_view)).getRecycleView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getLayoutManager().findViewByPosition(1) != null;
            }
        });
        list.getLayoutManager().findViewByPosition(1).performClick();
        Activity detail = follow(main);
        assertTrue(detail instanceof VipVideoDetailActivity);
        waitForText(detail, video(2).get("name").getAsString());

        // playable: the player instead of the locked cover, and the practice button
        View player = detail.findViewById(R.id.video_player);
        assertTrue(player.isShown());
        assertFalse(visibleTexts(detail.getWindow().getDecorView()).contains("购买后可观看完整视频"));
        assertEquals("我要练琴", ((TextView) detail.findViewById(R.id.operate_video)).getText().toString());
        // the player loads the video; the play button starts it and the length shows
        pass(500);
        TextView total = (TextView) player.findViewById(R.id.video_total_time);
        assertEquals("00:00", total.getText().toString());
        player.findViewById(R.id.play).performClick();
        pass(1000);
        assertNotEquals("00:00", total.getText().toString());
        // the size toggle opens the full-screen player on the same video
        player.findViewById(R.id.size_toggle).performClick();
        Intent fullScreen = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayer2Activity.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals(video(2).get("videoUrl").getAsString(), fullScreen.getStringExtra("video_url"));
        Activity fullPlayer = start(fullScreen);
        assertEquals(video(2).get("name").getAsString(), ((TextView) fullPlayer.findViewById(R.id.video_name)).getText().toString());
        waitForText(fullPlayer, "01:00");

        // like: the demo user liked it before, so a tap takes the like back, in the stand-in too
        TextView zan = (TextView) detail.findViewById(R.id.zan);
        assertEquals("86", zan.getText().toString());
        zan.performClick();
        waitForText(detail, "85");
        assertFalse(liked(2));
        assertEquals(85, video(2).get("likeCount").getAsInt());
        zan.performClick();
        waitForText(detail, "86");
        assertTrue(liked(2));

        // "guess you like": two other videos of the stand-in, same course first
        List<String> recommended = recommendedTexts(recommendations(detail), new ArrayList<String>());
        assertTrue(recommended.toString(), recommended.contains(video(1).get("name").getAsString()));
        assertTrue(recommended.toString(), recommended.contains(video(7).get("name").getAsString()));
    }

    @Test
    public void onlyABoughtOrFreeVideoPlaysOrCanBeLiked() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // a paid video the user has not bought: the cover with its note, the price and the buy button
        Activity locked = detail(3);
        assertFalse(locked.findViewById(R.id.video_player).isShown());
        List<String> texts = visibleTexts(locked.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("购买后可观看完整视频"));
        assertTrue(texts.toString(), texts.contains("￥49.0"));
        assertEquals("我要购买", ((TextView) locked.findViewById(R.id.operate_video)).getText().toString());
        pass(500);
        assertFalse(locked.findViewById(R.id.video_player).findViewById(R.id.progressBar).getVisibility() == View.VISIBLE);
        // no like for it, and nothing sent
        locked.findViewById(R.id.zan).performClick();
        assertEquals("尚未购买！不可点赞", ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(liked(3));
        assertEquals(54, video(3).get("likeCount").getAsInt());

        // a free video plays and can be liked
        Activity free = detail(6);
        assertTrue(free.findViewById(R.id.video_player).isShown());
        assertTrue(visibleTexts(free.getWindow().getDecorView()).contains("免费"));
        free.findViewById(R.id.zan).performClick();
        waitForText(free, "96");
        assertTrue(liked(6));

        // no id: a warning, and the request still goes out (the stand-in knows no video 0)
        Activity missing = detail(0);
        assertTrue(ShadowToast.showedToast("无参数警告！VideoId"));
        waitForToast("视频不存在");
        // without the video its buttons do nothing
        missing.findViewById(R.id.operate_video).performClick();
        missing.findViewById(R.id.zan).performClick();
        idle();
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    private void setVideoSetting(int type) {
        SharedPreferencesManager.getInstance(app).saveData("VIDEO_SETTING", type);
    }

    /** Taps the play mark of the first recommendation; returns the screen it opened, or null. */
    private Intent playFirstRecommendation(Activity detail) {
        final RecyclerView grid = recommendations(detail);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() > 0;
            }
        });
        grid.getChildAt(0).findViewById(R.id.play).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void recommendationsObeyTheVideoSetting() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // 2: video playing switched off
        setVideoSetting(2);
        assertNull(playFirstRecommendation(detail(2)));
        assertEquals("已关闭视频播放功能，如需更改，请前往'我'-'设置'-'视频播放设置'进行变更！", ShadowToast.getTextOfLatestToast());

        // 1: Wi-Fi only, refused on the mobile network, allowed on Wi-Fi
        setVideoSetting(1);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertNull(playFirstRecommendation(detail(2)));
        assertEquals("当前设置仅WIFI才能播放视频，如需更改，请前往'我'-'设置'-'视频播放设置'进行变更！", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent opened = playFirstRecommendation(detail(2));
        assertEquals(VipVideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("videoId", 0));

        // 0 (the default): plays on any network, and the recommendation opens its own detail page
        setVideoSetting(0);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        opened = playFirstRecommendation(detail(2));
        VipVideoDetailActivity next = (VipVideoDetailActivity) start(opened);
        waitForText(next, video(1).get("name").getAsString());
    }
}
