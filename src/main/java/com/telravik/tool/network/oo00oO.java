package com.telravik.tool.network;

import android.app.Application;

import com.telravik.tool.utils.oO0oOOOO;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelUtils;

/**
 * The common header the app's requests carry.
 */
public final class oo00oO {

    private oo00oO() {
    }

    public static JSONObject oo000O(Application application) {
        JSONObject header = new JSONObject();
        try {
            header.put("prdId", oO0oOOOO.o0O0OOOO());
            header.put("channel", ChannelUtils.getChannel(application));
        } catch (JSONException ignored) {
            // the keys are plain strings: put does not fail
        }
        return header;
    }
}
