/*
 * Writes every message under the single tag ShoppingGuide: debug at debug level, log at info
 * level.
 */
package com.brametor.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {
    private static final String TAG = "ShoppingGuide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
