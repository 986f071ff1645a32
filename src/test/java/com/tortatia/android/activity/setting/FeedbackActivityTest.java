/*
 * Opens FeedbackActivity through the Me tab and settings, submits once empty and once with text,
 * and checks the toast, the backend store's feedback list and whether the screen finishes. The
 * empty case must leave the store empty and the screen open. The filled case must store exactly
 * one entry tied to the demo user's userId, remove the fragment tagged loading and finish the
 * screen.
 */
package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Feedback, reached from Settings → "feedback". */
public class FeedbackActivityTest extends AppTestBase {

    @Test
    public void emptyFeedbackIsRefusedAndTypedFeedbackIsStored() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        main.findViewById(R.id.settings).performClick();
        Activity settings = follow(main);
        settings.findViewById(R.id.feedback).performClick();
        Activity feedback = follow(settings);
        assertTrue(feedback instanceof FeedbackActivity);

        // With no text the check stays local: the toast appears after one idle and nothing reaches
        // the store.
        feedback.findViewById(R.id.submit).performClick();
        idle();
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().feedback().isEmpty());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.content)).setText("希望增加晚上的上课时间");
        feedback.findViewById(R.id.submit).performClick();
        // Sending is asynchronous, so the test waits for the success toast and then idles, which
        // lets the loading fragment's removal run before it is checked.
        waitForToast("感谢您的反馈，我们会尽快处理");
        idle();
        // the loading shown while sending is gone with the answer
        assertNull(((FragmentActivity) feedback).getSupportFragmentManager().findFragmentByTag("loading"));
        List<JsonObject> stored = backend.store().feedback();
        assertEquals(1, stored.size());
        assertEquals("希望增加晚上的上课时间", stored.get(0).get("content").getAsString());
        // The store records the sender as _userId, which must equal the logged-in user's userId.
        assertEquals(backend.store().user(DEMO_MOBILE).get("userId").getAsInt(), stored.get(0).get("_userId").getAsInt());
        assertTrue(feedback.isFinishing());
    }
}
