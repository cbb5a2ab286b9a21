package com.cyderia.ydt.library.common.util;

import android.util.Log;

import com.cyderia.ydt.library.AppConfig;

/**
 * Logcat helpers. Info lines are written in debug builds only; errors always.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        if (AppConfig.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
