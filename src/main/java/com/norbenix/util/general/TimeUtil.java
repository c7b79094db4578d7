package com.norbenix.util.general;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time as text, in the device's time zone.
 */
public class TimeUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Now as yyyy-MM-dd HH:mm:ss, the form the platform takes. */
    public static String getCurrentTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Now as yyyyMMddHHmmss, digits only, for file names. */
    public static String getPlainCurrentTime() {
        return format(new Date(), "yyyyMMddHHmmss");
    }
}
