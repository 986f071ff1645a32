/*
 * User role constants, teacher as 0 and sales teacher as 10, checked through the TYPE IntDef.
 */
package com.tortatia.android.commom;

import android.support.annotation.IntDef;

public class UserType {
    /////////////////////// 用户类型////////////////////////////////
    public static final int TEACHER = 0; // 老师
    public static final int SALER = 10; // 销售老师

    @IntDef({TEACHER, SALER})
    public @interface TYPE {

    }

}
