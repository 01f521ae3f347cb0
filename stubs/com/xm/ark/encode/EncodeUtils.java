/*
 * Stand-in for the ad SDK (com.xm.ark): its string decoder. The real one is not rebuilt;
 * the stand-in hands the text back as it is.
 */
package com.xm.ark.encode;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String aDe1(String value) {
        return value;
    }
}
