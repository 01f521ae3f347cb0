package com.telravik.tool.utils;

import android.util.Log;

/**
 * Start-up log.
 */
public final class LaunchLog {

    private static final String TAG = "launch";

    private LaunchLog() {
    }

    public static void log(String message) {
        // String.valueOf turns null into the text "null", since Log does not accept a null
        // message.
        Log.d(TAG, String.valueOf(message));
    }
}
