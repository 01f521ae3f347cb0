/*
 * Stand-in for the Heytap (OPPO) push SDK: its push service cannot be had here. Push is offered
 * on OPPO/OnePlus phones as with the real SDK; registering makes a registration id and hands it
 * back through the callback, as the service would.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.blankj.utilcode.util.RomUtils;
import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public final class HeytapPushManager {

    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return RomUtils.isOppo() || RomUtils.isOneplus();
    }

    /** The real SDK asks the system for the notification permission; there is no prompt here. */
    public static void requestNotificationPermission() {
    }

    /** The real SDK binds to the phone's push service here; there is none to bind to. */
    public static void init(Context context, boolean debugMode) {
    }

    public static void register(Context context, String appKey, String appSecret,
                                ICallBackResultService callback) {
        callback.onRegister(0, UUID.randomUUID().toString().replace("-", ""));
    }
}
