package com.tortatia.android.receiver;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.activity.course.LessonDetailActivity;
import com.tortatia.android.model.PackageLessonModel;
import com.zero.commonLibrary.manager.SharedPreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push service hands a "lesson starting" message or an opened notification to
 * JPushReceiver (what the push server sends is made here); the tip on every screen opens the lesson.
 */
public class JPushReceiverTest extends AppTestBase {
    private static final String TIP = "上课啦\n点击进入";

    /** The lessons of the demo user's online piano package, in order. */
    private List<Integer> lessonIds() {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject lesson : backend.store().lessons()) {
            if (lesson.get("packageId").getAsInt() == 1) {
                ids.add(lesson.get("lessonId").getAsInt());
            }
        }
        return ids;
    }

    /** Delivers a push to the app's receiver as the push service does. */
    private void push(String action, String extraKey, JSONObject payload) {
        Intent intent = new Intent(action);
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(extraKey, payload.toString());
        app.sendBroadcast(intent);
        idle();
    }

    private void lessonStarts(int lessonId, long endTime) throws JSONException {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, new JSONObject()
                .put("url", "qintonguser://lessonstart").put("lessonId", lessonId).put("lessonEndTime", endTime));
    }

    private void notificationOpened(String url) throws JSONException {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, new JSONObject().put("url", url));
    }

    @Test
    public void lessonStartPushShowsTheTipThatOpensTheLesson() throws JSONException {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        int lessonId = lessonIds().get(2);
        lessonStarts(lessonId, System.currentTimeMillis() + 3600000L);
        // one lesson at a time: a second start message is ignored while the first lasts
        lessonStarts(lessonIds().get(3), System.currentTimeMillis() + 7200000L);
        assertEquals(lessonId, SharedPreferencesManager.getInstance(app).getValue("open_lesson_id", -1));

        Activity main = launch();
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains(TIP));
        main.findViewById(R.id.tip_lesson_start).performClick();
        Activity lesson = follow(main);
        assertTrue(lesson instanceof LessonDetailActivity);
        waitForText(lesson, "钢琴初级 第3课");
        // the lesson's own screen does not show the tip
        assertFalse(visibleTexts(lesson.getWindow().getDecorView()).contains(TIP));
    }

    @Test
    public void noTipOnceTheLessonHasEnded() throws JSONException {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        lessonStarts(lessonIds().get(2), System.currentTimeMillis() - 60000L);
        assertFalse(SharedPreferencesManager.getInstance(app).getValue("is_lesson_opened", false));
        Activity main = launch();
        assertFalse(visibleTexts(main.getWindow().getDecorView()).contains(TIP));
    }

    @Test
    public void noTipWithoutALogin() throws JSONException {
        lessonStarts(lessonIds().get(2), System.currentTimeMillis() + 3600000L);
        assertTrue(SharedPreferencesManager.getInstance(app).getValue("is_lesson_opened", false));
        Activity main = launch();
        assertFalse(visibleTexts(main.getWindow().getDecorView()).contains(TIP));
    }

    @Test
    public void openedNotificationsRouteTheirUrlFromTheReceiver() throws JSONException {
        int lessonId = lessonIds().get(2);
        notificationOpened("qintonguser://lessondetail?id=" + lessonId);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(lessonId, ((PackageLessonModel) started.getSerializableExtra("package_lesson")).getLessonId());

        // an outside page opens in the in-app browser, also from the receiver's context
        String page = backend.baseUrl() + "page/about";
        notificationOpened(page);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(page, started.getStringExtra("url"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // a url that is neither the app's nor a web page opens nothing
        notificationOpened("ftp://example.com/a");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
