package com.telravik.tool.utils;

import android.util.Log;

/**
 * Start-up log.
 */
public final class o0OoOo0 {

    private static final String TAG = "launch";

    private o0OoOo0() {
    }

    public static void oooo(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
