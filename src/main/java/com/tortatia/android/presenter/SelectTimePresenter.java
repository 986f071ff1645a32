/*
 * Builds a dated lesson schedule from the weekly slots a user added to the view's week layout.
 * initCourseTimeList reads each slot from the tags of the layout's children and sorts them with
 * sortTime, which moves slots on or before today's weekday a week later. It then expands every
 * course level selected in postOrderInfo into numbered paid and gift lessons. Lessons get dates in
 * order, cycling through the sorted slots, each found by stepping forward day by day from the
 * previous lesson's date; the finished list, or null, goes back to the view. sortTime changes the
 * WeekTime tag objects in place.
 */
package com.tortatia.android.presenter;

import com.tortatia.android.contract.SelectTimeContract;
import com.tortatia.android.info.CourseTime;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.info.WeekTime;
import com.tortatia.android.model.CourseLevelModel;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 配置课程时间以及课表的 presenter
 */
public class SelectTimePresenter implements SelectTimeContract.Presenter {

    private SelectTimeContract.View view;

    /**
     * Source of the selected course levels, read only when the schedule is built.
     */
    private PostOrderInfo postOrderInfo;

    public SelectTimePresenter(SelectTimeContract.View view, PostOrderInfo postOrderInfo) {
        this.view = view;
        this.postOrderInfo = postOrderInfo;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void addWeekTime(int weekNo, int dayNo, Time time, int position) {
        // Wraps the given week number, day and time in a WeekTime and leaves placing it at
        // position to the view. Nothing is stored in the presenter.
        WeekTime weekTime = new WeekTime(weekNo, dayNo, time);
        view.addWeekTime(weekTime, position);
    }

    @Override
    public void initCourseTimeList() {
        List<WeekTime> weekTimeList = new ArrayList<>();

        // 获取所有添加的时间
        int childCount = view.getWeekLayout().getChildCount();
        // Starts at 1 and stops before the last child, so the layout's first and last children are
        // never read as slots. With fewer than three children, the list stays empty and the view
        // receives null.
        for (int i = 1; i < childCount - 1; i++) {
            weekTimeList.add((WeekTime) (view.getWeekLayout().getChildAt(i).getTag()));
        }
        // 为 Time 排序
        List<WeekTime> sortedWeekTimeList = sortTime(weekTimeList);
        if (sortedWeekTimeList != null && sortedWeekTimeList.size() > 0) {
            List<CourseTime> courseTimeList = new ArrayList<>();
            // 获取所有选中的课程列表
            CourseLevelModel[] selectLevels = postOrderInfo.getSelectLevels();
            for (CourseLevelModel selectLevel : selectLevels) {
                int paidHours = selectLevel.getLessonHrsCount();
                // Paid lessons are numbered 1..paidHours, and gift lessons continue from paidHours+1. For
                // example, 3 paid and 2 gift hours give 1–3 paid, then 4 and 5 gift.
                for (int k = 1; k <= paidHours; k++) {
                    CourseTime courseTime = new CourseTime(selectLevel.getName(), k);
                    courseTime.setCourse(selectLevel);
                    courseTime.setGift(false);
                    courseTimeList.add(courseTime);
                }
                if (selectLevel.getBenefitHour() > 0) {
                    for (int k = 1; k <= selectLevel.getBenefitHour(); k++) {
                        CourseTime courseTime = new CourseTime(selectLevel.getName(), paidHours + k);
                        courseTime.setCourse(selectLevel);
                        courseTime.setGift(true);
                        courseTimeList.add(courseTime);
                    }
                }
            }

            // 现在的时间点，用于和设置课程进行比较
            Date curTime = new Date();
            // Dates already given to earlier lessons. A later lesson on the same slot must step on
            // to another week instead of reusing one of these.
            List<Date> dateList = new ArrayList<>();
            // 排课
            for (int i = 0; i < courseTimeList.size(); i++) {
                WeekTime weekTime = getWeekTime(i, sortedWeekTimeList);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(curTime);
                // Keeps curTime's date but takes hour and minute from the slot. Seconds and
                // milliseconds stay those of the original new Date(), so two dates from the same
                // slot on the same day compare equal in dateList.
                calendar.set(Calendar.HOUR_OF_DAY, weekTime.getTime().getHours());
                calendar.set(Calendar.MINUTE, weekTime.getTime().getMinutes());
                // Maps weekNo 0..6 onto Calendar.DAY_OF_WEEK: 0 becomes 2 (MONDAY), 5 becomes 7
                // (SATURDAY), and 6 becomes 8, wrapped to 1 (SUNDAY).
                int weekNo = weekTime.getWeekNo() + 2;
                if (weekNo == 8) weekNo = 1;

                // Parsed as (sameWeekday && i == 0) ? timeNotAhead : (wrongWeekday || dateUsed),
                // and re-checked after every added day. The first lesson may fall today only if
                // its time is still ahead. Each later lesson steps from the previous lesson's date
                // until the weekday matches and the date is unused. Example: on a Tuesday with
                // slots sorted as Wed then Mon 9:00, lessons land on Wednesday, the next Monday,
                // then the Wednesday after that.
                while (calendar.get(Calendar.DAY_OF_WEEK) == weekNo && i == 0
                        ? calendar.getTime().getTime() <= new Date().getTime()
                        : (calendar.get(Calendar.DAY_OF_WEEK) != weekNo || dateList.contains(calendar.getTime()))) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    curTime = calendar.getTime();
                }
                curTime = calendar.getTime();
                dateList.add(curTime);
                courseTimeList.get(i).setCourseTime(calendar.getTime());
            }
            view.setCourseTimeList(courseTimeList);
        } else {
            view.setCourseTimeList(null);
        }
    }

    /**
     * The modulo alone gives the same result for indexes below the size. With 3 slots, lesson 4
     * takes slot 4 % 3 = 1.
     */
    private WeekTime getWeekTime(int i, List<WeekTime> sortedWeekTimeList) {
        WeekTime weekTime;
        if (i < sortedWeekTimeList.size())
            weekTime = sortedWeekTimeList.get(i);
        else
            weekTime = sortedWeekTimeList.get(i % sortedWeekTimeList.size());
        return weekTime;
    }

    /**
     * 将用户选择的时间按照顺序排序
     */
    private List<WeekTime> sortTime(List<WeekTime> weekTimeList) {
        // 将数据转化为特定的时间，便于进行比较排序
        for (WeekTime weekTime : weekTimeList) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(weekTime.getTime());
            // Moves each slot's time onto its own weekday, so the values order by weekday and then
            // by time of day. Sunday (weekNo 6) is pushed 7 days further so it sorts after
            // Saturday.
            int dayOfWeek = weekTime.getWeekNo() + 2;
            if (dayOfWeek == 8) {
                dayOfWeek = 1;
                calendar.add(Calendar.DAY_OF_YEAR, 7);
            }
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            weekTime.setTime(calendar.getTime());
        }

        // 获取今天的天数
        int weekNo = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 2;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 2 gives 0 for Monday and -1 for
        // Sunday; -1 is mapped to 6 to match the weekNo scale.
        if (weekNo < 0) weekNo = 6;
        for (WeekTime weekTime : weekTimeList) {
            // Slots on today's weekday or earlier move a week on, so the slots still ahead this
            // week sort first. The flag stops a repeated call from adding another week to the same
            // tag object.
            if (weekTime.getWeekNo() <= weekNo && !weekTime.isFlag()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(weekTime.getTime());
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                weekTime.setTime(calendar.getTime());
                weekTime.setFlag(true);
            }
        }
        // Sorts the caller's list in place using WeekTime's own comparison and returns that same
        // list.
        Collections.sort(weekTimeList);

        return weekTimeList;
    }
}
