package com.telravik.tool.utils;

/**
 * Whether the app is in the foreground.
 */
public final class AppStateUtils {

    /**
     * Volatile, so a value set on one thread is seen on the others; false until set.
     */
    private static volatile boolean foreground;

    private AppStateUtils() {
    }

    public static void setForeground(boolean value) {
        foreground = value;
    }

    public static boolean isForeground() {
        return foreground;
    }
}
