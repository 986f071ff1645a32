package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.dialog.RecordDoneDialog;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recording, naming, saving (upload + submit), listing, playing, sharing and deleting recordings. */
@Config(shadows = AudioActivityTest.Microphone.class)
public class AudioActivityTest extends AppTestBase {

    /** What the microphone hears: the platform recorder writes it to its output file when stopped. */
    static final byte[] SOUND = "stand-in microphone sound".getBytes(StandardCharsets.UTF_8);

    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(SOUND);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Every audio source decodes as 3 s of sound, played on the main looper's clock. */
    private static void audioLasts3s() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(3000, 0);
            }
        });
    }

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets ms of wall-clock time pass with the main looper's clock moving along, then lets the
     * screen's timer tick once more. The timer reads the wall clock at ticks that come every 100 ms
     * of the looper's clock (the recorder reads the looper's clock too); Robolectric's frames move
     * that clock on their own (about a second as the record button starts to pulse), so earlier
     * ticks may have come before the wall clock got there.
     */
    private static void record(final long ms) {
        final long start = System.currentTimeMillis();
        final long[] last = {start};
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                long now = System.currentTimeMillis();
                pass(now - last[0]);
                last[0] = now;
                return now - start >= ms;
            }
        });
        pass(100);
    }

    /** A tap, and the main looper run after it (ButterKnife takes one tap per loop). */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static RecyclerView list(Activity audio) {
        return ((CommonRefreshLayout) audio.findViewById(R.id.audio_refresh)).getRecycleView();
    }

    private static View row(Activity audio, int position) {
        RecyclerView list = list(audio);
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static List<String> rowNames(Activity audio) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(audio).getAdapter().getItemCount() - 1; i++) {
            names.add(((TextView) row(audio, i).findViewById(R.id.audio_name)).getText().toString());
        }
        return names;
    }

    private static void waitForRows(final Activity audio, final List<String> names) {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list(audio).getAdapter().getItemCount() == names.size() + 1 && rowNames(audio).equals(names);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("rows " + rowNames(audio) + ", expected " + names, e);
        }
    }

    private List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject a : backend.store().list("audios")) {
            names.add(a.get("audioName").getAsString());
        }
        return names;
    }

    private JsonObject storedAudio(String name) {
        for (JsonObject a : backend.store().list("audios")) {
            if (a.get("audioName").getAsString().equals(name)) {
                return a;
            }
        }
        return null;
    }

    private static String text(Activity audio, int id) {
        return ((TextView) audio.findViewById(id)).getText().toString();
    }

    @Test
    public void recordNameAndSaveARecordingFromMe() {
        audioLasts3s();
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        main.findViewById(R.id.audio_layout).performClick();
        Activity audio = follow(main);
        assertTrue(audio instanceof AudioActivity);
        waitForRows(audio, Arrays.asList("欢乐颂 第一遍", "小星星 练习录音"));

        // record two seconds: the timer runs, then the take can be played or saved
        View record = audio.findViewById(R.id.audio_record);
        tap(record);
        record(2000);
        assertEquals("00:00:02", text(audio, R.id.record_progress));
        tap(record);
        assertTrue(audio.findViewById(R.id.audio_play).isShown());
        assertTrue(audio.findViewById(R.id.audio_done).isShown());
        assertFalse(record.isEnabled());

        // play the take back; a second play while it plays is refused
        tap(audio.findViewById(R.id.audio_play));
        pass(1000);
        assertEquals("00:00:01", text(audio, R.id.record_progress));
        tap(audio.findViewById(R.id.audio_play));
        assertEquals("正在播放录音！", ShadowToast.getTextOfLatestToast());
        pass(3000);
        assertEquals("00:00:00", text(audio, R.id.record_progress));

        // save: a name is required
        tap(audio.findViewById(R.id.audio_done));
        DialogFragment dialog = (DialogFragment) ((AudioActivity) audio).getSupportFragmentManager().findFragmentByTag("save_audio_dialog");
        assertTrue(dialog instanceof RecordDoneDialog);
        View dialogView = dialog.getDialog().findViewById(R.id.save).getRootView();
        tap(dialogView.findViewById(R.id.save));
        assertEquals("请输入录音名字", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        ((EditText) dialogView.findViewById(R.id.audio_name)).setText("我的新录音");
        tap(dialogView.findViewById(R.id.save));

        // upload signature, upload of the recorded file to the video cloud stand-in, submit, reload
        waitForToast("保存录音成功");
        waitForRows(audio, Arrays.asList("我的新录音", "欢乐颂 第一遍", "小星星 练习录音"));
        JsonObject saved = storedAudio("我的新录音");
        assertNotNull(storedNames().toString(), saved);
        // the recorder's own length, at least the two seconds the timer showed
        assertTrue(saved.toString(), saved.get("duration").getAsInt() >= 2);
        assertTrue(saved.get("_audioKey").getAsString().startsWith("vod-"));
        assertArrayEquals(SOUND, backend.store().upload(saved.get("audioUrl").getAsString()));
        assertTrue(record.isEnabled());
        assertFalse(audio.findViewById(R.id.audio_done).isShown());
    }

    @Test
    public void rowsExpandToAPlayerAndShareOrDeleteTheirRecording() {
        audioLasts3s();
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        AudioActivity audio = start(AudioActivity.class, null);
        waitForRows(audio, Arrays.asList("欢乐颂 第一遍", "小星星 练习录音"));

        // a tap on a row opens its player and actions; its play button plays the stored audio
        View first = row(audio, 0);
        tap(first.findViewById(R.id.audio_usual));
        ViewGroup player = (ViewGroup) first.findViewById(R.id.control_bar);
        assertTrue(player.isShown());
        assertTrue(first.findViewById(R.id.audio_edit).isShown());
        tap(player.getChildAt(0));
        pass(1200);
        assertEquals("00:00:01", ((TextView) player.getChildAt(1)).getText().toString());

        // opening another row closes the first one and stops it
        View second = row(audio, 1);
        tap(second.findViewById(R.id.audio_usual));
        assertFalse(player.isShown());
        assertEquals("00:00:00", ((TextView) player.getChildAt(1)).getText().toString());
        assertTrue(second.findViewById(R.id.control_bar).isShown());

        // share offers WeChat
        tap(second.findViewById(R.id.share));
        DialogFragment share = (DialogFragment) audio.getSupportFragmentManager().findFragmentByTag("share_dialog");
        assertNotNull(share);
        assertTrue(share.getDialog().isShowing());
        tap(share.getDialog().findViewById(R.id.wechat));
        assertTrue(share.getDialog() == null || !share.getDialog().isShowing());

        // delete removes it from the stand-in and from the list
        tap(second.findViewById(R.id.del));
        waitForRows(audio, Arrays.asList("欢乐颂 第一遍"));
        assertEquals(Arrays.asList("欢乐颂 第一遍"), storedNames());
    }
}
