package com.telravik.tool.network;

import com.blankj.utilcode.util.Utils;
import com.renrilin.stepaward.business.utils.ConfigUtils;
import com.telravik.tool.utils.Prefs;

/**
 * URLs on the backend. Its base URL is the manifest's meta-data {@link #SERVER_URL}, unless a
 * {@link Prefs} string under the same key overrides it.
 */
public final class UrlBuilder {

    public static final String SERVER_URL = "SERVER_URL";

    private UrlBuilder() {
    }

    /** The base URL followed by the path ("" is the base URL itself). */
    public static String buildUrl(String path) {
        // A stored override wins even when it is ""; only a missing key (null) falls back to the
        // meta-data.
        String base = Prefs.getString(SERVER_URL);
        if (base == null) {
            base = ConfigUtils.getString(SERVER_URL, Utils.getApp());
        }
        // No separator is added: the base must end where the path begins, e.g. a base ending in
        // "/" plus "news/hot".
        return base + path;
    }
}
