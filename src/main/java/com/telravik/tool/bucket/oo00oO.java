package com.telravik.tool.bucket;

import com.telravik.tool.utils.Prefs;

/**
 * The user's test bucket, as the server last gave it.
 */
public final class oo00oO {

    private static final String KEY_BUCKET = "bucket";
    private static final oo00oO INSTANCE = new oo00oO();

    private oo00oO() {
    }

    public static oo00oO oo00oO() {
        return INSTANCE;
    }

    /** The bucket name, "" before the server gave one. */
    public String oO0oo000() {
        return Prefs.readString(KEY_BUCKET);
    }
}
