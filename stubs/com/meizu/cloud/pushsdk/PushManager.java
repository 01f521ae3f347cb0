/*
 * Stand-in for the Meizu push SDK: its push service cannot be had here. register() registers this
 * device: it makes a push id and hands it to the app's push handler, as the service would hand it
 * to the app's receiver (which the tree does not hold).
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

import com.telravik.stepaward.push.PushMessageHandler;

import java.util.UUID;

public final class PushManager {

    private static String pushId;

    private PushManager() {
    }

    /** Registers with Meizu (channel 5) and hands over the push id. */
    public static void register(Context context, String appId, String appKey) {
        if (pushId == null) {
            pushId = UUID.randomUUID().toString().replace("-", "");
        }
        PushMessageHandler.getInstance(context).processAndReport(5, pushId);
    }
}
