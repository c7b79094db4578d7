/*
 * Info-level logging whose tag joins a fixed prefix with the title.
 */
package com.norbenix.firemen.util;

import android.util.Log;

/**
 *  打印日志
 */
public class LogTools {
    public static void print(String title,String value) {
        Log.i("打印日志：" + title, "==========" + value);
    }
}
