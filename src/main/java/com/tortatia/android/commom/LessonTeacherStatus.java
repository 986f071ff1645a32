/*
 * Int constants for a lesson's teacher status, spread over -99, 0, 99 and 100 rather than
 * consecutive, with the Status IntDef limiting annotated ints to these four.
 */
package com.tortatia.android.commom;

import android.support.annotation.IntDef;

/**
 * 课程老师的状态
 */
public class LessonTeacherStatus {
    public static final int WAIT_LESSON = 0; // 待上课
    public static final int WAIT_COMMENT = 99; // 待评价
    public static final int CANCEL_LESSON = -99; // 老师取消课程
    public static final int COMPLETE = 100; // 完课

    @IntDef({WAIT_LESSON, WAIT_COMMENT, CANCEL_LESSON, COMPLETE})
    public @interface Status {
    }
}
