/*
 * Checks that the star teachers' "more" button opens a paged list, that scrolling loads the next
 * page up to its end footer, and that tapping a row opens that teacher's detail screen. The
 * backend table is enlarged before launch so the list has more than one page.
 */
package com.tortatia.android.activity.teacher;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.fragment.home.StarTeacherFragment;
import com.tortatia.android.model.TeacherModel;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The star teachers' "more" opens the paged teacher list; a teacher opens the detail screen. */
public class TeacherListActivityTest extends AppTestBase {

    @Test
    public void teacherListPagesThroughTheStandInsTeachers() {
        // Teachers 5 through 12 are copies of the first row with a new id, name and _seq. Page 0
        // then shows 10 rows plus the footer (11), and the next page adds the last 2 (13).
        List<JsonObject> teachers = backend.store().table("teachers");
        for (int id = 5; id <= 12; id++) {
            JsonObject t = teachers.get(0).deepCopy();
            t.addProperty("teacherId", id);
            t.addProperty("name", "教师" + id);
            t.addProperty("_seq", id);
            teachers.add(t);
        }
        AppCompatActivity main = (AppCompatActivity) launch();
        // idle() runs the click on the main looper so that follow() finds the started list
        // activity.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StarTeacherFragment) {
                f.getView().findViewById(R.id.more).performClick();
                idle();
            }
        }
        Activity list = follow(main);
        assertTrue(list instanceof TeacherListActivity);
        waitForText(list, "明星教师");
        final RecyclerView rows = ((CommonRefreshLayout) list.findViewById(R.id.refresh)).getRecycleView();
        // page 0: ten teachers and the footer
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        waitForText(list, "李雅琴");

        // Scrolling far past the end triggers the next page load.
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 13);
        rows.scrollToPosition(12);
        idle();
        waitForText(list, "教师12");
        waitForText(list, "没有更多数据了");

        rows.scrollToPosition(0);
        idle();
        // Adapter position 1 is the second teacher; its detail intent carries the model as the
        // serializable "teacher" extra.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = follow(list);
        assertTrue(detail instanceof TeacherDetailActivity);
        assertEquals("王志远", ((TeacherModel) detail.getIntent().getSerializableExtra("teacher")).getName());
    }
}
