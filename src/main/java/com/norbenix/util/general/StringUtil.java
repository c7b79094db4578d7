package com.norbenix.util.general;

/**
 * Text helpers for values that may be null or blank.
 */
public class StringUtil {
    /** What a screen shows for a value that is missing. */
    public static final String EMPTY_CONTENT = "--";

    public static boolean isValid(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static String getValid(String s) {
        return s == null ? "" : s;
    }

    public static String getContent(String s) {
        return isValid(s) ? s : EMPTY_CONTENT;
    }
}
