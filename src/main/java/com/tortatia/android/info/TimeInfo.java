/*
 * Builds the quarter-hour slots a lesson can start at and removes those too close to lessons
 * already chosen. genAllTimeList makes the 56 daily slots from 7:00 to 20:45, and
 * genAllWeekTimeList repeats them for week indexes 0 to 6, giving 392 slots. Each constructor
 * derives dayNo from the slot's hour through resetDayNo. getSelectCourseTimeList filters the daily
 * list against dated CourseTime entries, and getSelectWeekTimeList filters the weekly list against
 * WeekTime entries with the same weekNo. Both drop a slot lying less than 45 minutes from a chosen
 * time, collecting such slots first and removing them after the scan.
 */
package com.tortatia.android.info;

import android.support.annotation.NonNull;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期实体类
 * 提供Lesson排课顺序筛选器
 */
public class TimeInfo {

    //开始时间 7点
    private final static int beginHour = 7;
    //结束时间 21点
    private final static int endHour = 21;


    //周索引
    private int weekNo;
    //日索引
    private int dayNo;
    //时间
    private Time time;

    /**
     * 构造方法
     *
     * @param time 时间
     */
    public TimeInfo(Time time) {
        this.time = time;
        // Only the constructors call resetDayNo, so a later setTime leaves dayNo as it was.
        resetDayNo();
    }

    /**
     * 构造方法
     *
     * @param time   时间
     * @param weekNo 星期的索引
     */
    public TimeInfo(Time time, int weekNo) {
        this.time = time;
        // weekNo is not range-checked; genAllWeekTimeList passes 0 to 6.
        this.weekNo = weekNo;
        resetDayNo();
    }

    /**
     * 星期的索引 0-6
     *
     * @return 索引
     */
    public int getWeekNo() {
        return weekNo;
    }

    /**
     * 设置星期的索引 0-6
     *
     * @param weekNo 索引
     */
    public void setWeekNo(int weekNo) {
        this.weekNo = weekNo;
    }

    /**
     * 获取Time时间对象
     *
     * @return Time时间对象
     */
    public Time getTime() {
        return time;
    }

    /**
     * 设置Time时间对象
     *
     * @param time Time时间对象
     */
    public void setTime(Time time) {
        this.time = time;
    }


    /**
     * 天的索引
     * - 0:morning
     * - 1:noon
     * - 2:afternoon
     * - 3:evening
     *
     * @return 天的索引
     */
    public int getDayNo() {
        return dayNo;
    }

    /**
     * 设置天的索引
     *
     * @param dayNo 天的索引
     */
    public void setDayNo(int dayNo) {
        this.dayNo = dayNo;
    }

    /**
     * 过滤显示的Lesson日期
     * <p>
     * 包含7:00-20:45每间隔15分钟的时间
     * 去掉与列表中选中索引之前、同一天的已选时间相差不足45分钟的时间
     *
     * @param courseTimes 已经选择的日程表
     * @param date        所选日期
     * @param listIndex   列表选中索引
     * @return List<TimeInfo>
     */
    public static List<TimeInfo> getSelectCourseTimeList(List<CourseTime> courseTimes, @NonNull Date date, int listIndex) {
        // With nothing chosen yet no slot can clash, so the full 56-slot list is returned.
        if (null == courseTimes || courseTimes.size() <= 0) {

            return genAllTimeList();
        }

        // New TimeInfo objects are built on each call, so the returned list belongs to the caller.
        List<TimeInfo> resultTimeList = genAllTimeList();
        List<TimeInfo> removeList = new ArrayList<>();

        // cal holds a chosen course time, cal1 the slot being tested and cal2 the selected date;
        // the calendars are reused across iterations and reset with setTime each time.
        Calendar cal = Calendar.getInstance();
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        TimeInfo removeTimeInfo;
        cal2.setTime(date);

        // Slots are only collected here, because removing them inside this for-each would make the
        // list's iterator throw ConcurrentModificationException.
        for (TimeInfo timeInfo : resultTimeList) {
            cal1.setTime(timeInfo.getTime());
            removeTimeInfo = null;

            for (int i = 0; i < courseTimes.size(); i++) {

                CourseTime courseTime = courseTimes.get(i);
                // Only entries before the selected list position count, so the entry being edited
                // and those after it never block a slot; with listIndex 0 or less nothing is
                // removed.
                if (listIndex > i) {

                    cal.setTime(courseTime.getCourseTime());

                    // Matches when the course falls on the same calendar day as the chosen date,
                    // comparing year and day of year.
                    boolean flag = cal.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                            && cal.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);

                    if (flag) {
                        // Moves the slot onto the course's date and copies its milliseconds,
                        // keeping the slot's hour and minute, so the subtraction below measures
                        // only the gap in time of day.
                        cal1.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                        cal1.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                        cal1.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR));
                        cal1.set(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND));

                        long timer = cal1.getTime().getTime() - cal.getTime().getTime();

                        if (timer < 0) {
                            // Takes the absolute value so that slots before and after the course
                            // are treated alike.
                            timer = 0 - timer;
                        }


                        // 45 * 60 * 1000 is 2,700,000 ms. For a course at 9:00:00, the slots 8:30,
                        // 8:45, 9:00, 9:15 and 9:30 are removed, while 8:15 and 9:45, exactly 45
                        // minutes away, stay.
                        if (timer < 45 * 60 * 1000) {
                            removeTimeInfo = timeInfo;
                            // One clash is enough, so no further courses are checked for this
                            // slot.
                            break;
                        }
                    }

                }
            }
            if (null != removeTimeInfo) {
                removeList.add(removeTimeInfo);
            }

        }


        if (removeList.size() > 0) {
            // TimeInfo does not override equals, so removeAll drops exactly the collected
            // instances, compared by identity.
            resultTimeList.removeAll(removeList);
        }
        return resultTimeList;
    }

    /**
     * 获取当前所选周Time列表
     *
     * @param weekTimes 已经选择的周时间表
     * @param listIndex 列表选中索引
     * @return List<TimeInfo>
     */
    public static List<TimeInfo> getSelectWeekTimeList(List<WeekTime> weekTimes, int listIndex) {
        // Same filtering as getSelectCourseTimeList, but over the 392 weekly slots, and with
        // nothing chosen the whole weekly list is returned.
        if (null == weekTimes || weekTimes.size() <= 0) {

            return genAllWeekTimeList();
        }

        List<TimeInfo> resultTimeList = genAllWeekTimeList();
        List<TimeInfo> removeList = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        Calendar cal1 = Calendar.getInstance();
        TimeInfo removeTimeInfo;

        for (TimeInfo timeInfo : resultTimeList) {
            cal1.setTime(timeInfo.getTime());
            removeTimeInfo = null;

            for (int i = 0; i < weekTimes.size(); i++) {

                WeekTime weekTime = weekTimes.get(i);

                // Here every entry except the one at listIndex is checked, so the edited entry
                // never blocks its own slot while all the others do, whether they come before or
                // after it.
                if (listIndex != i) {
                    // Wraps the WeekTime's Date in a new Date before handing it to the calendar.
                    cal.setTime(new Date(weekTime.getTime().getTime()));

                    // A weekday match takes the place of the calendar-day check used for dated
                    // courses, so only entries with the slot's weekNo can clash.
                    if (weekTime.getWeekNo() == timeInfo.getWeekNo()) {
                        // As in the daily filter, the slot is moved onto the entry's date so that
                        // only the time of day differs.
                        cal1.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                        cal1.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                        cal1.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR));
                        cal1.set(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND));

                        long timer = cal1.getTime().getTime() - cal.getTime().getTime();
                        if (timer < 0) timer = 0 - timer;

                        // The same 45-minute threshold applies; a gap of exactly 45 minutes keeps
                        // the slot.
                        if (timer < 45 * 60 * 1000) {
                            removeTimeInfo = timeInfo;
                            break;
                        }
                    }
                }
            }
            if (null != removeTimeInfo) {
                removeList.add(removeTimeInfo);
            }

        }


        if (removeList.size() > 0) {
            resultTimeList.removeAll(removeList);
        }

        return resultTimeList;
    }


    /**
     * 获取每天的所有时间
     *
     * @return List<TimeInfo>
     */
    private static List<TimeInfo> genAllTimeList() {
        List<TimeInfo> timeInfos = new ArrayList<>();

        // Hours 7 to 20, times four quarters, give 56 slots, the last at 20:45, because endHour 21
        // is exclusive.
        for (int i = beginHour; i < endHour; i++) {
            // Each Time carries a time of day on the epoch date; the filters overwrite that date
            // before comparing.
            timeInfos.add(new TimeInfo(new Time(i, 0, 0)));
            timeInfos.add(new TimeInfo(new Time(i, 15, 0)));
            timeInfos.add(new TimeInfo(new Time(i, 30, 0)));
            timeInfos.add(new TimeInfo(new Time(i, 45, 0)));
        }

        return timeInfos;
    }

    /**
     * 获取一周所有的时间
     *
     * @return List<TimeInfo>
     */
    private static List<TimeInfo> genAllWeekTimeList() {
        List<TimeInfo> timeInfos = new ArrayList<>();

        // The outer loop runs over week indexes 0 to 6, so the list is grouped by weekday with
        // each group in time order.
        for (int i = 0; i < 7; i++) {
            for (int j = beginHour; j < endHour; j++) {
                timeInfos.add(new TimeInfo(new Time(j, 0, 0), i));
                timeInfos.add(new TimeInfo(new Time(j, 15, 0), i));
                timeInfos.add(new TimeInfo(new Time(j, 30, 0), i));
                timeInfos.add(new TimeInfo(new Time(j, 45, 0), i));
            }
        }


        return timeInfos;
    }

    /**
     * 根据时间重新设置dayNo的值
     */
    private void resetDayNo() {

        // Maps the hour to a period: 7 to 10 is morning (0), 11 to 13 noon (1), 14 to 17 afternoon
        // (2), and 18 to 20 evening (3). For 12:30, hour 12 gives 1. Hours outside 7 to 20 match
        // no branch, and dayNo keeps its previous value, which is 0 in a new object.
        if (beginHour <= time.getHours() && time.getHours() < 11) {
            dayNo = 0;
        } else if (11 <= time.getHours() && time.getHours() < 14) {
            dayNo = 1;
        } else if (14 <= time.getHours() && time.getHours() < 18) {
            dayNo = 2;
        } else if (18 <= time.getHours() && time.getHours() < endHour) {
            dayNo = 3;
        }
    }
}
