package com.ixvoro.android.nearby.helper;

import org.joda.time.LocalDate;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * The start (00:00) of a day given as yyyy-MM-dd, in milliseconds, in the device's time zone.
     */
    public static long toMillis(String date) {
        return LocalDate.parse(date).toDateTimeAtStartOfDay().getMillis();
    }
}
