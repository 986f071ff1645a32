/*
 * Tests the live online lesson room: entering from the lesson detail pushes the camera and tells
 * the teacher, after a short delay the teacher's stream plays, and chat goes both ways. Messages
 * to the teacher are counted from the IM log, and room events are read from the activity's log
 * lines. Leaving asks for confirmation first: one choice keeps the room open, the other finishes
 * it and sends one more message. A second test covers a lesson with no teacher, where playback is
 * refused and an empty chat message is rejected.
 */
package com.tortatia.android.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.txim.IMMessageManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live online lesson (method 3), entered from the lesson's detail while its room is open. */
@Config(qualifiers = "w360dp-h1600dp")
public class LiveplayActivityTest extends AppTestBase {

    /** Lets the time the room waits before it plays the teacher's stream pass. */
    private static void letTimePass() {
        // Advances the main looper's clock by one second and runs the tasks that fall due in that
        // time, including the delayed start of playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Matches a substring of any message under the tag, so a line with extra text after the
     * searched text still counts.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts only one-element C2C sends to this exact user, so each assertion below checks how
     * many messages went to the teacher.
     */
    private static int messagesTo(String imUser) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IMManagerTEST")) {
            n += item.msg.endsWith("send message to C2C " + imUser + ", elements: 1") ? 1 : 0;
        }
        return n;
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        // Idling first lets pending fragment transactions commit, so a dialog shown by the click
        // just before can be found by its tag.
        idle();
        return (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void liveLessonPushesPlaysAndChatsWithTheTeacher() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        LessonDetailActivity lesson = (LessonDetailActivity) openOpenLesson(1);
        waitForText(lesson, "进入课堂");
        lesson.findViewById(R.id.btn_3).performClick();
        final Activity live = follow(lesson);
        assertTrue(live instanceof LiveplayActivity);
        int lessonId = live.getIntent().getIntExtra("lesson_id", 0);
        // the room of qt/user/liveplay/init: the camera is pushed to the user's stream ...
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return logged("LiveplayActivity", "push event 1002");
            }
        });
        // The push URL ends in user_<lessonId>_1, so it depends on the lesson id taken from the
        // launch intent.
        assertTrue(logged("LiveplayActivity", "push event 1001: connected to rtmp://localhost:1935/live/user_" + lessonId + "_1"));
        // ... the teacher hears that the user entered (IM user t + teacherId) ...
        assertEquals(1, messagesTo("t1"));
        assertTrue(visibleTexts(live.getWindow().getDecorView()).contains("老师还未进入教室，请稍候"));
        // ... and the teacher's stream plays
        letTimePass();
        // Without letTimePass the play log line would not exist yet, since playback is posted with
        // a delay.
        assertTrue(logged("LiveplayActivity", "开始播放直播!"));
        assertFalse(visibleTexts(live.getWindow().getDecorView()).contains("老师还未进入教室，请稍候"));

        // a chat message goes to the teacher and shows in the chat list
        live.findViewById(R.id.message).performClick();
        View sheet = dialog(live, "send_message+dialog").getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.send_content)).setText("老师好");
        sheet.findViewById(R.id.send).performClick();
        idle();
        // The chat message is the second send to t1, after the entry message.
        assertEquals(2, messagesTo("t1"));
        waitForText(live, "小明妈妈:老师好");
        // the teacher's answer comes in the room's broadcast, as the IM manager sends it
        app.sendBroadcast(new Intent("com.qintong.action.chat").putExtra("chat_message", "请开始弹"), IMMessageManager.ROOM_PERMISSION);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findShownTextContaining(live.getWindow().getDecorView(), ":请开始弹") != null;
            }
        });

        // leaving asks first
        idle();
        live.findViewById(R.id.liveplay_back).performClick();
        View ask = dialog(live, "live_room_dialog").getDialog().getWindow().getDecorView();
        assertEquals("还在上课中，确定离开房间？", ((TextView) ask.findViewById(R.id.title)).getText().toString().trim());
        // The left choice keeps the user in the room: the activity must still be running and no
        // leave message is sent.
        ask.findViewById(R.id.left_text).performClick();
        idle();
        assertFalse(live.isFinishing());
        idle();
        live.findViewById(R.id.liveplay_back).performClick();
        // The right choice confirms leaving; it finishes the activity and sends the third message
        // to the teacher.
        dialog(live, "live_room_dialog").getDialog().getWindow().getDecorView().findViewById(R.id.right_text).performClick();
        idle();
        assertTrue(live.isFinishing());
        assertEquals(3, messagesTo("t1"));
    }

    @Test
    public void emptyPlayUrlAndEmptyMessageAreRefused() {
        // the seed's online lesson that has no teacher yet: the room gives no teacher stream
        loggedInAs("13800000002", DEMO_PASSWORD);
        LessonDetailActivity lesson = (LessonDetailActivity) openOpenLesson(12);
        waitForText(lesson, "进入课堂");
        lesson.findViewById(R.id.btn_3).performClick();
        Activity live = follow(lesson);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return logged("LiveplayActivity", "push event 1002");
            }
        });
        letTimePass();
        // With no teacher stream, playback stops at the empty-URL check: a toast shows, the play
        // log line never appears and the waiting text stays.
        assertEquals("直播播放地址错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("LiveplayActivity", "开始播放直播!"));
        assertTrue(visibleTexts(live.getWindow().getDecorView()).contains("老师还未进入教室，请稍候"));

        live.findViewById(R.id.message).performClick();
        View sheet = dialog(live, "send_message+dialog").getDialog().getWindow().getDecorView();
        // The content field is left untouched, so the send runs with empty text.
        sheet.findViewById(R.id.send).performClick();
        idle();
        assertEquals("请输入消息内容!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog(live, "send_message+dialog").isAdded());
        // t0 is the IM user for a lesson without a teacher; its count stays at 1, only the entry
        // message, so the empty send reached no one.
        assertEquals(1, messagesTo("t0"));
    }
}
