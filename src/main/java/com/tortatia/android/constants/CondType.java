/*
 * Integer codes for the condition a discount requires; the Type annotation lets lint flag any int
 * outside these four.
 */
package com.tortatia.android.constants;

import android.support.annotation.IntDef;

/**
 * 优惠的条件类型
 */
public class CondType {
    public static final int COURSE_COUNT = 1; // 购买满几个课程
    public static final int HOUR_COUNT = 2; // 购买满几个课时
    public static final int PRICE = 3; // 购买满多少金额
    public static final int TIME = 4; // 限时特惠（发放时间内）

    @IntDef({COURSE_COUNT, HOUR_COUNT, PRICE, TIME})
    public @interface Type {
    }
}
