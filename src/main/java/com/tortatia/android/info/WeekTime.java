/*
 * Holds one chosen weekly lesson time as a weekday index, a day-period index and a Date, and is
 * ordered by that Date. TimeInfo.getSelectWeekTimeList reads its weekNo and time to block nearby
 * slots, and getText turns the three values into a label taken from string resources.
 */
package com.tortatia.android.info;

import android.content.Context;

import com.tortatia.android.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 周Lesson实体类
 */
public class WeekTime implements Serializable, Comparable<WeekTime> {

    private int weekNo;
    private int dayNo;
    private Date time;
    private String text;
    private boolean flag = false;

    public WeekTime(int weekNo, int dayNo, Date time) {
        this.weekNo = weekNo;
        this.dayNo = dayNo;
        this.time = time;
    }


    public String getText(Context context) {
        // A weekNo of -1 or less gives a label without the weekday. Otherwise weekNo and dayNo
        // index into the week_str and day arrays and must lie within their bounds.
        if(weekNo > -1 ) {
            return context.getString(R.string.time_week, context.getResources().getStringArray(R.array.week_str)[weekNo], context.getResources().getStringArray(R.array.day)[dayNo], new SimpleDateFormat("HH:mm").format(time));
        }
        // The separator is a full-width comma. A new SimpleDateFormat is built on each call and
        // renders the time as 24-hour HH:mm in the default time zone.
        return context.getResources().getStringArray(R.array.day)[dayNo] + "，" + new SimpleDateFormat("HH:mm").format(time);
    }


    public int getWeekNo() {
        return weekNo;
    }

    public void setWeekNo(int weekNo) {
        this.weekNo = weekNo;
    }

    public int getDayNo() {
        return dayNo;
    }

    public void setDayNo(int dayNo) {
        this.dayNo = dayNo;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public int compareTo(WeekTime another) {
        // Ordering uses only the time, so two entries with equal Dates compare as 0 whatever their
        // weekNo; sorting a list orders it chronologically.
        return this.getTime().compareTo(another.getTime());
    }

    @Override
    public String toString() {
        return "WeekTime{" +
                "weekNo=" + weekNo +
                ", dayNo=" + dayNo +
                ", time=" + time +
                ", text='" + text + '\'' +
                ", flag=" + flag +
                '}';
    }
}
