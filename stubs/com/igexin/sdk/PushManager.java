/*
 * Stand-in for the Getui push SDK: its push service cannot be had here. initialize() registers this
 * device: it makes a client id and hands it to the app's push handler, as the service would hand it
 * to the app's receiving service (which the tree does not hold). Messages arrive through PushReceiver.
 */
package com.igexin.sdk;

import android.content.Context;

import com.telravik.stepaward.push.PushMessageHandler;

import java.util.UUID;

public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Registers with Getui (channel 1) and hands over the client id. */
    public void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        PushMessageHandler.getInstance(context).processAndReport(1, clientId);
    }
}
