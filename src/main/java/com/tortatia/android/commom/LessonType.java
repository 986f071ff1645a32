/*
 * Lesson kinds, normal as 0 and trial as 1, checked through the TYPE IntDef.
 */
package com.tortatia.android.commom;

import android.support.annotation.IntDef;

/**
 * 课程的类型
 */
public class LessonType {
    public static final int NORMAL = 0; // 普通课程
    public static final int TEST = 1; // 试课课程

    @IntDef({NORMAL, TEST})
    public @interface TYPE {
    }
}
