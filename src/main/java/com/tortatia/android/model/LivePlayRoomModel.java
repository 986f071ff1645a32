/*
 * Describes one live-play room as fields with getters and setters and no logic. It holds a room
 * id; a teacher id and a user id, each with a push address and playback addresses in RTMP, HLS and
 * FLV forms; current and maximum user counts; a status tagged with LiveplayRoomStatus.STATUS;
 * start and end times as strings; and a package lesson id. Every value goes in and comes out
 * unchanged.
 */
package com.tortatia.android.model;

import com.tortatia.android.commom.LiveplayRoomStatus;
import com.tortatia.android.model.base.ApiResponse;

public class LivePlayRoomModel extends ApiResponse {
    private int id;
    private int teacherId;
    private String teacherPlayRTMP;
    /**
     * The three play fields are separate strings for different protocols. Nothing here derives one
     * from another or from teacherPushUrl, so each must be supplied on its own.
     */
    private String teacherPlayHLS;
    private String teacherPlayFLV;
    private String teacherPushUrl;
    private int userId;
    /**
     * The user-side addresses mirror the teacher-side group field for field, and they are likewise
     * independent strings.
     */
    private String userPlayRTMP;
    private String userPlayHLS;
    private String userPlayFLV;
    private String userPushUrl;
    /**
     * curUserCount and maxUserCount are stored independently. Their setters accept any int,
     * including negatives or a current count above the maximum.
     */
    private int curUserCount;
    private int maxUserCount;
    /**
     * Only the field carries the LiveplayRoomStatus.STATUS annotation. getStatus and setStatus
     * take and return a plain int.
     */
    @LiveplayRoomStatus.STATUS private int status;
    /**
     * Start and end times stay as the strings given. No format is parsed or checked here, so
     * ordering or comparing them is left to the caller.
     */
    private String startPlayTime;
    private String endPlayTime;
    private int packageLessonId;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherPlayRTMP() {
        return teacherPlayRTMP;
    }

    public void setTeacherPlayRTMP(String teacherPlayRTMP) {
        this.teacherPlayRTMP = teacherPlayRTMP;
    }

    public String getTeacherPlayHLS() {
        return teacherPlayHLS;
    }

    public void setTeacherPlayHLS(String teacherPlayHLS) {
        this.teacherPlayHLS = teacherPlayHLS;
    }

    public String getTeacherPlayFLV() {
        return teacherPlayFLV;
    }

    public void setTeacherPlayFLV(String teacherPlayFLV) {
        this.teacherPlayFLV = teacherPlayFLV;
    }

    public String getTeacherPushUrl() {
        return teacherPushUrl;
    }

    public void setTeacherPushUrl(String teacherPushUrl) {
        this.teacherPushUrl = teacherPushUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserPlayRTMP() {
        return userPlayRTMP;
    }

    public void setUserPlayRTMP(String userPlayRTMP) {
        this.userPlayRTMP = userPlayRTMP;
    }

    public String getUserPlayHLS() {
        return userPlayHLS;
    }

    public void setUserPlayHLS(String userPlayHLS) {
        this.userPlayHLS = userPlayHLS;
    }

    public String getUserPlayFLV() {
        return userPlayFLV;
    }

    public void setUserPlayFLV(String userPlayFLV) {
        this.userPlayFLV = userPlayFLV;
    }

    public String getUserPushUrl() {
        return userPushUrl;
    }

    public void setUserPushUrl(String userPushUrl) {
        this.userPushUrl = userPushUrl;
    }

    public int getCurUserCount() {
        return curUserCount;
    }

    public void setCurUserCount(int curUserCount) {
        this.curUserCount = curUserCount;
    }

    public int getMaxUserCount() {
        return maxUserCount;
    }

    public void setMaxUserCount(int maxUserCount) {
        this.maxUserCount = maxUserCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartPlayTime() {
        return startPlayTime;
    }

    public void setStartPlayTime(String startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    public String getEndPlayTime() {
        return endPlayTime;
    }

    public void setEndPlayTime(String endPlayTime) {
        this.endPlayTime = endPlayTime;
    }

    public int getPackageLessonId() {
        return packageLessonId;
    }

    public void setPackageLessonId(int packageLessonId) {
        this.packageLessonId = packageLessonId;
    }
}
