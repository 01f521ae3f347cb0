package com.application.functions.utils;

import android.content.Context;

import unnamed.StringDecoder;

/**
 * @Package com.application.functions.utils
 * @fileName FixUtils
 */
public class FixUtils {

    static {
        // A failed load is swallowed so the class still initialises, and the native methods then
        // throw UnsatisfiedLinkError when called.
        try {
            System.loadLibrary(StringDecoder.decode("X01PXA=="));
        } catch (Throwable e) {
        }
    }

    public static native int sb(Context context, String romName, int sdkInt);

    public static native void sk(String name);
}
