/*
 * Opens a package's detail from the packages tab and checks its two lesson pages: in progress and
 * finished. Rows are read from the bound list item views of each page's fragment, told apart by
 * the fragment's argument flag. Tests cover listing and opening a lesson, a lesson on leave on
 * both sides that does not open, and saving a lesson's requirements to the backend store.
 */
package com.tortatia.android.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.databinding.ItemPackageLessonBinding;
import com.tortatia.android.fragment.lesson.PackageLessonFragment;
import com.tortatia.android.model.PackageLessonModel;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.tortatia.android.constants.LeaveStatus;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A package's lessons in progress and finished, opened from the packages tab. */
@Config(qualifiers = "w360dp-h1600dp")
public class PackageDetailActivityTest extends AppTestBase {
    /** The seed's home-lesson violin package: one lesson done, one started, one rescheduled by the teacher, one on leave. */
    private static final int VIOLIN_PACKAGE = 2;

    /** The lesson rows of the in-progress (true) or finished (false) page, once loaded. */
    private List<ItemPackageLessonBinding> rows(Activity detail, boolean processing) {
        // Collects rows only from the page fragments whose argument flag matches; views without a
        // binding are skipped.
        List<ItemPackageLessonBinding> out = new ArrayList<>();
        for (Fragment f : ((AppCompatActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof PackageLessonFragment && f.getArguments().getBoolean("is_processing") == processing) {
                RecyclerView list = ((CommonRefreshLayout) f.getView().findViewById(R.id.refresh)).getRecycleView();
                // Only children laid out by the RecyclerView count, not every adapter item; the
                // tall screen qualifier leaves room for all rows.
                for (int i = 0; i < list.getChildCount(); i++) {
                    ItemPackageLessonBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
                    if (row != null) {
                        out.add(row);
                    }
                }
            }
        }
        return out;
    }

    private List<Integer> lessonNumbers(List<ItemPackageLessonBinding> rows) {
        List<Integer> numbers = new ArrayList<>();
        for (ItemPackageLessonBinding row : rows) {
            numbers.add(row.getLesson().getProcNum());
        }
        return numbers;
    }

    private List<ItemPackageLessonBinding> waitForRows(final Activity detail, final boolean processing) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty list means the page has not loaded yet; the first non-empty result ends
                // the wait.
                return !rows(detail, processing).isEmpty();
            }
        });
        // Built again after the wait, so the caller gets the loaded rows in list order.
        return rows(detail, processing);
    }

    @Test
    public void packageLessonsAreListedAndOpen() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity detail = openPackage(VIOLIN_PACKAGE);
        assertTrue(detail instanceof PackageDetailActivity);
        waitForText(detail, "小提琴 · 小提琴初级");
        List<ItemPackageLessonBinding> inProgress = waitForRows(detail, true);
        // Lessons 2, 3 and 4 are in progress; lesson 1 is the only finished one.
        assertEquals(Arrays.asList(2, 3, 4), lessonNumbers(inProgress));
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("老师：王志远"));
        assertEquals(Arrays.asList(1), lessonNumbers(waitForRows(detail, false)));

        detail.findViewById(R.id.tab_2).performClick();
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        // ButterKnife lets the next click through once the main thread has run
        idle();
        detail.findViewById(R.id.tab_1).performClick();
        assertEquals(0, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());

        inProgress.get(0).getRoot().performClick();
        // Takes the intent off the queue and checks its target and the lesson it carries against
        // the clicked row's lesson.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(inProgress.get(0).getLesson().getLessonId(),
                ((PackageLessonModel) next.getSerializableExtra("package_lesson")).getLessonId());
    }

    @Test
    public void aLessonOnLeaveOnBothSidesDoesNotOpen() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity detail = openPackage(VIOLIN_PACKAGE);
        // Index 2 of the in-progress rows is lesson 4, the one on leave.
        ItemPackageLessonBinding onLeave = waitForRows(detail, true).get(2);
        assertEquals(LeaveStatus.LEAVE, onLeave.getLesson().getLessonLeaveUserStatus());
        assertEquals(LeaveStatus.LEAVE, onLeave.getLesson().getLessonLeaveTeacherStatus());
        onLeave.getRoot().performClick();
        // Both user and teacher leave status are LEAVE, so the click starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void lessonRequirementsAreSaved() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity detail = openPackage(VIOLIN_PACKAGE);
        // Index 1 of the in-progress rows is lesson 3.
        ItemPackageLessonBinding row = waitForRows(detail, true).get(1);
        int lessonId = row.getLesson().getLessonId();
        row.requires.setText("这节课想练揉弦");
        // The Done action on the requirements field triggers the save; after the success toast the
        // store must hold the new text.
        row.requires.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast("更新要求成功！");
        JsonObject lesson = backend.store().lesson(lessonId);
        assertEquals("这节课想练揉弦", lesson.get("requires").getAsString());
    }
}
