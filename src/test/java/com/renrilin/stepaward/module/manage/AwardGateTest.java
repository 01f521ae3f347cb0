package com.renrilin.stepaward.module.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AwardGateTest {

    @Test
    public void aRefusedCallDoesNotPushTheIntervalBack() {
        assertTrue(AwardGate.INSTANCE.isReady());
        secondsPass(6);
        // Six seconds after an accepted call is still inside the interval.
        assertFalse(AwardGate.INSTANCE.isReady());
        secondsPass(6);
        // Twelve seconds after the accepted call it is ready again. Had the refused call at six
        // restarted the interval, only six would count.
        assertTrue(AwardGate.INSTANCE.isReady());
    }

    /** The gate reads the wall clock: moves its last run back instead. */
    private static void secondsPass(int seconds) {
        long lastRun = ReflectionHelpers.getField(AwardGate.INSTANCE, "lastRunTime");
        // The multiplication is done in long, so a large number of seconds cannot overflow int.
        ReflectionHelpers.setField(AwardGate.INSTANCE, "lastRunTime", lastRun - seconds * 1000L);
    }
}
