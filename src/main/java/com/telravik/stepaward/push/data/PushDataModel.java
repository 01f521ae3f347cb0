package com.telravik.stepaward.push.data;

import android.content.Context;

/**
 * The push messages' data (PushMessageHandler keeps it).
 */
public class PushDataModel {

    private static final PushDataModel INSTANCE = new PushDataModel();

    /**
     * context is not read; every caller shares one instance.
     */
    public static PushDataModel getInstance(Context context) {
        return INSTANCE;
    }
}
