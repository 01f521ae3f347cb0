package com.application.functions.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.RomUtils;

import unnamed.StringDecoder;

/**
 * @Package com.application.functions.utils
 * @fileName ProviderStarter
 */
public class ProviderStarter {

    private static boolean initialized = false;

    /**
     * Runs at most once per process. A null context returns before the flag is set, so a later
     * call can still run.
     */
    public static void initOnce(Context context) {
        if (context == null) {
            return;
        }
        if (!initialized) {
            // The flag is set before the calls below, so if either call throws, this method is
            // never retried.
            initialized = true;
            // 调用本应用自身的 ContentProvider
            final Uri providerUri = Uri.parse(StringDecoder.decode("UltWRFVdTAwcGA==") + context.getPackageName() + StringDecoder.decode("H0NUAAAC"));
            context.getContentResolver().call(providerUri, StringDecoder.decode("V11KQ0Q="), null, null);
            FixUtils.sb(context, RomUtils.getRomInfo().getName(), Build.VERSION.SDK_INT);
        }
    }

}
