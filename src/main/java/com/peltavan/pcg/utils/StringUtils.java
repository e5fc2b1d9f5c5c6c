/*
 * Null-tolerant string helpers: isEmpty treats null and zero length alike, and safeText turns null
 * into an empty string.
 */
package com.peltavan.pcg.utils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String safeText(String text) {
        return text == null ? "" : text;
    }
}
