/*
 * Checks the home tab against the home data in the backend store: banner pages, the course grid
 * with its closing More cell, activities, star teachers and numbered news. It then taps into each
 * section and reads which screen or dialog it brings up. The second test reshapes the store before
 * launch, growing the courses to nine and emptying the teachers, so the grid's eight-cell limit
 * and the hidden teacher section can be checked. Started screens are read from Robolectric's queue
 * of started intents, in the order the taps were made, and assertFragmentScreen covers the taps
 * that open the generic fragment screen.
 */
package com.tortatia.android.fragment.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.FragmentActivity;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.activity.other.RecommendActivityListActivity;
import com.tortatia.android.activity.teacher.TeacherDetailActivity;
import com.tortatia.android.activity.teacher.TeacherListActivity;
import com.tortatia.android.dialog.CourseDialog;
import com.tortatia.android.info.ShareInfo;
import com.tortatia.android.model.TeacherModel;
import com.youth.banner.Banner;
import com.tortatia.android.constants.FragmentType;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab shows the stand-in's home data, and each tap goes where it belongs. */
public class HomeFragmentTest extends AppTestBase {

    @Test
    public void homeTabShowsHomeDataAndEachTapOpensItsScreen() {
        AppCompatActivity main = (AppCompatActivity) launch();
        View home = fragment(main, HomeFragment.class).getView();
        List<JsonObject> courses = backend.store().list("courses");
        waitForText(main, courses.get(0).get("name").getAsString());

        // banner: one page per banner of the stand-in
        Banner banner = (Banner) home.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(backend.store().list("banners").size(), ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // course grid: n + 1 cells, the last one "More"
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.course_grid_view);
        assertEquals(courses.size() + 1, grid.getChildCount());
        assertTrue(texts(grid.getChildAt(0)).contains(courses.get(0).get("name").getAsString()));
        // The More cell sits at index courses.size(), right after the course cells, and holds
        // exactly the two texts 更多 and More.
        assertEquals("[更多, More]", texts(grid.getChildAt(courses.size())).toString());

        // Every activity title in the store must appear somewhere on the home tab.
        List<String> shown = texts(home);
        for (JsonObject a : backend.store().list("activities")) {
            assertTrue(shown.contains(a.get("title").getAsString()));
        }
        // A star teacher's name from the store must appear too.
        assertTrue(shown.contains("李雅琴"));
        // numbered news, newest first
        View news = fragment(main, HomeNewsFragment.class).getView();
        RecyclerView newsList = (RecyclerView) news.findViewById(R.id.recycle_view);
        // Numbers follow the row position, not the news id: row 0 reads 1, yet it opens the news
        // with id 3 below.
        assertEquals("1", texts(newsList.getChildAt(0)).get(0));
        assertTrue(texts(newsList.getChildAt(0)).contains("音乐考级报名时间公布"));
        assertEquals("3", texts(newsList.getChildAt(2)).get(0));

        // taps
        grid.getChildAt(0).performClick();
        idle();
        // A course cell is checked through the dialog fragment tagged course, not through a
        // started activity.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("course"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("course") instanceof CourseDialog);

        grid.getChildAt(courses.size()).performClick();
        // The More cell starts the generic FragmentActivity, asking for the ALL_COURSE screen.
        assertFragmentScreen(main, FragmentType.ALL_COURSE);

        RecyclerView activities = (RecyclerView) fragment(main, RecommentFragment.class).getView().findViewById(R.id.recycle_view);
        activities.getChildAt(0).performClick();
        // Each started intent is taken from the activity's shadow in order, so every check reads
        // the intent of the tap just made.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        JsonObject activity = backend.store().list("activities").get(0);
        // The first activity row opens the web view with the activity's url, and its share title
        // goes in SHARE_INFO.
        assertEquals(activity.get("url").getAsString(), web.getStringExtra("url"));
        assertEquals(activity.get("shareTitle").getAsString(), ((ShareInfo) web.getSerializableExtra("SHARE_INFO")).getShareTitle());

        RecyclerView teachers = (RecyclerView) fragment(main, StarTeacherFragment.class).getView().findViewById(R.id.recycle_view);
        // The second teacher row opens the teacher detail with that teacher's model in the teacher
        // extra.
        teachers.getChildAt(1).performClick();
        Intent teacher = shadowOf(main).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("王志远", ((TeacherModel) teacher.getSerializableExtra("teacher")).getName());

        newsList.getChildAt(0).performClick();
        web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The first news row is the newest, id 3, and opens as a web page whose url ends in
        // page/news?id=3.
        assertTrue(web.getStringExtra("url").endsWith("page/news?id=3"));
        assertEquals("音乐考级报名时间公布", ((ShareInfo) web.getSerializableExtra("SHARE_INFO")).getShareTitle());

        fragment(main, RecommentFragment.class).getView().findViewById(R.id.more).performClick();
        idle();
        // The activities' More starts the activity list, the teachers' More starts the teacher
        // list, and the news More starts the NEWS fragment screen.
        assertEquals(RecommendActivityListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        fragment(main, StarTeacherFragment.class).getView().findViewById(R.id.more).performClick();
        idle();
        assertEquals(TeacherListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        news.findViewById(R.id.more).performClick();
        idle();
        assertFragmentScreen(main, FragmentType.NEWS);
    }

    @Test
    public void courseGridStopsAtEightCellsAndStarTeachersHideWhenThereAreNone() {
        List<JsonObject> courses = backend.store().table("courses");
        // Adds copies of the first course with new ids, names and seq values, starting at 11,
        // until the store holds nine courses, one more than the grid shows.
        for (int id = 11; courses.size() < 9; id++) {
            JsonObject course = courses.get(0).deepCopy();
            course.addProperty("courseId", id);
            course.addProperty("name", "课程" + id);
            course.addProperty("seq", id);
            courses.add(course);
        }
        // Emptying the teachers table before launch leaves the star teacher section with nothing
        // to show.
        backend.store().table("teachers").clear();

        AppCompatActivity main = (AppCompatActivity) launch();
        waitForText(main, "钢琴");
        RecyclerView grid = (RecyclerView) fragment(main, HomeFragment.class).getView().findViewById(R.id.course_grid_view);
        // Nine courses still give eight cells: seven course cells and More.
        assertEquals(8, grid.getChildCount());
        // the eighth cell is "More", as the last cell is with fewer courses
        assertEquals("[更多, More]", texts(grid.getChildAt(7)).toString());
        grid.getChildAt(7).performClick();
        assertFragmentScreen(main, FragmentType.ALL_COURSE);
        // Cell 6, the last course cell, still opens the course dialog.
        grid.getChildAt(6).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("course") instanceof CourseDialog);

        // The star teacher fragment is not shown, and its section title is absent from the home
        // texts.
        assertFalse(fragment(main, StarTeacherFragment.class).getView().isShown());
        assertFalse(texts(fragment(main, HomeFragment.class).getView()).contains(app.getString(R.string.home_star_teacher)));
    }

    private static void assertFragmentScreen(AppCompatActivity main, int type) {
        // Checks that the next started intent is the generic FragmentActivity with the expected
        // jump_fragment type; a missing extra reads as 0 and fails unless type is 0.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("jump_fragment", 0));
    }

}
