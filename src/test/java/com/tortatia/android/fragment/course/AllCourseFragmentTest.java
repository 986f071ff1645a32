/*
 * Opens the full course list from the last cell of the home course grid, waits until it holds one
 * cell per course in the backend store, laid out in three columns, and checks that tapping a cell
 * shows the course dialog tagged course.
 */
package com.tortatia.android.fragment.course;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.dialog.CourseDialog;
import com.tortatia.android.fragment.home.HomeFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home grid's "More" cell opens all courses, a three-column grid whose cells open the course dialog. */
public class AllCourseFragmentTest extends AppTestBase {

    @Test
    public void moreCellOpensAllCoursesOfTheStandIn() {
        AppCompatActivity main = (AppCompatActivity) launch();
        List<JsonObject> courses = backend.store().list("courses");
        waitForText(main, courses.get(0).get("name").getAsString());
        RecyclerView homeGrid = null;
        // The home grid is taken from whichever attached fragment is a HomeFragment; if none is
        // found, homeGrid stays null and the click below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                homeGrid = (RecyclerView) f.getView().findViewById(R.id.course_grid_view);
            }
        }
        // The last child is the More cell, placed after the course cells.
        homeGrid.getChildAt(homeGrid.getChildCount() - 1).performClick();

        AppCompatActivity all = (AppCompatActivity) follow(main);
        assertTrue(all.getSupportFragmentManager().getFragments().get(0) instanceof AllCourseFragment);
        waitForText(all, app.getString(R.string.all_course));
        final RecyclerView grid = (RecyclerView) all.findViewById(R.id.recycle_view);
        // Cells bind after the adapter is set, so the count is polled until it equals the course
        // count instead of being read once.
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() == courses.size());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (JsonObject course : courses) {
            waitForText(all, course.get("name").getAsString());
        }

        grid.getChildAt(1).performClick();
        idle();
        CourseDialog dialog = (CourseDialog) all.getSupportFragmentManager().findFragmentByTag("course");
        assertTrue(dialog != null && dialog.isVisible());
    }
}
