/*
 * Holds one scheduled lesson that belongs to a package, as received from the API: lesson and
 * package ids, procNum and procCount, course and level titles, teacher details with picture size,
 * the lesson time, a color tag, whether the lesson has started, and the lesson method. It also
 * carries the leave status on the user side and on the teacher side. The class has no logic of its
 * own; each field has a getter and a setter.
 */
package com.tortatia.android.model;

import com.tortatia.android.constants.LeaveStatus;
import com.tortatia.android.model.base.ApiResponse;

public class PackageLessonModel extends ApiResponse {

    private int lessonId;
    private int packageId;
    private int procNum;
    private int procCount;
    private String courseTitle;
    private String courseLvlTitle;
    private String teacherName;
    private String teacherPicUrl;
    private int teacherPicWidth;
    private int teacherPicHeight;
    private int teacherId;
    private String lessonTime;
    private String colorTag;
    /**
     * The accessors follow the boolean bean pattern, isLessonStart and setLessonStart, and the
     * setter assigns without a this prefix because the parameter name differs.
     */
    private boolean isLessonStart;
    private int lessonMethod; // 上课类型

    /**
     * Only the field declarations carry the LeaveStatus.Status annotation; the getters and setters
     * below take and return plain int.
     */
    private @LeaveStatus.Status int lessonLeaveUserStatus;  //请假状态
    private @LeaveStatus.Status int lessonLeaveTeacherStatus;  //休假状态

    private String requires;

    public String getRequires() {
        return requires;
    }

    public void setRequires(String requires) {
        this.requires = requires;
    }

    public int getLessonLeaveUserStatus() {
        return lessonLeaveUserStatus;
    }

    /**
     * Accepts any int, since the parameter lacks the LeaveStatus.Status annotation that the field
     * has.
     */
    public void setLessonLeaveUserStatus(int lessonLeaveUserStatus) {
        this.lessonLeaveUserStatus = lessonLeaveUserStatus;
    }

    public int getLessonLeaveTeacherStatus() {
        return lessonLeaveTeacherStatus;
    }

    public void setLessonLeaveTeacherStatus(int lessonLeaveTeacherStatus) {
        this.lessonLeaveTeacherStatus = lessonLeaveTeacherStatus;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getProcNum() {
        return procNum;
    }

    public void setProcNum(int procNum) {
        this.procNum = procNum;
    }

    public int getProcCount() {
        return procCount;
    }

    public void setProcCount(int procCount) {
        this.procCount = procCount;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseLvlTitle() {
        return courseLvlTitle;
    }

    public void setCourseLvlTitle(String courseLvlTitle) {
        this.courseLvlTitle = courseLvlTitle;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPicUrl() {
        return teacherPicUrl;
    }

    public void setTeacherPicUrl(String teacherPicUrl) {
        this.teacherPicUrl = teacherPicUrl;
    }

    public int getTeacherPicWidth() {
        return teacherPicWidth;
    }

    public void setTeacherPicWidth(int teacherPicWidth) {
        this.teacherPicWidth = teacherPicWidth;
    }

    public int getTeacherPicHeight() {
        return teacherPicHeight;
    }

    public void setTeacherPicHeight(int teacherPicHeight) {
        this.teacherPicHeight = teacherPicHeight;
    }

    public String getLessonTime() {
        return lessonTime;
    }

    public void setLessonTime(String lessonTime) {
        this.lessonTime = lessonTime;
    }

    public String getColorTag() {
        return colorTag;
    }

    public void setColorTag(String colorTag) {
        this.colorTag = colorTag;
    }

    public boolean isLessonStart() {
        return isLessonStart;
    }

    public void setLessonStart(boolean lessonStart) {
        isLessonStart = lessonStart;
    }

    public int getLessonMethod() {
        return lessonMethod;
    }

    public void setLessonMethod(int lessonMethod) {
        this.lessonMethod = lessonMethod;
    }
}
