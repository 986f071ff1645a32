/*
 * Holds one course as returned by the API: its ID, two names, a sequence number, a color tag and a
 * local isMore flag. It also holds three pictures, each as a URL with its width and height. Every
 * member is a plain getter or setter with no derived values or checks.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

public class CourseModel extends ApiResponse {

    private int courseId;
    /**
     * A picture is a URL with its pixel width and height stored next to it. The expPic and buyPic
     * fields repeat the same three fields for two more pictures.
     */
    private String picUrl;
    private int picWidth;
    private int picHeight;
    private String name;
    private String nameEng;
    /**
     * The sequence value is only stored; nothing in this class sorts by it.
     */
    private int seq;
    private String expPicUrl;
    private int expPicWidth;
    private int expPicHeight;
    private String buyPicUrl;
    private int buyPicWidth;
    private int buyPicHeight;
    private String colorTag;
    /**
     * isMore starts false. Its accessors are named isMore and setMore, and setMore writes this
     * field directly.
     */
    private boolean isMore = false;

    public String getColorTag() {
        return colorTag;
    }

    public void setColorTag(String colorTag) {
        this.colorTag = colorTag;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getExpPicUrl() {
        return expPicUrl;
    }

    public void setExpPicUrl(String expPicUrl) {
        this.expPicUrl = expPicUrl;
    }

    public int getExpPicWidth() {
        return expPicWidth;
    }

    public void setExpPicWidth(int expPicWidth) {
        this.expPicWidth = expPicWidth;
    }

    public int getExpPicHeight() {
        return expPicHeight;
    }

    public void setExpPicHeight(int expPicHeight) {
        this.expPicHeight = expPicHeight;
    }

    public String getBuyPicUrl() {
        return buyPicUrl;
    }

    public void setBuyPicUrl(String buyPicUrl) {
        this.buyPicUrl = buyPicUrl;
    }

    public int getBuyPicWidth() {
        return buyPicWidth;
    }

    public void setBuyPicWidth(int buyPicWidth) {
        this.buyPicWidth = buyPicWidth;
    }

    public int getBuyPicHeight() {
        return buyPicHeight;
    }

    public void setBuyPicHeight(int buyPicHeight) {
        this.buyPicHeight = buyPicHeight;
    }
}
