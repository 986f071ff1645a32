package com.zero.commonLibrary.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * 描述：字符串工具类
 */
public class StringUtils {

    /**
     * True for null or "". Whitespace is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Joins the items' String.valueOf with the separator, e.g. (",", [1, 2]) gives "1,2". A null
     * or empty collection gives "".
     */
    public static String join(String separator, Collection<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items == null) {
            return "";
        }
        Iterator<?> iterator = items.iterator();
        while (iterator.hasNext()) {
            sb.append(String.valueOf(iterator.next()));
            if (iterator.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * True when the string starts with "http://" or "https://", ignoring case.
     */
    public static boolean isUrl(String str) {
        if (isEmpty(str)) {
            return false;
        }
        String lower = str.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
