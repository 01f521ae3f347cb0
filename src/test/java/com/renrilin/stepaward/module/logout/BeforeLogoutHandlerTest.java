package com.renrilin.stepaward.module.logout;

import static org.junit.Assert.assertEquals;

import com.xm.ark.adcore.core.AdCoreSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BeforeLogoutHandlerTest {

    @Test
    public void logoutRunsTheHintThatReports() throws Exception {
        // Counted first, since the app's start may already have logged under this tag.
        int before = ShadowLog.getLogsForTag("clean_event").size();
        AdCoreSettings.logout();
        // One logout adds exactly two entries under "clean_event"; a change in that count fails
        // here.
        assertEquals(before + 2, ShadowLog.getLogsForTag("clean_event").size());
    }
}
