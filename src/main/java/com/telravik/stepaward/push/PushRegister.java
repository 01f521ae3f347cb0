package com.telravik.stepaward.push;

import android.content.Context;

import com.telravik.tool.utils.Logger;

/**
 * The phone maker's own push (channel 2). Its SDK (HMS, see HuaweiPushManager) is not in this
 * build, and PushChannelUtils does not choose this channel.
 */
public final class PushRegister {

    private PushRegister() {
    }

    public static void register(Context context) {
        // Only logs: nothing is registered, so calling this has no other effect.
        Logger.log("push", "channel 2 has no SDK in this build");
    }
}
