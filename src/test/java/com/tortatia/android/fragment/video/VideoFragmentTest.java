package com.tortatia.android.fragment.video;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.video.VipVideoDetailActivity;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The video tab lists the stand-in's videos page by page, filtered by course and keyword and sorted. */
public class VideoFragmentTest extends AppTestBase {

    private static View videoTab(Activity main) {
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        idle();
        return fragment(main, VideoFragment.class).getView();
    }

    private static RecyclerView list(View tab) {
        return ((CommonRefreshLayout) tab.findViewById(R.id.refresh_view)).getRecycleView();
    }

    /** The names on the video cards, in list order, each read when the card is scrolled into view. */
    private static List<String> cardNames(View tab) {
        RecyclerView list = list(tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            list.scrollToPosition(i);
            idle();
            View card = list.getLayoutManager().findViewByPosition(i);
            names.add(((TextView) card.findViewById(R.id.video_name)).getText().toString());
        }
        list.scrollToPosition(0);
        idle();
        return names;
    }

    private static void waitForCards(final View tab, final List<String> names) {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list(tab).getAdapter().getItemCount() == names.size() + 1 && cardNames(tab).equals(names);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("cards " + cardNames(tab) + ", expected " + names, e);
        }
    }

    /** The stand-in's video names for the given ids, in that order. */
    private List<String> names(int... ids) {
        List<String> names = new ArrayList<>();
        for (int id : ids) {
            for (JsonObject v : backend.store().list("videos")) {
                if (v.get("videoId").getAsInt() == id) {
                    names.add(v.get("name").getAsString());
                }
            }
        }
        return names;
    }

    @Test
    public void videoTabPagesFiltersSortsAndOpensAVideo() {
        backend.store().config().addProperty("pageSize", 3);
        Activity main = launch();
        View tab = videoTab(main);
        // the first page, then the next one appended when the user scrolls to the end of the list
        waitForCards(tab, names(1, 2, 3));
        list(tab).scrollBy(0, 10000);
        waitForCards(tab, names(1, 2, 3, 4, 5, 6));

        // course spinner: "全部" in front of the stand-in's courses; picking the second course (violin) filters
        Spinner courses = (Spinner) tab.findViewById(R.id.search_course);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return courses.getAdapter() != null;
            }
        });
        assertEquals("全部", courses.getAdapter().getItem(0));
        assertEquals("小提琴", courses.getAdapter().getItem(2));
        courses.setSelection(2);
        waitForCards(tab, names(3, 4, 8));

        // sort spinner within the chosen course: price low to high (code 20), then most liked (30)
        Spinner sort = (Spinner) tab.findViewById(R.id.sort_type);
        assertEquals("价格从低到高", sort.getAdapter().getItem(3));
        sort.setSelection(3);
        waitForCards(tab, names(8, 4, 3));
        assertEquals("点赞最多", sort.getAdapter().getItem(5));
        sort.setSelection(5);
        waitForCards(tab, names(3, 4, 8));

        // a tap on a card opens its detail page with its id
        list(tab).getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VipVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("videoId", 0));
    }

    @Test
    public void keywordSearchNeedsAKeywordAndClearShowsAllAgain() {
        Activity main = launch();
        View tab = videoTab(main);
        waitForCards(tab, names(1, 2, 3, 4, 5, 6, 7, 8));
        EditText search = (EditText) tab.findViewById(R.id.search);

        // an empty keyword: a toast and no request
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        search.setText("古筝");
        View close = tab.findViewById(R.id.close);
        assertEquals(View.VISIBLE, close.getVisibility());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForCards(tab, names(5, 6));

        // the clear button empties the box and lists every video again
        close.performClick();
        assertEquals("", search.getText().toString());
        assertFalse(close.isShown());
        waitForCards(tab, names(1, 2, 3, 4, 5, 6, 7, 8));
    }
}
