/*
 * Collects six typed arrays for one response (banners, courses, activities, teachers, news and
 * videos), each with a plain getter and setter and no logic linking them.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

public class HomeResponseModel extends ApiResponse {

    /**
     * 广告条
     */
    private BannerModel[] bannerList;
    /**
     * 课程
     */
    private CourseModel[] courseList;
    /**
     * 活动
     */
    private ActivityModel[] activityList;
    /**
     * 明星教师
     */
    private TeacherModel[] teacherList;
    /**
     * 资讯
     */
    private NewsModel[] newsList;
    /**
     * 视频
     */
    private VideoModel[] videoList;


    /**
     * Each getter returns the stored array itself, not a copy, so changes to its elements are
     * shared with this model. Each array is null until its setter runs, so callers must check for
     * null before reading length or elements.
     */
    public BannerModel[] getBannerList() {
        return bannerList;
    }

    public void setBannerList(BannerModel[] bannerList) {
        this.bannerList = bannerList;
    }

    public CourseModel[] getCourseList() {
        return courseList;
    }

    public void setCourseList(CourseModel[] courseList) {
        this.courseList = courseList;
    }

    public ActivityModel[] getActivityList() {
        return activityList;
    }

    public void setActivityList(ActivityModel[] activityList) {
        this.activityList = activityList;
    }

    public TeacherModel[] getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(TeacherModel[] teacherList) {
        this.teacherList = teacherList;
    }

    public NewsModel[] getNewsList() {
        return newsList;
    }

    public void setNewsList(NewsModel[] newsList) {
        this.newsList = newsList;
    }

    public VideoModel[] getVideoList() {
        return videoList;
    }

    public void setVideoList(VideoModel[] videoList) {
        this.videoList = videoList;
    }
}
