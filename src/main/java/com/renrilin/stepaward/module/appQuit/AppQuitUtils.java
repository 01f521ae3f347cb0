package com.renrilin.stepaward.module.appQuit;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the page on screen that the app-quit flow works on: attached when a page starts,
 * detached when it is paused.
 */
public final class AppQuitUtils {

    private static WeakReference<Activity> attached = new WeakReference<>(null);

    private AppQuitUtils() {
    }

    public static void attach(Activity activity) {
        attached = new WeakReference<>(activity);
    }

    public static void detach(Activity activity) {
        // Only the attached page clears it: a page paused after the next one started leaves the
        // newer one attached.
        if (attached.get() == activity) {
            attached = new WeakReference<>(null);
        }
    }
}
