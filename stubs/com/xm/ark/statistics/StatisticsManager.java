/*
 * Stand-in for the ad SDK (com.xm.ark): hands each event it is given on to the app's
 * AnalyticsTracker.
 */
package com.xm.ark.statistics;

import android.content.Context;

import com.image.scanner.util.AnalyticsTracker;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class StatisticsManager {

    public static final String CLICK_EVENT = "click";

    private static final StatisticsManager instance = new StatisticsManager();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance(Context context) {
        return instance;
    }

    public void trackEvent(String event, Map<String, Object> properties) {
        AnalyticsTracker.INSTANCE.track(event, new JSONObject(properties));
    }

    public void trackClick(String page, String element, String content) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("page", page);
        properties.put("element", element);
        properties.put("content", content);
        trackEvent(CLICK_EVENT, properties);
    }
}
