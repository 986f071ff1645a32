package com.zero.commonLibrary.log;

import android.util.Log;

/**
 * 描述：日志等级，由低到高排列；NONE 关闭全部输出
 */
public enum LogLevel {

    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    NONE(Integer.MAX_VALUE);

    /**
     * The android.util.Log priority of this level.
     */
    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
