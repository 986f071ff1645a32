/*
 * Runs one Robolectric test that first adds copies of the first activity to the store, then opens
 * the recommendation list from RecommentFragment's "more". It checks that the list pages, and that
 * the second row opens WebViewActivity with that activity's url and share info. The adapter counts
 * include one footer row, so each expected count is the number of activities plus one.
 */
package com.tortatia.android.activity.other;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.fragment.home.RecommentFragment;
import com.tortatia.android.info.ShareInfo;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recommended activities' "more" opens their paged list; an activity opens in the web view. */
public class RecommendActivityListActivityTest extends AppTestBase {

    @Test
    public void activityListPagesAndOpensAnActivityPageWithItsShareInfo() {
        List<JsonObject> activities = backend.store().table("activities");
        for (int id = 4; id <= 12; id++) {
            // deepCopy leaves the first activity unchanged. Each copy keeps its other fields and
            // gets a new id, title and url on the test server's base url.
            JsonObject a = activities.get(0).deepCopy();
            a.addProperty("_activityId", id);
            a.addProperty("title", "活动" + id);
            a.addProperty("url", backend.baseUrl() + "page/activity?id=" + id);
            activities.add(a);
        }
        AppCompatActivity main = (AppCompatActivity) launch();
        // Every RecommentFragment among the main activity's fragments gets the click, and follow
        // then takes the activity that was started.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommentFragment) {
                f.getView().findViewById(R.id.more).performClick();
                idle();
            }
        }
        Activity list = follow(main);
        assertTrue(list instanceof RecommendActivityListActivity);
        waitForText(list, "最新推荐");
        final RecyclerView rows = ((CommonRefreshLayout) list.findViewById(R.id.refresh)).getRecycleView();
        // page 0: ten activities and the footer
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        waitForText(list, "暑期钢琴集训营");
        // Scrolling past the end asks for the next page, after which all twelve activities plus
        // the footer give 13.
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 13);
        rows.scrollToPosition(12);
        idle();
        waitForText(list, "活动12");

        rows.scrollToPosition(0);
        idle();
        // Adapter position 1 is the second activity, which is why it is compared with
        // list("activities").get(1).
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity web = follow(list);
        assertTrue(web instanceof WebViewActivity);
        JsonObject second = backend.store().list("activities").get(1);
        assertEquals(second.get("url").getAsString(), web.getIntent().getStringExtra("url"));
        assertEquals(second.get("shareUrl").getAsString(), ((ShareInfo) web.getIntent().getSerializableExtra("SHARE_INFO")).getShareUrl());
        // The page is taken as the first child of the content view, and its last loaded url must
        // equal the url passed in the intent.
        WebView page = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(second.get("url").getAsString(), shadowOf(page).getLastLoadedUrl());
    }
}
