/*
 * Reuses LessonType's values, so an ExpType and a LessonType value can be compared directly as
 * plain ints.
 */
package com.tortatia.android.constants;

import android.support.annotation.IntDef;

import com.tortatia.android.commom.LessonType;

/**
 * 课程初始化数据的类型，与 LessonType 的值相同
 */
public class ExpType {
    public static final int NORMAL = LessonType.NORMAL; // 普通课程
    public static final int TEST = LessonType.TEST; // 试课课程

    @IntDef({NORMAL, TEST})
    public @interface Type {
    }
}
