package com.telravik.tool.utils;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether this is a debug build.
 */
public final class DebugUtils {

    private DebugUtils() {
    }

    public static boolean isDebug() {
        // Reads the app's debuggable flag, the same check as ProductUtils.isDebug.
        return AppUtils.isAppDebug();
    }
}
