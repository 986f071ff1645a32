/*
 * Drives the real screens from the main activity to the share sheet and checks the request that
 * reaches the WeChat SDK. ShadowWXAPIFactory replaces the SDK's factory and records every sent
 * request in its static SENT list. share() is the common path: it finds the sheet by its
 * "share_dialog" tag, taps a target, waits until a new request lands in SENT, and returns that
 * request. The tests then compare the request's scene, URL, title and description with the records
 * the backend's store holds for the shared item.
 */
package com.tortatia.android.dialog;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.ShadowWXAPIFactory;
import com.tortatia.android.R;
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.activity.teacher.TeacherDetailActivity;
import com.tortatia.android.activity.video.VipVideoDetailActivity;
import com.tortatia.android.fragment.home.HomeNewsFragment;
import com.tortatia.android.fragment.home.StarTeacherFragment;
import com.tortatia.android.fragment.video.VideoFragment;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sharing a teacher, an article or a video goes through ShareUtils to the WeChat SDK. */
@Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class BottomShareDialogTest extends AppTestBase {

    /**
     * SENT is static, so requests from an earlier test would otherwise remain in it.
     */
    @Before
    public void clearWeChat() {
        ShadowWXAPIFactory.SENT.clear();
    }

    @Test
    public void teacherShareSendsTheTeachersPageToAWeChatChat() {
        AppCompatActivity main = (AppCompatActivity) launch();
        RecyclerView stars = (RecyclerView) fragment(main, StarTeacherFragment.class).getView().findViewById(R.id.recycle_view);
        // Opens the first star teacher, and the assertions below expect it to be the first record
        // in the store's "teachers" list.
        stars.getChildAt(0).performClick();
        final AppCompatActivity detail = (AppCompatActivity) follow(main);
        assertTrue(detail instanceof TeacherDetailActivity);
        // Waits until the detail page has loaded, so the share data is in place before the share
        // button is tapped.
        waitForText(detail, "毕业院校：星海音乐学院");

        detail.findViewById(R.id.share).performClick();
        SendMessageToWX.Req req = share(detail, R.id.wechat);
        JsonObject teacher = backend.store().list("teachers").get(0);
        // The wechat target sends to a chat, which is the session scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(teacher.get("shareUrl").getAsString(), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(teacher.get("shareTitle").getAsString(), req.message.title);
        assertEquals(teacher.get("shareDesc").getAsString(), req.message.description);
        // the share picture comes from the image host as the thumbnail
        assertNotNull(req.message.thumbData);
    }

    @Test
    public void articleAndVideoSharesCarryTheirOwnShareInfo() {
        AppCompatActivity main = (AppCompatActivity) launch();
        RecyclerView news = (RecyclerView) fragment(main, HomeNewsFragment.class).getView().findViewById(R.id.recycle_view);
        news.getChildAt(0).performClick();
        AppCompatActivity web = (AppCompatActivity) follow(main);
        web.findViewById(R.id.right_view).performClick();
        // The timeline target sends with the timeline scene instead.
        SendMessageToWX.Req req = share(web, R.id.timeline);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("音乐考级报名时间公布", req.message.title);
        // Only the end of the URL is checked, so the base host the app uses does not matter here.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("page/news?id=3"));

        ((MainActivity) main).setIndex(2);
        // setIndex(2) switches to the video tab, and idle() lets its fragment attach before its
        // view is read.
        idle();
        final RecyclerView videos = ((CommonRefreshLayout) fragment(main, VideoFragment.class).getView()
                .findViewById(R.id.refresh_view)).getRecycleView();
        // More than one row means the list has loaded from the backend, not just been created.
        waitUntil(() -> videos.getChildCount() > 1);
        videos.getChildAt(0).performClick();
        final AppCompatActivity video = (AppCompatActivity) follow(main);
        assertTrue(video instanceof VipVideoDetailActivity);
        // The clicked row's id is read from the intent, so the test does not depend on the order
        // of the store's list.
        int videoId = video.getIntent().getIntExtra("videoId", 0);
        JsonObject model = null;
        // Looks up the store record with the same videoId, and the last match wins if ids repeat.
        for (JsonObject v : backend.store().list("videos")) {
            if (v.get("videoId").getAsInt() == videoId) {
                model = v;
            }
        }
        waitForText(video, model.get("name").getAsString());
        video.findViewById(R.id.right_view).performClick();
        req = share(video, R.id.wechat);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(model.get("shareTitle").getAsString(), req.message.title);
        assertEquals(model.get("shareUrl").getAsString(), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    /** Taps a target of the share sheet the activity shows and waits for WeChat to receive the request. */
    private static SendMessageToWX.Req share(final AppCompatActivity activity, int target) {
        // Runs the main looper so the sheet's fragment transaction has been committed before the
        // lookup by tag.
        idle();
        BottomShareDialog sheet = (BottomShareDialog) activity.getSupportFragmentManager().findFragmentByTag("share_dialog");
        assertNotNull(sheet);
        // Counts the requests already sent, because the share is sent off the main thread and can
        // only be detected as growth of SENT.
        final int before = ShadowWXAPIFactory.SENT.size();
        sheet.getView().findViewById(target).performClick();
        waitUntil(() -> ShadowWXAPIFactory.SENT.size() > before);
        // The sheet must be gone once a target has been used.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("share_dialog"));
        // Returns the first request sent after the tap, not the newest one in the list.
        return (SendMessageToWX.Req) ShadowWXAPIFactory.SENT.get(before);
    }

}
