/*
 * Stand-in for the ad SDK (com.xm.ark): keeps each event it is given, in order, and hands it on
 * to the app's AnalyticsTracker.
 */
package com.xm.ark.statistics;

import android.content.Context;

import com.image.scanner.util.AnalyticsTracker;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StatisticsManager {

    public static final String CLICK_EVENT = "click";

    private static final StatisticsManager instance = new StatisticsManager();

    private final List<Event> events = new ArrayList<>();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance(Context context) {
        return instance;
    }

    public void trackEvent(String event, Map<String, Object> properties) {
        events.add(new Event(event, new HashMap<>(properties)));
        AnalyticsTracker.INSTANCE.track2(event, new JSONObject(properties));
    }

    public void trackClick(String page, String element, String content) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("page", page);
        properties.put("element", element);
        properties.put("content", content);
        trackEvent(CLICK_EVENT, properties);
    }

    public List<Event> getEvents() {
        return events;
    }

    public static final class Event {

        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = properties;
        }
    }
}
