/*
 * Opens a teacher from the home screen's star-teacher list and checks each part of the detail
 * screen: the header, the intro's HTML, the videos tab with its play intent, and the comments tab.
 * launch() gives the main activity, a click on the first star row starts the detail screen, and
 * follow() returns it. Tab clicks then move the shared ViewPager, and each tab's fragment is found
 * by class. Fragment content arrives asynchronously, so each section is polled with waitUntil
 * before any assertion reads it.
 */
package com.tortatia.android.activity.teacher;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.fragment.home.StarTeacherFragment;
import com.tortatia.android.fragment.teacher.TeacherCommentFragment;
import com.tortatia.android.fragment.teacher.TeacherContentFragment;
import com.tortatia.android.fragment.teacher.TeacherVideoFragment;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's detail shows the stand-in's header, intro, videos and comments. */
public class TeacherDetailActivityTest extends AppTestBase {

    @Test
    public void teacherFromHomeShowsHeaderIntroVideosAndComments() {
        AppCompatActivity main = (AppCompatActivity) launch();
        // The first child of the star list is clicked, so the expected header texts belong to
        // whichever teacher that list binds first.
        RecyclerView stars = (RecyclerView) fragment(main, StarTeacherFragment.class).getView().findViewById(R.id.recycle_view);
        stars.getChildAt(0).performClick();
        final AppCompatActivity detail = (AppCompatActivity) follow(main);
        assertTrue(detail instanceof TeacherDetailActivity);

        // All header texts are read only after the school line appears, which assumes the header
        // is filled in a single pass.
        waitUntil(() -> texts(detail.findViewById(R.id.head_view)).contains("毕业院校：星海音乐学院"));
        List<String> header = texts(detail.findViewById(R.id.head_view));
        assertTrue(header.toString(), header.contains("李雅琴"));
        assertTrue(header.contains("钢琴高级教师"));
        assertTrue(header.contains("学历：硕士"));

        // intro: the teacher's HTML content
        final RecyclerView intro = (RecyclerView) fragment(detail, TeacherContentFragment.class).getView().findViewById(R.id.recycle_view);
        // The intro list holds one row whose WebView gets its HTML through loadDataWithBaseURL.
        // Robolectric's shadow records that last call, so the text is checked without rendering.
        waitUntil(() -> intro.getChildCount() == 1);
        WebView content = findView(WebView.class, intro.getChildAt(0));
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("从事钢琴教学12年"));

        ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
        detail.findViewById(R.id.tab_2).performClick();
        // Tab ids count from 1 while pager pages count from 0: tab_2 selects page 1, and tab_3
        // below selects page 2.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(detail.findViewById(R.id.tab_2).isSelected());
        final View videos = fragment(detail, TeacherVideoFragment.class).getView();
        waitUntil(() -> texts(videos).contains("《小星星》双手弹奏精讲"));
        assertTrue(texts(videos).contains("钢琴入门：正确的坐姿与手型"));
        // A title that must not appear checks that the list is filtered to this teacher, not just
        // that it is non-empty.
        assertTrue(!texts(videos).contains("小提琴《欢乐颂》"));
        // play: a video of the stand-in opens in the device's video player
        RecyclerView videoRows = ((CommonRefreshLayout) videos.findViewById(R.id.refresh)).getRecycleView();
        videoRows.getChildAt(0).findViewById(R.id.play).performClick();
        // getNextStartedActivity returns the intent started by the click; the expected URL is the
        // backend's base URL plus "files/video.mp4".
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(backend.baseUrl() + "files/video.mp4", play.getDataString());

        detail.findViewById(R.id.tab_3).performClick();
        assertEquals(2, pager.getCurrentItem());
        final View comments = fragment(detail, TeacherCommentFragment.class).getView();
        final RecyclerView commentRows = ((CommonRefreshLayout) comments.findViewById(R.id.refresh)).getRecycleView();
        // The count of 3 is awaited first; the text wait follows because rows can still be binding
        // after the adapter count is reached.
        waitUntil(() -> commentRows.getAdapter().getItemCount() == 3);
        waitUntil(() -> texts(comments).toString().contains("讲解清楚，进步很快。"));
        assertTrue(texts(comments).toString().contains("老师很耐心，孩子很喜欢上课。"));
    }

}
