/*
 * Order-type codes; ALL lies far below the real values 0 to 21, so the filter value cannot clash
 * with an actual order type.
 */
package com.tortatia.android.constants;

import android.support.annotation.IntDef;

/**
 * 订单的类型
 */
public class OrderType {
    public static final int ALL = -1000; // 全部（只用于筛选）
    public static final int TEST = 0; // 试课订单
    public static final int COURSE = 10; // 课程订单
    public static final int RENT = 20; // 租琴
    public static final int BUY = 21; // 购买商品

    @IntDef({ALL, TEST, COURSE, RENT, BUY})
    public @interface Type {
    }
}
