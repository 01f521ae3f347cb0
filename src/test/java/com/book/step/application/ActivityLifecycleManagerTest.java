package com.book.step.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrilin.stepaward.base.ActivityTracker;
import com.renrilin.stepaward.business.utils.SignRewardHelper;
import com.renrilin.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleManagerTest {

    @Test
    public void startAndPauseReachTheManager() {
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(ActivityTracker.getInstance().contains(page.get()));

        // Set to true first, so the resume is seen to clear it rather than just leave it.
        ActivityTracker.inBackground = true;
        page.start().resume();
        assertFalse(ActivityTracker.inBackground);

        // Pause must clear pending as well as put the app in the background.
        SignRewardHelper.pending = true;
        page.pause();
        assertTrue(ActivityTracker.inBackground);
        assertFalse(SignRewardHelper.pending);

        // Started again, the page (special while the names are blank) is reported as skipped.
        page.stop().restart();
        // Passes when any line is logged under "clean_event"; the text of the line is not checked.
        assertFalse(ShadowLog.getLogsForTag("clean_event").isEmpty());

        // Destroy must remove the page that create added to the tracker.
        page.pause().stop().destroy();
        assertFalse(ActivityTracker.getInstance().contains(page.get()));
    }
}
