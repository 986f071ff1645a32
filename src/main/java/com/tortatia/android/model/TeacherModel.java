/*
 * Holds a teacher: id, name, title, star level, head picture with its size, school, degree text,
 * background picture, HTML introduction, two lesson-time counts and the four share fields. Two
 * derived getters format the star level and ask ImageUtils for a smaller form of the head picture
 * url. Only lessonTimeMatchCount has a setter.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.image.ImageUtils;

import java.util.Locale;

/**
 * 老师
 */
public class TeacherModel extends ApiResponse {

    private int teacherId;
    private String name;
    private String title;
    private float starLvl;
    private String picUrl;
    private int picWidth;
    private int picHeight;
    private String school;
    private String degreeTxt;
    private String bgPicUrl;
    /**
     * 老师介绍（HTML）
     */
    private String content;
    /**
     * 与所选上课时间相符的次数，-1 时不显示
     */
    private int lessonTimeMatchCount;
    /**
     * The total that the match count is read against, for example 3 matching out of 5.
     */
    private int lessonTimeTotalCount;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String sharePic;

    public int getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public float getStarLvl() {
        return starLvl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public String getSchool() {
        return school;
    }

    public String getDegreeTxt() {
        return degreeTxt;
    }

    public String getBgPicUrl() {
        return bgPicUrl;
    }

    public String getContent() {
        return content;
    }

    public int getLessonTimeMatchCount() {
        return lessonTimeMatchCount;
    }

    /**
     * The only setter, so the match count is the one value a screen can overwrite after the object
     * is built.
     */
    public void setLessonTimeMatchCount(int lessonTimeMatchCount) {
        this.lessonTimeMatchCount = lessonTimeMatchCount;
    }

    public int getLessonTimeTotalCount() {
        return lessonTimeTotalCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getSharePic() {
        return sharePic;
    }

    /**
     * 显示用的评分，保留一位小数，例如 4.5
     */
    public String getLocal_showScore() {
        // Same formatting as in CommentModel: 4.5 shows as 4.5 and 5 as 5.0, always with a dot.
        return String.format(Locale.US, "%.1f", starLvl);
    }

    /**
     * 头像的小图
     */
    public String getLocal_small_head_pic() {
        // Computed from picUrl on each call; nothing is cached.
        return ImageUtils.getAliyunSmallPic(picUrl);
    }
}
