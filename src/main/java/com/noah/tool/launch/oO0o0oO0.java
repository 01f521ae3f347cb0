package com.noah.tool.launch;

import android.app.Application;

import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * The app's launch base: the Application runs these hooks at start.
 */
public abstract class oO0o0oO0 {

    /** Runs when the Application is attached to its context. */
    public void o00o0oOo(Application application) {
    }

    /** Runs when the Application is created: builds the ad SDK parameters and starts the ad SDK. */
    public void oo00o000(Application application, boolean mainProcess) {
        AdCoreSettings.init(application, oooOoO0(application));
    }

    /** The ad SDK parameters. */
    public SceneAdParams oooOoO0(Application application) {
        return SceneAdParams.builder().o00o0();
    }

    /** Runs after the Application's other start work. */
    public void ooooO0o(Application application) {
    }
}
