/*
 * Returns today's date, in the device time zone, as a four-digit year, two-digit month and
 * two-digit day joined by dashes, formatted with the China locale.
 */
package com.peltavan.pcg.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTools {
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
