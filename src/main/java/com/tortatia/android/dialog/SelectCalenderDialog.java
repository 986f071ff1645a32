/*
 * Lets the user move one course session to another day and time in a bottom dialog, then reports
 * both the old and the new time to a listener. onStart loads the session from the arguments once
 * per created view and selects that session's day in the calendar. Picking a day in the calendar
 * keeps the time of day. The time picker opened from the time row keeps the day and replaces the
 * hour and minute. Both paths change the same courseTime object and refresh the texts through
 * showText, and the confirm button passes the row position, the time as first loaded and the
 * edited time.
 */
package com.tortatia.android.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.tortatia.android.R;
import com.tortatia.android.commom.BottomBaseDialog;
import com.tortatia.android.dialog.SelectTime.SelectDynamicTimeDialog;
import com.tortatia.android.dialog.SelectTime.SelectTimeCallback;
import com.tortatia.android.info.CourseTime;
import com.tortatia.android.info.TimeInfo;
import com.tortatia.android.span.EnableBeforeDayDecorator;
import com.zero.commonLibrary.util.DeviceUtils;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectCalenderDialog extends BottomBaseDialog implements SelectTimeCallback, OnDateSelectedListener {
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.course_time)
    TextView courseTimeView;
    @BindView(R.id.course_title)
    TextView courseTitle;

    /**
     * Session being edited; the calendar and the time picker both change its time in place, and
     * null means the arguments have not yet been read for the current view.
     */
    private CourseTime courseTime;
    /**
     * Time of the session when it was loaded, kept apart from courseTime so the callback can
     * report the old value next to the new one.
     */
    private Date beforeDate;
    /**
     * Row index read from the arguments; it is handed back in changeTime and used to build the
     * picker's list of times.
     */
    private int position;
    private ChangeTimeCallback callback;
    private SimpleDateFormat sdf;
    /**
     * Only read when the time picker is opened, so setCourseTimeList must be called before that
     * click.
     */
    private List<CourseTime> courseTimeList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogHeight(DeviceUtils.dp2px(320));
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_calender_dialog, null);
        ButterKnife.bind(this, view);
        // Each showing reads its arguments again in onStart; a return from the background keeps the edits.
        courseTime = null;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle bundle = getArguments();
        if (bundle != null && courseTime == null) {
            courseTime = (CourseTime) bundle.getSerializable("course_time");
            beforeDate = courseTime.getCourseTime();
            position = bundle.getInt("position");
        }
        // Clearing first stops decorators from piling up, because onStart runs on every showing
        // and on every return to the foreground.
        calendarView.removeDecorators();
        calendarView.addDecorator(new EnableBeforeDayDecorator(getActivity()));
        // Both calls use the session's current time, so the calendar opens on the loaded day, or
        // on the edited day when the dialog resumes.
        calendarView.setCurrentDate(courseTime.getCourseTime());
        calendarView.setSelectedDate(courseTime.getCourseTime());
        calendarView.setOnDateChangedListener(this);
        showText();
    }

    @OnClick({R.id.course_time_layout, R.id.select})
    public void onClick(View v) {
        if (v.getId() == R.id.course_time_layout) {
            SelectDynamicTimeDialog dialog = new SelectDynamicTimeDialog();
            Bundle bundle = new Bundle();
            // The picker gets day_no -1 and the session time in milliseconds, and its offered
            // times come from the session list, the day now selected and this row's position.
            bundle.putInt("day_no", -1);
            bundle.putLong("time", courseTime.getCourseTime().getTime());
            dialog.setArguments(bundle);
            dialog.setCallback(this);
            dialog.setTimeList(TimeInfo.getSelectCourseTimeList(courseTimeList, calendarView.getSelectedDate().getDate(), position));
            dialog.show(getChildFragmentManager(), "time_dialog");
        } else if (v.getId() == R.id.select) {
            // The dialog closes before the callback runs, and with no callback set it only closes.
            dismiss();
            if (callback != null)
                callback.changeTime(position, beforeDate, courseTime.getCourseTime());
        }
    }

    @Override
    public void select(int type, int dayNo, Time time, int existNo) {
        // Starts from the day selected in the calendar and takes only the hour and minute from the
        // picked time, so picking 14:30 gives that day at 14:30; the other parameters are ignored.
        Calendar calendar = calendarView.getSelectedDate().getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, time.getHours());
        calendar.set(Calendar.MINUTE, time.getMinutes());
        courseTime.setCourseTime(calendar.getTime());
        showText();
    }

    public void setCallback(ChangeTimeCallback callback) {
        this.callback = callback;
    }

    public void setCourseTimeList(List<CourseTime> courseTimeList) {
        this.courseTimeList = courseTimeList;
    }

    private void showText() {
        // map the Sunday-first day index to a Monday-first one
        int day = courseTime.getCourseTime().getDay();
        if (day == 0)
            day = 6;
        else
            day -= 1;
        courseTitle.setText(getString(R.string.course_time_index, courseTime.getCourseIndex()));
        courseTimeView.setText(getString(R.string.course_time_text,
                sdf.format(courseTime.getCourseTime()), getActivity().getResources().getStringArray(R.array.week_str)[day]));
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The reverse of select: the day comes from the calendar and the hour and minute are
        // copied from the session, so changing the day keeps the chosen time.
        Calendar calendar = date.getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, courseTime.getCourseTime().getHours());
        calendar.set(Calendar.MINUTE, courseTime.getCourseTime().getMinutes());
        courseTime.setCourseTime(calendar.getTime());
        showText();
    }

    public interface ChangeTimeCallback {
        void changeTime(int position, Date beforeDate, Date time);
    }
}
