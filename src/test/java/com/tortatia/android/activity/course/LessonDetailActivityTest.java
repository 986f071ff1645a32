/*
 * Tests LessonDetailActivity against the backend's seeded lessons, which it reaches in two ways.
 * openLesson walks the UI from a package's detail to a lesson row, while startLesson starts the
 * activity directly with a PackageLessonModel that carries only a lesson id. Both wait in loaded
 * until the data-bound lesson is set, and the tests then read the buttons through the activity's
 * binding and check the store after each action. Dialogs are looked up by fragment tag after
 * idling, and calendar days by the text of their cells. After each test, the RecorderUtil instance
 * from getInstance is told to stop playing.
 */
package com.tortatia.android.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.FullMapActivity;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.databinding.ActivityLessonDetailBinding;
import com.tortatia.android.databinding.ItemPackageLessonBinding;
import com.tortatia.android.fragment.lesson.PackageLessonFragment;
import com.tortatia.android.model.PackageLessonModel;
import com.zero.commonLibrary.activity.PhotosActivity;
import com.zero.commonLibrary.util.RecorderUtil;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.tortatia.android.constants.LeaveStatus;
import com.tortatia.android.commom.EditBtnType;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A lesson's detail, asking for leave, changing its time, completing and rating it. The
 * seed's lesson times are relative to the stand-in's start: in package 1 (online, method 3) lesson 1
 * is done, 2 awaits its rating, 3 starts in 10 minutes, 4 in 2 days; in package 2 (at home, method 0)
 * lesson 1 is done, 2 started 5 minutes ago, 3 (in 3 days) has a time change from the teacher.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class LessonDetailActivityTest extends AppTestBase {
    private static final int ONLINE_PACKAGE = 1;
    private static final int HOME_PACKAGE = 2;

    /**
     * The audio-comment test starts playback, and this stops it so it does not carry into the next
     * test.
     */
    @After
    public void stopAudio() {
        RecorderUtil.getInstance().audioStop();
    }

    /**
     * Scans the store on each call, so it sees the changes the app's requests made. It returns
     * null when no lesson has both this packageId and procNum, and the callers here use the result
     * at once.
     */
    private JsonObject storedLesson(int packageId, int procNum) {
        for (JsonObject l : backend.store().lessons()) {
            if (l.get("packageId").getAsInt() == packageId && l.get("procNum").getAsInt() == procNum) {
                return l;
            }
        }
        return null;
    }

    /** From the app's start: packages tab, the package's card, the lesson's row in its list. */
    private Activity openLesson(final int packageId, final boolean processing, final int procNum) {
        Activity detail = openPackage(packageId);
        RecyclerView lessons = null;
        for (Fragment f : ((AppCompatActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof PackageLessonFragment && f.getArguments().getBoolean("is_processing") == processing) {
                lessons = ((CommonRefreshLayout) f.getView().findViewById(R.id.refresh)).getRecycleView();
            }
        }
        rowWhere(lessons, new RowCheck() {
            @Override
            public boolean matches(Object binding) {
                return binding instanceof ItemPackageLessonBinding && ((ItemPackageLessonBinding) binding).getLesson().getProcNum() == procNum;
            }
        }).performClick();
        return loaded(follow(detail));
    }

    /** Opens a lesson's detail by its id, as the router's lessondetail?id= link does. */
    private Activity startLesson(int packageId, int procNum) {
        // Only the lesson id is set, so the activity must fetch the rest itself; loaded waits for
        // that.
        PackageLessonModel row = new PackageLessonModel();
        row.setLessonId(storedLesson(packageId, procNum).get("lessonId").getAsInt());
        return loaded(start(LessonDetailActivity.class, new Intent().putExtra("package_lesson", row)));
    }

    /**
     * Blocks until the binding holds a lesson, that is, until the detail response has been bound.
     * The test for an unknown id skips this, because the wait would never end.
     */
    private Activity loaded(final Activity lessonDetail) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return binding(lessonDetail).getLesson() != null;
            }
        });
        return lessonDetail;
    }

    private interface RowCheck {
        boolean matches(Object binding);
    }

    /**
     * Polls because the rows appear only after the list's data arrives and is laid out. Children
     * without a data binding are skipped, and the last matching child is kept.
     */
    private static View rowWhere(final RecyclerView list, final RowCheck check) {
        final View[] row = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    Object b = DataBindingUtil.getBinding(list.getChildAt(i));
                    if (b != null && check.matches(b)) {
                        row[0] = list.getChildAt(i);
                    }
                }
                return row[0] != null;
            }
        });
        return row[0];
    }

    private static ActivityLessonDetailBinding binding(Activity lessonDetail) {
        // Any view inside the layout would do, since DataBindingUtil.findBinding searches up
        // through the parents to the bound root.
        return DataBindingUtil.findBinding(lessonDetail.findViewById(R.id.btn_2));
    }

    /**
     * Idles first so that a pending fragment transaction has committed before the lookup. It
     * returns null when no fragment has the tag, and a wrong T fails only where the caller uses
     * the result.
     */
    private static <T extends Fragment> T dialog(Activity activity, String tag) {
        idle();
        @SuppressWarnings("unchecked")
        T f = (T) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return f;
    }

    /**
     * Depth-first, with each view added before its children, so results come in layout order.
     */
    private static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The day cell of the shown calendar month that reads the day of the month of a date. */
    private static CheckedTextView dayCell(View calendar, Calendar date) {
        for (CheckedTextView cell : findAll(calendar, CheckedTextView.class)) {
            if (visibleTexts(cell).contains(String.valueOf(date.get(Calendar.DAY_OF_MONTH)))) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void lessonDetailShowsTeacherTimePlaceScoresHomeworkAndComment() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        JsonObject stored = storedLesson(HOME_PACKAGE, 1);
        String audioUrl = stored.getAsJsonObject("audioComment").get("audioUrl").getAsString();
        // Gives Robolectric's media player a 60000 ms duration and no preparation delay for the
        // comment's URL; without this the player has nothing to play for that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity lesson = openLesson(HOME_PACKAGE, false, 1);
        ActivityLessonDetailBinding b = binding(lesson);

        List<String> texts = visibleTexts(lesson.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(stored.get("lessonTitle").getAsString()));
        assertTrue(texts.toString(), texts.contains(stored.get("teacherName").getAsString()));
        assertTrue(texts.toString(), texts.contains(stored.get("lessonTime").getAsString()));
        assertTrue(texts.toString(), texts.contains(stored.get("address").getAsString()));
        assertTrue(texts.toString(), texts.contains(stored.get("homework").getAsString()));
        // two score pictures with their dots, two homework pictures
        assertEquals(2, b.lessonMusicPic.getAdapter().getCount());
        assertEquals(2, ((RadioGroup) lesson.findViewById(R.id.music_pic_indicator)).getChildCount());
        assertEquals(2, b.homeworkPics.getAdapter().getItemCount());

        // Tapping the second picture must open PhotosActivity at index 1, with the full list of
        // URLs in stored order.
        b.homeworkPics.getChildAt(1).performClick();
        Intent photos = shadowOf(lesson).getNextStartedActivity();
        assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("cur_index", -1));
        assertEquals(stored.getAsJsonArray("homeworkPics").get(1).getAsJsonObject().get("picUrl").getAsString(),
                photos.getCharSequenceArrayListExtra("pic_url").get(1).toString());

        // the teacher's audio comment plays from its address
        b.audioCommentContent.performClick();
        idle();
        assertTrue(RecorderUtil.getInstance().isPlaying());

        // the place on the map
        b.mapFrame.performClick();
        Intent map = shadowOf(lesson).getNextStartedActivity();
        assertEquals(FullMapActivity.class.getName(), map.getComponent().getClassName());
        // The coordinates are passed as doubles and compared with a 1e-9 tolerance.
        assertEquals(stored.get("pos_x").getAsDouble(), map.getDoubleExtra("x", 0), 1e-9);
        assertEquals(stored.get("pos_y").getAsDouble(), map.getDoubleExtra("y", 0), 1e-9);
        Activity fullMap = start(map);
        waitForText(fullMap, "导航");
    }

    @Test
    public void buttonsFollowLessonTimeAndStatus() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // in 2 days: leave and time change open, class not yet
        ActivityLessonDetailBinding b = binding(startLesson(ONLINE_PACKAGE, 4));
        assertTrue(b.btn1.isEnabled());
        assertEquals("修改时间", b.btn2.getText().toString());
        assertTrue(b.btn2.isEnabled());
        assertEquals("未到上课时间", b.btn3.getText().toString());
        assertFalse(b.btn3.isEnabled());
        // online lesson in 10 minutes with its room open: enter; too near for a time change
        b = binding(startLesson(ONLINE_PACKAGE, 3));
        assertEquals("进入课堂", b.btn3.getText().toString());
        assertTrue(b.btn3.isEnabled());
        assertEquals("非可修改时间", b.btn2.getText().toString());
        assertFalse(b.btn2.isEnabled());
        // home lesson started 5 minutes ago: complete
        b = binding(startLesson(HOME_PACKAGE, 2));
        assertEquals("完成课时", b.btn3.getText().toString());
        assertTrue(b.btn3.isEnabled());
        // the teacher asked for another time
        b = binding(startLesson(HOME_PACKAGE, 3));
        assertEquals("接受修改", b.btn2.getText().toString());
        assertTrue(b.btn2.isEnabled());
        // completed, waiting for the rating
        b = binding(startLesson(ONLINE_PACKAGE, 2));
        assertEquals("待评价", b.btn3.getText().toString());
        // completed and rated
        b = binding(startLesson(ONLINE_PACKAGE, 1));
        assertEquals("已完成", b.btn3.getText().toString());
        assertFalse(b.btn3.isEnabled());
    }

    @Test
    public void buttonsOfALessonThatDidNotLoadDoNothing() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // a link to a lesson the stand-in does not know: the detail never arrives
        PackageLessonModel row = new PackageLessonModel();
        row.setLessonId(9999);
        Activity lesson = start(LessonDetailActivity.class, new Intent().putExtra("package_lesson", row));
        ActivityLessonDetailBinding b = binding(lesson);
        // Clicks every action, including the call button in the top layout; with no lesson loaded,
        // none may start an activity or finish the screen.
        for (View button : new View[]{b.btn1, b.btn2, b.btn3, b.mapFrame, b.topLayout.call}) {
            button.performClick();
        }
        idle();
        assertNull(shadowOf(lesson).getNextStartedActivity());
        assertFalse(lesson.isFinishing());
    }

    @Test
    public void askingForLeaveIsStored() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity lesson = openLesson(ONLINE_PACKAGE, true, 4);
        binding(lesson).btn1.performClick();
        waitForText(lesson, "请假申请已提交，等待老师确认");
        // Leave is written to lessonLeaveUserStatus, and once leave is asked for, the time-change
        // button is hidden.
        assertEquals(LeaveStatus.LEAVE, storedLesson(ONLINE_PACKAGE, 4).get("lessonLeaveUserStatus").getAsInt());
        assertFalse(binding(lesson).btn2.isShown());
    }

    @Test
    public void timeChangeIsRequestedAndCancelled() throws Exception {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity lesson = openLesson(ONLINE_PACKAGE, true, 4);
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        day.setTime(minute.parse(storedLesson(ONLINE_PACKAGE, 4).get("lessonTime").getAsString()));
        // another day of the shown month, after today
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Takes the lesson's day plus one and, if that rolls into the next month, the day before
        // the lesson instead. Example: a lesson on the 31st gives the 1st, then the 30th. The
        // lesson is 2 days away, so the 30th is still after today and in the shown month.
        if (day.get(Calendar.DAY_OF_MONTH) == 1) {
            day.add(Calendar.DAY_OF_MONTH, -2);
        }

        binding(lesson).btn2.performClick();
        // The tag is spelled "calender_dialog" here, and lookups must match it exactly.
        DialogFragment calendarDialog = dialog(lesson, "calender_dialog");
        View calendarView = calendarDialog.getView().findViewById(R.id.calendarView);
        dayCell(calendarView, day).performClick();
        idle();
        calendarDialog.getView().findViewById(R.id.course_time_layout).performClick();
        idle();
        // The time picker is a child of the calendar dialog, so it is found in that dialog's child
        // fragment manager.
        DialogFragment timeDialog = (DialogFragment) calendarDialog.getChildFragmentManager().findFragmentByTag("time_dialog");
        RecyclerView hours = (RecyclerView) timeDialog.getView().findViewById(R.id.hour_layout);
        // The test expects the third hour row and the fourth minute row together to give 09:45.
        hours.getChildAt(2).performClick();
        idle();
        RecyclerView times = (RecyclerView) timeDialog.getView().findViewById(R.id.time_layout);
        times.getChildAt(3).performClick();
        timeDialog.getView().findViewById(R.id.close).performClick();
        idle();
        calendarDialog.getView().findViewById(R.id.select).performClick();

        String expected = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime()) + " 09:45";
        // The requested time waits under lessonTimePending; cancelling removes it and puts
        // editBtnType back to NORMAL.
        waitUntil(() -> storedLesson(ONLINE_PACKAGE, 4).has("lessonTimePending"));
        assertEquals(expected, storedLesson(ONLINE_PACKAGE, 4).get("lessonTimePending").getAsString());
        waitUntil(() -> "取消修改时间".equals(binding(lesson).btn2.getText().toString()));

        binding(lesson).btn2.performClick();
        waitUntil(() -> "修改时间".equals(binding(lesson).btn2.getText().toString()));
        assertEquals(EditBtnType.NORMAL, storedLesson(ONLINE_PACKAGE, 4).get("editBtnType").getAsInt());
        assertFalse(storedLesson(ONLINE_PACKAGE, 4).has("lessonTimePending"));
    }

    @Test
    public void teachersTimeChangeIsAccepted() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // Read before accepting, because accepting moves this value into lessonTime.
        String proposed = storedLesson(HOME_PACKAGE, 3).get("lessonTimePending").getAsString();
        Activity lesson = openLesson(HOME_PACKAGE, true, 3);
        binding(lesson).btn2.performClick();
        waitUntil(() -> "已确认".equals(binding(lesson).btn2.getText().toString()));
        assertFalse(binding(lesson).btn2.isEnabled());
        JsonObject stored = storedLesson(HOME_PACKAGE, 3);
        assertEquals(proposed, stored.get("lessonTime").getAsString());
        assertEquals(EditBtnType.CONFIRM, stored.get("editBtnType").getAsInt());
    }

    @Test
    public void timeChangeOnlyMoreThanFourHoursAheadAndNotToPastDays() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // 10 minutes ahead: nothing opens, nothing is sent
        Activity soon = startLesson(ONLINE_PACKAGE, 3);
        binding(soon).btn2.performClick();
        assertNull(dialog(soon, "calender_dialog"));

        Activity later = startLesson(ONLINE_PACKAGE, 4);
        binding(later).btn2.performClick();
        DialogFragment calendarDialog = dialog(later, "calender_dialog");
        com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView =
                (com.prolificinteractive.materialcalendarview.MaterialCalendarView) calendarDialog.getView().findViewById(R.id.calendarView);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Shows yesterday's month first, because when today is the 1st, yesterday is not in the
        // current month's view.
        calendarView.setCurrentDate(yesterday);
        idle();
        assertFalse(dayCell(calendarView, yesterday).isEnabled());
        calendarView.setCurrentDate(today);
        idle();
        assertTrue(dayCell(calendarView, today).isEnabled());
        // Only looking at the calendar sends nothing, so editBtnType is still NORMAL.
        assertEquals(EditBtnType.NORMAL, storedLesson(ONLINE_PACKAGE, 4).get("editBtnType").getAsInt());
    }

    @Test
    public void lessonIsCompletedAndRated() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity lesson = openLesson(HOME_PACKAGE, true, 2);
        assertEquals("完成课时", binding(lesson).btn3.getText().toString());
        binding(lesson).btn3.performClick();
        waitUntil(() -> dialog(lesson, "comment_lesson_dialog") != null);
        JsonObject stored = storedLesson(HOME_PACKAGE, 2);
        // Completing sets lessonUserStatus to 99 and sends ServerUrls.pos_address, stored as
        // _posAddress; the rating then moves the status to 100.
        assertEquals(99, stored.get("lessonUserStatus").getAsInt());
        assertNotNull(ServerUrls.pos_address);
        assertEquals(ServerUrls.pos_address, stored.get("_posAddress").getAsString());

        View rating = dialog(lesson, "comment_lesson_dialog").getView();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        TagFlowLayout tags = (TagFlowLayout) rating.findViewById(R.id.tag_layout);
        tags.getChildAt(1).performClick();
        // The text of the second tag is read after tapping it, because the stored content joins
        // the chosen tag and the free text with ";".
        String tag = visibleTexts(tags.getChildAt(1)).get(0);
        ((EditText) rating.findViewById(R.id.other_comment)).setText("孩子很喜欢");
        rating.findViewById(R.id.submit).performClick();
        waitForToast("提交成功");
        waitUntil(() -> "已完成".equals(binding(lesson).btn3.getText().toString()));
        stored = storedLesson(HOME_PACKAGE, 2);
        assertEquals(100, stored.get("lessonUserStatus").getAsInt());
        assertEquals(4, stored.getAsJsonObject("_comment").get("starLvl").getAsInt());
        assertEquals(tag + ";孩子很喜欢", stored.getAsJsonObject("_comment").get("content").getAsString());
    }

    @Test
    public void ratingReopensWhileAwaitedAndCompletingWaitsForTheStart() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // not started yet: the button does nothing
        Activity notYet = startLesson(ONLINE_PACKAGE, 4);
        binding(notYet).btn3.performClick();
        assertNull(dialog(notYet, "comment_lesson_dialog"));

        // completed earlier, not rated: the rating opens again; no stars and no text are sent as they are
        Activity awaiting = startLesson(ONLINE_PACKAGE, 2);
        binding(awaiting).btn3.performClick();
        View rating = dialog(awaiting, "comment_lesson_dialog").getView();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(0);
        rating.findViewById(R.id.submit).performClick();
        waitForToast("提交成功");
        JsonObject stored = storedLesson(ONLINE_PACKAGE, 2);
        assertEquals(100, stored.get("lessonUserStatus").getAsInt());
        assertEquals(0, stored.getAsJsonObject("_comment").get("starLvl").getAsInt());
        assertEquals("", stored.getAsJsonObject("_comment").get("content").getAsString());
        // Lesson 4 stays at status 0, which shows the earlier click before its start sent nothing.
        assertEquals(0, storedLesson(ONLINE_PACKAGE, 4).get("lessonUserStatus").getAsInt());
    }
}
