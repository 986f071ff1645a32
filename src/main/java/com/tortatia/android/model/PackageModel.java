/*
 * Holds a lesson package: id, title, colour tag, status, lesson type and method codes, month and
 * day text, descriptions, a remaining balance, requirement text and its sheet-music pictures. Only
 * requires has a setter, so it is the one field a screen can change after the object is built.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 课程包
 */
public class PackageModel extends ApiResponse {

    private int packageId;
    private String title;
    private String colorTag;
    /**
     * UserPackageStatus
     */
    private int status;
    /**
     * lessonType and lessonMethod are plain int codes; this class gives them no meaning.
     */
    private int lessonType;
    private int lessonMethod;
    private String month;
    private String day;
    private String lessonDesc;
    private String lessonTimeStr;
    /**
     * An int, so 0 is both the default and an empty balance.
     */
    private int procBalance;
    private String requires;
    /**
     * Returns the same array. It stays null if it was never set.
     */
    private PackagePicModel[] musicPics;

    public int getPackageId() {
        return packageId;
    }

    public String getTitle() {
        return title;
    }

    public String getColorTag() {
        return colorTag;
    }

    public int getStatus() {
        return status;
    }

    public int getLessonType() {
        return lessonType;
    }

    public int getLessonMethod() {
        return lessonMethod;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getLessonDesc() {
        return lessonDesc;
    }

    public String getLessonTimeStr() {
        return lessonTimeStr;
    }

    public int getProcBalance() {
        return procBalance;
    }

    public String getRequires() {
        return requires;
    }

    public void setRequires(String requires) {
        this.requires = requires;
    }

    public PackagePicModel[] getMusicPics() {
        return musicPics;
    }
}
