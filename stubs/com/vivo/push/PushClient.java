/*
 * Stand-in for the vivo push SDK: its push service cannot be had here. Push is offered on vivo
 * phones as with the real SDK; turning it on registers this device and makes the registration id.
 */
package com.vivo.push;

import android.content.Context;

import com.blankj.utilcode.util.RomUtils;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public final class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    private boolean initialized;
    private String regId;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() throws VivoPushException {
        if (!RomUtils.isVivo()) {
            throw new VivoPushException("push is not offered on this phone");
        }
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            listener.onStateChanged(1);
            return;
        }
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        listener.onStateChanged(0);
    }

    /** The registration id, null before push was turned on. */
    public String getRegId() {
        return regId;
    }
}
