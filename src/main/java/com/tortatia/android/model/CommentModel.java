/*
 * Holds one comment's text and star level, and formats the level for display.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

import java.util.Locale;

/**
 * 对老师的一条评价
 */
public class CommentModel extends ApiResponse {

    private String content;
    private float starLvl;

    public String getContent() {
        return content;
    }

    public float getStarLvl() {
        return starLvl;
    }

    /**
     * 显示用的评分，保留一位小数，例如 4.5
     */
    public String getLocal_showScore() {
        // Locale.US keeps a dot as the decimal mark. A level of 4 shows as 4.0, and 3.96 rounds to
        // 4.0.
        return String.format(Locale.US, "%.1f", starLvl);
    }
}
