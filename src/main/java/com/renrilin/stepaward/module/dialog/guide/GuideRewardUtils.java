package com.renrilin.stepaward.module.dialog.guide;

import com.telravik.tool.utils.Prefs;

/**
 * The new-user reward guide: the pop-ups that follow it wait until it is finished.
 */
public final class GuideRewardUtils {

    private static final String KEY_GUIDE_FINISHED = "guide_reward_finished";

    private GuideRewardUtils() {
    }

    public static boolean isFinishGuide() {
        // Read on every call; nothing in this class writes the key.
        return Prefs.getBoolean(KEY_GUIDE_FINISHED);
    }
}
