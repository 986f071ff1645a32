/*
 * Extends ApiResponse with LessonModel as its type argument and adds one commentTags string, which
 * is stored and returned unchanged.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

public class LessonDetailModel extends ApiResponse<LessonModel> {
    /**
     * 学生评价所选中的tag
     */
    private String commentTags;

    public String getCommentTags() {
        return commentTags;
    }

    public void setCommentTags(final String commentTags) {
        this.commentTags = commentTags;
    }
}
