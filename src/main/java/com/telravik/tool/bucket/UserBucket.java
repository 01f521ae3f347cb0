package com.telravik.tool.bucket;

import com.telravik.tool.utils.Prefs;

/**
 * The user's test bucket, as the server last gave it.
 */
public final class UserBucket {

    private static final String KEY_BUCKET = "bucket";
    private static final UserBucket INSTANCE = new UserBucket();

    private UserBucket() {
    }

    public static UserBucket getInstance() {
        return INSTANCE;
    }

    /** The bucket name, "" before the server gave one. */
    public String getBucket() {
        // Read from Prefs on each call, so a newly stored bucket shows at once; nothing here
        // writes it.
        return Prefs.readString(KEY_BUCKET);
    }
}
