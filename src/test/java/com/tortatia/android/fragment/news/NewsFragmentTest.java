/*
 * Adds nine news rows to the backend store and opens the full news list from the home news
 * section's "more" button. It checks that scrolling loads a second page and that tapping the
 * newest row opens the article in WebViewActivity with its share title. The adapter counts include
 * one footer row.
 */
package com.tortatia.android.fragment.news;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.fragment.home.HomeNewsFragment;
import com.tortatia.android.info.ShareInfo;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news' "more" opens the paged news list; an article opens in the web view. */
public class NewsFragmentTest extends AppTestBase {

    @Test
    public void newsListPagesAndOpensAnArticleWithItsShareInfo() {
        List<JsonObject> news = backend.store().table("news");
        // Ids 4 to 12 get dates from 2000-01-14 to 2000-01-22, older than the seeded rows, so the
        // page sort puts them last.
        for (int id = 4; id <= 12; id++) {
            // deepCopy keeps the first row itself unchanged while each copy's fields are changed.
            JsonObject n = news.get(0).deepCopy();
            n.addProperty("_newsId", id);
            n.addProperty("title", "旧闻" + id);
            n.addProperty("createTime", "2000-01-" + (10 + id));
            news.add(n);
        }
        AppCompatActivity main = (AppCompatActivity) launch();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewsFragment) {
                f.getView().findViewById(R.id.more).performClick();
                idle();
            }
        }
        AppCompatActivity list = (AppCompatActivity) follow(main);
        assertTrue(list.getSupportFragmentManager().getFragments().get(0) instanceof NewsFragment);
        waitForText(list, "琴童资讯");
        final RecyclerView rows = ((CommonRefreshLayout) list.findViewById(R.id.refresh)).getRecycleView();
        // page 0: the ten newest and the footer
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        waitForText(list, "音乐考级报名时间公布");
        rows.scrollBy(0, 100000);
        // After scrolling to the end the second page adds the last two, so 13 items: all twelve
        // rows and the footer.
        waitUntil(() -> rows.getAdapter().getItemCount() == 13);
        rows.scrollToPosition(12);
        idle();
        waitForText(list, "旧闻4");
        waitForText(list, "12");

        rows.scrollToPosition(0);
        idle();
        // Row 0 is the newest item, the seeded article with id 3, so its url ends in "id=3".
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity web = follow(list);
        assertTrue(web instanceof WebViewActivity);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("page/news?id=3"));
        assertEquals("音乐考级报名时间公布", ((ShareInfo) web.getIntent().getSerializableExtra("SHARE_INFO")).getShareTitle());
        WebView page = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The WebView is the first child of the content view, and the url it last loaded must be
        // the one passed in the intent.
        assertEquals(web.getIntent().getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
    }
}
