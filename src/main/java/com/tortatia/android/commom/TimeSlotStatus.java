/*
 * Int constants for a time slot's teaching status, including negative markers, grouped by the
 * Status IntDef so lint checks annotated values.
 */
package com.tortatia.android.commom;

import android.support.annotation.IntDef;

public class TimeSlotStatus {
    public static final int DONT_POST = -1000;
    public static final int NOT_TEACHING = -100; // 不能上课
    public static final int CAN_TEACHING = 0; // 可以上课了
    public static final int TEMP_SELECTED = -1; // 已选择

    @IntDef({NOT_TEACHING, CAN_TEACHING, TEMP_SELECTED, DONT_POST})
    public @interface Status {
    }

}
