/*
 * Leave-state codes; NORMAL is 0, the same value an int field holds before it is set, and REFUSED
 * is the negative of LEAVE.
 */
package com.tortatia.android.constants;

import android.support.annotation.IntDef;

/**
 * 课时的请假状态
 */
public class LeaveStatus {
    public static final int NORMAL = 0; // 没有请假
    public static final int LEAVE = 100; // 已请假
    public static final int REFUSED = -100; // 请假被拒绝

    @IntDef({NORMAL, LEAVE, REFUSED})
    public @interface Status {
    }
}
