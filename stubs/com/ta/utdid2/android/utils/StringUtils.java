/*
 * Stand-in for com.ta.utdid2.android.utils.StringUtils (Alibaba UTDID SDK, no usable build served
 * by any registry): only isEmpty, which treats null and "" as empty; whitespace is not empty.
 */
package com.ta.utdid2.android.utils;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
