/*
 * Int constants 0 to 3 for how a lesson is booked, grouped by the Method IntDef so lint flags
 * other ints in annotated places.
 */
package com.tortatia.android.commom;

import android.support.annotation.IntDef;

/**
 *  预约课程的方式
 */
public class LessonMethod {

    public static final int house = 0; // 去家里上课
    public static final int shop = 1; // 去门店面试
    public static final int video1 = 2; // cc视频面试
    public static final int video2 = 3; // 第三方视频面试

    @IntDef({house, shop, video1, video2})
    public @interface Method {
    }
}
