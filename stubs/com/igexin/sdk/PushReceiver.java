/*
 * Stand-in for the Getui push SDK's receiver: a message the push service delivers comes as the
 * broadcast ACTION with the message's JSON under the extra "payload" (a run sends it with
 * "broadcast com.igexin.sdk.action.MESSAGE payload=..."). It goes to the app's push handler.
 */
package com.igexin.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.telravik.stepaward.push.PushMessageHandler;
import com.telravik.stepaward.push.data.PushMessageInfo;

public class PushReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.igexin.sdk.action.MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessageInfo message = JSON.parseObject(intent.getStringExtra("payload"), PushMessageInfo.class);
        PushMessageHandler.getInstance(context).handleMessage(message);
    }
}
