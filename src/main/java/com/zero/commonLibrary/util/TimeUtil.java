package com.zero.commonLibrary.util;

import java.util.Locale;

/**
 * 描述：播放/录音时长的显示格式。日期格式化见 DateTimeUtils.formatDate。
 */
public class TimeUtil {

    /**
     * A play period in milliseconds as film time: "mm:ss", or "HH:mm:ss" from one hour on. For
     * example 15000 gives "00:15" and 3723000 gives "01:02:03". Negative values count as 0.
     */
    public static String fromPeriodToFilmTime(long period) {
        long seconds = Math.max(period, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * A duration in seconds as "HH:mm:ss", e.g. 65 gives "00:01:05". Negative values count as 0.
     */
    public static String reverseAudioTime(int seconds) {
        int value = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", value / 3600, value % 3600 / 60, value % 60);
    }
}
