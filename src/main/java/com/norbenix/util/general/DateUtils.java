package com.norbenix.util.general;

import java.util.Date;

/**
 * Dates given as milliseconds since the epoch, as the platform sends them.
 */
public class DateUtils {

    public static String getStringByFormat(long milliseconds, String format) {
        return TimeUtil.format(new Date(milliseconds), format);
    }
}
