/*
 * Int constants for a user package's stage, from processing (0) through paused (50) to completed
 * (99), grouped by the lowercase status IntDef.
 */
package com.tortatia.android.commom;

import android.support.annotation.IntDef;

public class UserPackageStatus {

    /**
     * 处于学习阶段
     */
    public static final int processing = 0;

    /**
     * user_packge 停业了
     */
    public static final int pausing = 50;

    /**
     * 完结
     */
    public static final int completed = 99;


    @IntDef({processing,pausing,completed})
    public @interface status {

    }


}
