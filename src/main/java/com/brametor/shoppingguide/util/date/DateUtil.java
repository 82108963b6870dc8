/*
 * Two conversions to seconds: a date-time string read in the device's default time zone, and a
 * colon-separated duration.
 */
package com.brametor.shoppingguide.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间换算，单位为秒
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" to seconds since the epoch; 0 when it can't be read.
     */
    public static long parseTime(String time) {
        try {
            // A new formatter on each call means no SimpleDateFormat instance is shared; dividing
            // the milliseconds by 1000 drops any remainder.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A length of time, "HH:mm:ss", "mm:ss" or whole seconds, in seconds.
     */
    public static long toOffset(String offset) {
        long seconds = 0;
        // Each part multiplies the running total by 60: "01:02:03" gives (1 * 60 + 2) * 60 + 3 =
        // 3723. An empty or non-numeric part throws NumberFormatException.
        for (String part : offset.trim().split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }
}
