/*
 * Stand-in for com.tencent.cos.utils.TimesUtils (Tencent COS v4 Android SDK, not served by any
 * registry): formats an epoch-millisecond time with a SimpleDateFormat pattern (Locale.CHINA,
 * default time zone).
 */
package com.tencent.cos.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimesUtils {

    private TimesUtils() {
    }

    public static String timeUtils(long time, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }
}
