/*
 * Runs one Robolectric test of the message screen opened from the Me page. It waits for every
 * message of the logged-in user, checks that only linked rows show an arrow and react to taps,
 * opens an order detail from a linked row, then deletes one message and clears the rest. Expected
 * data comes from backend.store(): mine filters messages by the demo user's userId, and message
 * picks one linked and one plain message from that list. Each deletion goes through confirm and is
 * checked both in the store and on screen.
 */
package com.tortatia.android.activity.other;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My messages, reached from the Me tab: list, open a linked one, delete one, clear all. */
@Config(qualifiers = "w360dp-h1200dp")
public class MessageActivityTest extends AppTestBase {

    @Test
    public void readOpenDeleteAndClearMessages() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        main.findViewById(R.id.message_layout).performClick();
        final AppCompatActivity messages = (AppCompatActivity) follow(main);
        assertTrue(messages instanceof MessageActivity);
        List<JsonObject> mine = mine();
        // Every message of the user must appear before any row is looked up.
        for (JsonObject m : mine) {
            waitForText(messages, m.get("content").getAsString());
        }
        JsonObject linked = message("qintonguser://orderdetail?id=");
        JsonObject plain = message("");

        // an arrow only on linked rows; a row without a link ignores a tap
        assertEquals(View.VISIBLE, row(messages, linked).findViewById(R.id.right_icon).getVisibility());
        assertEquals(View.GONE, row(messages, plain).findViewById(R.id.right_icon).getVisibility());
        row(messages, plain).performClick();
        idle();
        // A null next activity means the tap on the plain row started nothing.
        assertNull(shadowOf(messages).getNextStartedActivity());

        // a linked row opens the screen its link names
        row(messages, linked).performClick();
        Activity detail = follow(messages);
        assertTrue(detail instanceof OrderDetailActivity);
        int orderId = Integer.parseInt(linked.get("openUrl").getAsString().replaceAll("\\D", ""));
        waitForText(detail, "￥" + backend.store().order(orderId).get("totalPrice").getAsDouble());

        // a long press deletes one message after confirmation
        row(messages, plain).performLongClick();
        confirm(messages, "删除该消息？");
        // The user starts with four messages, so three remain once the store has applied the
        // deletion.
        waitUntil(() -> mine().size() == 3);
        assertTrue(ids(mine()).indexOf(plain.get("msgId").getAsInt()) < 0);
        waitUntil(() -> !visibleTexts(messages.getWindow().getDecorView()).contains(plain.get("content").getAsString()));

        // "清空" clears the rest after confirmation; with nothing left it only says so
        messages.findViewById(R.id.right_view).performClick();
        confirm(messages, "确定清空消息？");
        waitUntil(() -> mine().isEmpty());
        waitUntil(() -> !visibleTexts(messages.getWindow().getDecorView()).contains(linked.get("content").getAsString()));
        messages.findViewById(R.id.right_view).performClick();
        waitForToast("已经没有消息！");
        // With nothing left, the second tap only shows a toast, and no dialog tagged "dialog" is
        // open.
        assertNull(messages.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /**
     * The store is scanned again on each call, so waitUntil conditions built on mine see deletions
     * as they happen.
     */
    private List<JsonObject> mine() {
        int userId = backend.store().user(DEMO_MOBILE).get("userId").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : backend.store().messages()) {
            if (m.get("_userId").getAsInt() == userId) {
                rows.add(m);
            }
        }
        return rows;
    }

    /**
     * The ids keep the order of the rows given.
     */
    private static List<Integer> ids(List<JsonObject> rows) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : rows) {
            ids.add(m.get("msgId").getAsInt());
        }
        return ids;
    }

    /** The user's first message whose link starts so (an empty start: a message without a link). */
    private JsonObject message(String linkStart) {
        for (JsonObject m : mine()) {
            String url = m.get("openUrl").getAsString();
            // The empty start is handled apart because every url starts with "", so startsWith
            // would match the first message regardless.
            if (linkStart.isEmpty() ? url.isEmpty() : url.startsWith(linkStart)) {
                return m;
            }
        }
        throw new AssertionError("no message linking " + linkStart);
    }

    private static void confirm(AppCompatActivity activity, String title) {
        // Running the looper first lets the dialog fragment be added before it is looked up by its
        // tag.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        View window = dialog.getDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(window).contains(title));
        // right_text is the confirming action: the deletions checked afterwards depend on this
        // click.
        window.findViewById(R.id.right_text).performClick();
    }

    /** The list row showing a message's content. */
    private static View row(Activity activity, JsonObject message) {
        // The text must equal the content exactly, and the row is whatever tapTarget returns for
        // that text view.
        return tapTarget(findShownText(activity.getWindow().getDecorView(), message.get("content").getAsString()));
    }
}
