package com.zero.commonLibrary.log;

import android.util.Log;

/**
 * 描述：日志输出类，按 LogConfig 的等级和过滤信息决定是否输出到 android.util.Log
 */
public class Logger {

    /**
     * Read on every call. A null logLevel logs every level; a non-empty filter passes only the
     * tags that contain it.
     */
    public static final LogConfig config = new LogConfig();

    private final String defaultTag;
    private final boolean enabled;

    private Logger(String defaultTag, boolean enabled) {
        this.defaultTag = defaultTag;
        this.enabled = enabled;
    }

    public static Logger getLogger(Class<?> cls) {
        return getLogger(cls, true);
    }

    /**
     * The tag of the one-argument methods is the class's simple name. A disabled logger writes
     * nothing.
     */
    public static Logger getLogger(Class<?> cls, boolean enabled) {
        return new Logger(cls.getSimpleName(), enabled);
    }

    public void i(String msg) {
        log(LogLevel.INFO, defaultTag, msg, null);
    }

    public void i(String tag, String msg) {
        log(LogLevel.INFO, tag, msg, null);
    }

    public void d(String tag, String msg) {
        log(LogLevel.DEBUG, tag, msg, null);
    }

    public void e(String msg) {
        log(LogLevel.ERROR, defaultTag, msg, null);
    }

    public void e(String tag, String msg) {
        log(LogLevel.ERROR, tag, msg, null);
    }

    public void e(String msg, Throwable t) {
        log(LogLevel.ERROR, defaultTag, msg, t);
    }

    private void log(LogLevel level, String tag, String msg, Throwable t) {
        if (!enabled) {
            return;
        }
        LogLevel minLevel = config.logLevel;
        if (minLevel != null && level.priority < minLevel.priority) {
            return;
        }
        if (tag == null) {
            tag = defaultTag;
        }
        String filter = config.filter;
        if (filter != null && filter.length() > 0 && !tag.contains(filter)) {
            return;
        }
        String text = String.valueOf(msg);
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(level.priority, tag, text);
    }
}
