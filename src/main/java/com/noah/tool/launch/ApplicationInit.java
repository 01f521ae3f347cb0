package com.noah.tool.launch;

import android.app.Application;

import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * The app's launch base: the Application runs these hooks at start.
 */
public abstract class ApplicationInit {

    /** Runs when the Application is attached to its context. */
    public void attachBaseContext(Application application) {
    }

    /** Runs when the Application is created: builds the ad SDK parameters and starts the ad SDK. */
    public void onCreate(Application application, boolean mainProcess) {
        // mainProcess is not read, so the ad SDK starts in every process that runs this; an
        // override that skips super skips the start.
        AdCoreSettings.init(application, getSceneAdParams(application));
    }

    /** The ad SDK parameters. */
    public SceneAdParams getSceneAdParams(Application application) {
        // No parameters are set; override to give the ad SDK its settings.
        return SceneAdParams.builder().build();
    }

    /** Runs after the Application's other start work. */
    public void afterCreate(Application application) {
    }
}
