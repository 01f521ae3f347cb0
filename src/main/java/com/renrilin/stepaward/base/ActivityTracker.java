package com.renrilin.stepaward.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, and whether the app was last sent to the background.
 */
public final class ActivityTracker {

    /**
     * Nothing in this class sets or reads it.
     */
    public static boolean inBackground;

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Strong references: a page stays held until remove is called for it.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        // A page added twice is held once, so one remove drops it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public boolean contains(Activity activity) {
        return activities.contains(activity);
    }
}
