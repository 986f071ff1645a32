/*
 * Drives the app from login through the fifth tab's video row to BoughtVideoListActivity, waits
 * for the list to load, and compares the card titles with the backend store's video records. It
 * then taps the second card and expects VipVideoDetailActivity to show that video's name and a
 * fixed text. name() takes the expected titles from the store, while cardNames() reads the shown
 * titles off the adapter, so the assertion checks both content and order.
 */
package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.video.VipVideoDetailActivity;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Me → my videos lists the videos the user bought; a tap opens one. */
public class BoughtVideoListActivityTest extends AppTestBase {

    /**
     * Scans the store's videos list for the matching videoId; an absent id fails the test with an
     * AssertionError instead of returning null.
     */
    private String name(int videoId) {
        for (JsonObject v : backend.store().list("videos")) {
            if (v.get("videoId").getAsInt() == videoId) {
                return v.get("name").getAsString();
            }
        }
        throw new AssertionError("no video " + videoId);
    }

    private static List<String> cardNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Stops one short of getItemCount(), so the last adapter position is never read as a card;
        // with two bought videos the adapter reports 3 and positions 0 and 1 are read.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            // Scrolling and idling first lets the RecyclerView lay out position i, because
            // findViewByPosition only finds views that are laid out.
            list.scrollToPosition(i);
            idle();
            names.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.video_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void meOpensTheBoughtVideosAndATapOpensOne() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        main.findViewById(R.id.video_layout).performClick();
        Activity bought = follow(main);
        assertTrue(bought instanceof BoughtVideoListActivity);

        // the demo user bought videos 2 and 5 in the stand-in
        final RecyclerView list = ((CommonRefreshLayout) bought.findViewById(R.id.list_refresh)).getRecycleView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 3 is the two bought videos plus the extra last item that cardNames skips.
                return list.getAdapter().getItemCount() == 3;
            }
        });
        assertEquals(Arrays.asList(name(2), name(5)), cardNames(list));

        // Position 1 is the second card, video 5, which is why the detail screen must show
        // name(5).
        list.scrollToPosition(1);
        idle();
        list.getLayoutManager().findViewByPosition(1).performClick();
        Activity detail = follow(bought);
        assertTrue(detail instanceof VipVideoDetailActivity);
        waitForText(detail, name(5));
        waitForText(detail, "我要练琴");
    }
}
