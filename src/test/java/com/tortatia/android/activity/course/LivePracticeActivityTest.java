/*
 * Drives a live practice lesson end to end on a JVM: the user enters the room, picks a score
 * picture from the package, draws on it and saves the drawing. A count of one-element C2C messages
 * in the IM log tracks what reaches the teacher at each stage: one on entry, two once the score is
 * shared, three after a stroke. Pictures are decoded through Fresco so the drawn score can be read
 * back as a PNG. The test then checks that this PNG contains red pixels.
 */
package com.tortatia.android.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.zero.commonLibrary.fragment.PhotoItemFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live practice lesson (method 2) with the shared score. */
@Config(qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivePracticeActivityTest extends AppTestBase {
    /** The seed's live-practice package whose first lesson starts in a few minutes, with two score pictures, and its owner. */
    private static final int PRACTICE_PACKAGE = 11;
    /**
     * Mobile number of the account that owns PRACTICE_PACKAGE; the test logs in with it so that
     * package's lesson can be opened.
     */
    private static final String PRACTICE_USER = "13800000002";

    /**
     * Counts log lines under the IM manager's test tag that end with the exact send text for this
     * user. Only one-element messages to that exact user match, so the result only grows as
     * messages are sent.
     */
    private static int messagesTo(String imUser) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IMManagerTEST")) {
            n += item.msg.endsWith("send message to C2C " + imUser + ", elements: 1") ? 1 : 0;
        }
        return n;
    }

    /** The package's score pictures as the stand-in keeps them. */
    private List<String> scorePictureUrls() {
        // Keeps the store's order, so index 1 is the second picture of the package, the one the
        // test picks in the browser.
        List<String> urls = new ArrayList<>();
        for (JsonObject pic : backend.store().list("packagePics")) {
            if (pic.get("_packageId").getAsInt() == PRACTICE_PACKAGE) {
                urls.add(pic.get("picUrl").getAsString());
            }
        }
        return urls;
    }

    /**
     * Uses the same time for down time and event time, and meta state 0; recycle returns the event
     * to the pool once the view has handled it.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Scans column by column and stops at the first pixel equal to Color.RED exactly; blended edge
     * pixels do not count, and an empty bitmap gives false.
     */
    private static boolean hasRed(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.RED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void practiceLessonSharesTheScoreAndSavesTheDrawing() {
        // The host's part: on a JVM Fresco decodes pictures only with Java-heap buffers and real
        // (native) graphics, so the score picture shows as on a device.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build());
        // Fresco is set up before any screen loads, so the score picture decodes later.
        loggedInAs(PRACTICE_USER, DEMO_PASSWORD);
        LessonDetailActivity lesson = (LessonDetailActivity) openOpenLesson(PRACTICE_PACKAGE);
        waitForText(lesson, "进入课堂");
        lesson.findViewById(R.id.btn_3).performClick();
        final Activity live = follow(lesson);
        assertTrue(live instanceof LivePracticeActivity);
        final int lessonId = live.getIntent().getIntExtra("lesson_id", 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first message is the one sent on entering the room; waiting for it makes the
                // later counts of 2 and 3 start from a known value.
                return messagesTo("t4") == 1;
            }
        });
        // Taken before drawing, so the save can be checked as exactly one more picture.
        int savedPics = backend.store().lesson(lessonId).getAsJsonArray("pics").size();

        // the score pictures of the package, in the browser; the second one is chosen
        live.findViewById(R.id.open_pic).performClick();
        // Peek leaves the intent queued; the same request is needed later so receiveResult can
        // hand the browser's result back to the live screen.
        Intent request = shadowOf(live).peekNextStartedActivity();
        Activity browser = follow(live);
        assertTrue(browser instanceof PhotoBrowserActivity);
        final ViewPager pages = (ViewPager) browser.findViewById(R.id.photos);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pages.getAdapter() != null && pages.getAdapter().getCount() == 2;
            }
        });
        // False skips the scroll animation; idle then lets the page's fragment attach before its
        // view is used.
        pages.setCurrentItem(1, false);
        idle();
        ((PhotoItemFragment) pages.getAdapter().instantiateItem(pages, 1)).getView()
                .findViewById(R.id.photo_item).performClick();
        assertTrue(browser.isFinishing());
        String picUrl = shadowOf(browser).getResultIntent().getStringExtra("pic_url");
        // Position 1 in the pager must map to the second URL of the package, so the browser keeps
        // the store's order.
        assertEquals(scorePictureUrls().get(1), picUrl);
        shadowOf(live).receiveResult(request, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        idle();

        // the score is shared with the teacher and shown with the drawing tools
        assertEquals(2, messagesTo("t4"));
        assertTrue(visibleTexts(live.getWindow().getDecorView()).containsAll(Arrays.asList("画笔", "橡皮", "撤销", "保存")));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RadioButton) live.findViewById(R.id.graffiti_paint)).isChecked();
            }
        });

        // a stroke is drawn on the score and sent to the teacher
        View score = live.findViewById(R.id.graffiti_view);
        // A down, move and up sequence from (20,20) through (60,50) to (100,80) forms one stroke;
        // the count below rises by one for it.
        touch(score, MotionEvent.ACTION_DOWN, 20, 20);
        touch(score, MotionEvent.ACTION_MOVE, 60, 50);
        touch(score, MotionEvent.ACTION_UP, 100, 80);
        idle();
        assertEquals(3, messagesTo("t4"));

        // saving uploads the drawn score to the lesson
        live.findViewById(R.id.save_graffiti).performClick();
        waitForToast("保存涂鸦成功！");
        JsonArray pics = backend.store().lesson(lessonId).getAsJsonArray("pics");
        assertEquals(savedPics + 1, pics.size());
        byte[] png = backend.store().upload(pics.get(pics.size() - 1).getAsJsonObject().get("picUrl").getAsString());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Passes only if the saved PNG has at least one pixel exactly Color.RED, so the stroke
        // reached the uploaded image.
        assertTrue(hasRed(saved));
    }
}
