package com.norsatra.rebate.utils;

import android.util.Log;

import com.norsatra.rebate.BuildConfig;

/**
 * 日志工具类. Info logs are written only while BuildConfig.IS_DEBUG is on; errors always are.
 */
public class LogUtils {

    private static final String TAG = "Rebate";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.IS_DEBUG) {
            // Log rejects a null message, so it is written as "null".
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
