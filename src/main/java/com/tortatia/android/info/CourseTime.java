/*
 * Holds one scheduled lesson slot: a title, its position index, the lesson Date, an optional
 * course level and a gift flag. Order data collects these in a list and formats their times.
 */
package com.tortatia.android.info;

import com.tortatia.android.model.CourseLevelModel;

import java.io.Serializable;
import java.util.Date;

public class CourseTime implements Serializable {

    /**
     * The constructor leaves courseTime null, so setCourseTime must be called before
     * PostOrderInfo.getLessonTimes formats the list.
     */
    public CourseTime(String couseTitle, int courseIndex) {
        this.couseTitle = couseTitle;
        this.courseIndex = courseIndex;
    }

    private String couseTitle;

    private int courseIndex;

    private Date courseTime;

    private CourseLevelModel course;

    /**
     * Starts false and changes only through setGift.
     */
    private boolean isGift = false;

    /**
     * Returns this so creation and time can be chained, as in new CourseTime(title,
     * 1).setCourseTime(date).
     */
    public CourseTime setCourseTime(Date time) {
        this.courseTime = time;
        return this;
    }

    public String getCouseTitle() {
        return couseTitle;
    }

    public void setCouseTitle(String couseTitle) {
        this.couseTitle = couseTitle;
    }

    public int getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(int courseIndex) {
        this.courseIndex = courseIndex;
    }

    public Date getCourseTime() {
        return courseTime;
    }

    public CourseLevelModel getCourse() {
        return course;
    }

    public void setCourse(CourseLevelModel course) {
        this.course = course;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }
}
