package com.tortatia.android.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practising a bought video section by section. */
public class VideoPracticeActivityTest extends AppTestBase {

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** From a video's detail page, its practice button. */
    private Activity practise(int videoId) {
        Intent intent = new Intent();
        intent.putExtra("videoId", videoId);
        Activity detail = start(VipVideoDetailActivity.class, intent);
        waitForText(detail, "我要练琴");
        detail.findViewById(R.id.operate_video).performClick();
        Activity practice = follow(detail);
        assertTrue(practice instanceof VideoPracticeActivity);
        return practice;
    }

    /** Taps the player's play button until it shows playing, then lets the video run. */
    private static String playFor(Activity practice, long ms) {
        View player = practice.findViewById(R.id.video_player);
        pass(500);
        CheckBox play = (CheckBox) player.findViewById(R.id.play);
        if (play.isChecked()) {
            play.performClick();
        }
        play.performClick();
        pass(ms);
        return ((TextView) player.findViewById(R.id.video_play_time)).getText().toString()
                + "/" + ((TextView) player.findViewById(R.id.video_total_time)).getText().toString();
    }

    private static String index(Activity practice) {
        return ((TextView) practice.findViewById(R.id.index)).getText().toString();
    }

    @Test
    public void boughtVideoIsPractisedSectionBySection() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity practice = practise(2);
        // two sections of 8 s each (stand-in data): a picture per section, the first one playing
        assertEquals("1/2", index(practice));
        ViewPager album = (ViewPager) practice.findViewById(R.id.album);
        assertEquals(2, album.getAdapter().getCount());
        // the section's clip plays and stops at its end, not at the video's 60 s
        assertEquals("00:07/00:08", playFor(practice, 20000));

        album.setCurrentItem(1);
        idle();
        assertEquals("2/2", index(practice));
        assertEquals("00:07/00:08", playFor(practice, 20000));

        practice.findViewById(R.id.end_practice).performClick();
        assertTrue(practice.isFinishing());
    }

    @Test
    public void withoutAModelOrSectionsTheCodesMessagesShow() {
        start(VideoPracticeActivity.class, null);
        assertEquals("视频数据错误！", ShadowToast.getTextOfLatestToast());

        // a free video the stand-in holds without sections: the whole video plays
        for (JsonObject v : backend.store().table("videos")) {
            if (v.get("videoId").getAsInt() == 6) {
                v.add("videoCutContent", new JsonArray());
            }
        }
        Activity practice = practise(6);
        assertEquals("该视频未分段", ShadowToast.getTextOfLatestToast());
        assertEquals("0/0", index(practice));
        assertEquals("00:20/01:00", playFor(practice, 20000));
    }
}
