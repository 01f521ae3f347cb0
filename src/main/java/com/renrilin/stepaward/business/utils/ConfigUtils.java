package com.renrilin.stepaward.business.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's build settings, from the manifest's meta-data.
 */
public final class ConfigUtils {

    private ConfigUtils() {
    }

    /** The meta-data value under the key, or "" when there is none. */
    public static String getString(String key, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data at all.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // Any type becomes text: an integer 5 reads as "5", a boolean as "true".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
