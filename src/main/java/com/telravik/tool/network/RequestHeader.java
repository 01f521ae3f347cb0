package com.telravik.tool.network;

import android.app.Application;

import com.telravik.tool.utils.ProductUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelUtils;

/**
 * The common header the app's requests carry.
 */
public final class RequestHeader {

    private RequestHeader() {
    }

    /**
     * A new object on each call, so a caller may add its own keys without affecting other
     * requests.
     */
    public static JSONObject create(Application application) {
        JSONObject header = new JSONObject();
        try {
            header.put("prdId", ProductUtils.getProductId());
            header.put("channel", ChannelUtils.getChannel(application));
        } catch (JSONException ignored) {
            // the keys are plain strings: put does not fail
        }
        // Returned even if a put threw, holding only the keys put before it.
        return header;
    }
}
