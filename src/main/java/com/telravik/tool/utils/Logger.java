package com.telravik.tool.utils;

import android.util.Log;

/**
 * The app's log.
 */
public final class Logger {

    private static final String TAG = "step";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        // Both tag and message go through String.valueOf, so a null in either logs as "null"
        // instead of failing.
        Log.d(String.valueOf(tag), String.valueOf(message));
    }

    /**
     * The named forms below only forward to these: each logs at debug level, except i and info,
     * which log at info.
     */
    public static void logWithTag(String tag, String message) {
        log(tag, message);
    }

    public static void logEvent(String tag, String message) {
        log(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(String.valueOf(tag), String.valueOf(message));
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }
}
