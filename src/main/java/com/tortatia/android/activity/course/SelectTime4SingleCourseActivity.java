/*
 * Lets the user book one lesson by choosing a date on a calendar and a time of day in a dialog,
 * then passes the order on to teacher matching. The order and course setup arrive as serialized
 * extras; the dialog reports its choice back through select, which stores it in selectWeekTime and
 * shows its text. The next button is blocked until a time has been chosen. toConfirmOrder merges
 * the calendar date with the chosen hour and minute into a single CourseTime.
 */
package com.tortatia.android.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.activity.teacher.MatchTeacherListActivity;
import com.tortatia.android.dialog.SelectTime.SelectTimeCallback;
import com.tortatia.android.dialog.SelectTime.SelectTimeDialog;
import com.tortatia.android.info.CourseTime;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.info.WeekTime;
import com.tortatia.android.manager.CourseManager;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.span.EnableBeforeDayDecorator;
import com.zero.commonLibrary.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.sql.Time;
import java.util.Arrays;
import java.util.Calendar;

public class SelectTime4SingleCourseActivity extends QinTongBaseActivity<CourseManager> implements SelectTimeCallback {

    @BindView(R.id.week_layout)
    AutoLinearLayout weekLayout;
    @BindView(R.id.add_time)
    TextView addTime;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    private PostOrderInfo postOrderInfo;
    /**
     * Stays null until the time dialog reports a choice; both the next button and the dialog's
     * pre-fill check it.
     */
    private WeekTime selectWeekTime;
    private CourseInitModel courseInitModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time_4_single_course);
        ButterKnife.bind(this);
        setTitle(getString(R.string.select_time_title));
        postOrderInfo = (PostOrderInfo) getIntent().getSerializableExtra("post_order_info");
        courseInitModel = (CourseInitModel) getIntent().getSerializableExtra("course_init_model");

        calendarView.addDecorator(new EnableBeforeDayDecorator(this));

        Calendar calendar = Calendar.getInstance(); //获取当前日期
        // Dates before the first day of the current month cannot be picked; the day is fixed at 1
        // while the year and month come from today.
        calendarView.state().edit()
                .setMinimumDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1))
                .commit();
        // Tomorrow is selected by default; adding to DAY_OF_YEAR rolls into the next month or year
        // when needed, e.g. from the 31st to the 1st.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendarView.setSelectedDate(calendar);
    }


    @OnClick({R.id.add_time, R.id.next})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.add_time:
                SelectTimeDialog dialog = new SelectTimeDialog();
                Bundle bundle = new Bundle();
                // When a time was already chosen, its day number and time in milliseconds are
                // passed so the dialog can open on that choice.
                if (selectWeekTime != null) {
                    bundle.putInt("day_no", selectWeekTime.getDayNo());
                    bundle.putLong("time", selectWeekTime.getTime().getTime());
                }
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "time_dialog");
                break;
            case R.id.next:
                if (selectWeekTime == null) {
                    ToastUtils.show(this, "请先选择上课时间");
                    return;
                }
                toConfirmOrder();
                break;

        }
    }

    private void toConfirmOrder() {
        Intent intent = new Intent(this, MatchTeacherListActivity.class);
        CourseTime course = new CourseTime(postOrderInfo.getCourseModel().getName(), 0);
        // Only the first selected level is booked, because this screen creates a single lesson.
        course.setCourse(postOrderInfo.getSelectLevels()[0]);
        course.setGift(false);
        // The selected calendar date keeps its day while the hour and minute are taken from the
        // chosen time; for example, a chosen 18:30 on the selected day gives that day at 18:30.
        Calendar calendar = calendarView.getSelectedDate().getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, selectWeekTime.getTime().getHours());
        calendar.set(Calendar.MINUTE, selectWeekTime.getTime().getMinutes());
        course.setCourseTime(calendar.getTime());
        // The order's time list is replaced with exactly one entry, this lesson.
        postOrderInfo.setTimeList(Arrays.asList(course));
        intent.putExtra("post_order_info", postOrderInfo);
        intent.putExtra("course_init_model", courseInitModel);
        startActivity(intent);
    }

    @Override
    public CourseManager getManager() {
        return new CourseManager(this);
    }

    @Override
    public void select(int weekNo, int dayNo, Time time, int position) {
        // Week and day numbers are kept as the dialog gave them; position is not used on this
        // screen.
        selectWeekTime = new WeekTime(weekNo, dayNo, time);
        addTime.setText(selectWeekTime.getText(this));
    }
}
