package com.telravik.tool.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Activity and process helpers.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The launcher activity's class name from the manifest, or "" when there is none. */
    public static String getMainActivityName(Context context) {
        // Null when the package has no launcher activity; this and a null component both end in
        // "".
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        return component == null ? "" : component.getClassName();
    }

    public static void startActivity(Context context, Intent intent) {
        // A start from a non-Activity context, such as the Application or a Service, needs
        // NEW_TASK, or the platform refuses it.
        if (!(context instanceof Activity)) {
            // The flag goes onto the caller's own Intent, so it stays there if that Intent is
            // reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getCurrentProcessName() {
        // Application.getProcessName needs API 28 or later.
        return Application.getProcessName();
    }
}
