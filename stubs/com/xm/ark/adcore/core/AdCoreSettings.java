/*
 * Stand-in for the ad SDK (com.xm.ark): the SDK's entry points that the app calls.
 * It keeps the parameters the app starts it with; no ad network is reached.
 */
package com.xm.ark.adcore.core;

import android.app.Application;

import com.xm.ark.adcore.logout.IBeforeLogoutHint;

public final class AdCoreSettings {

    private static SceneAdParams params;

    private AdCoreSettings() {
    }

    public static void init(Application app, SceneAdParams sceneAdParams) {
        params = sceneAdParams;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    /** Runs the app's before-logout hook, then drops the login token. */
    public static void logout() throws ReflectiveOperationException {
        Class<? extends IBeforeLogoutHint> hint = params == null ? null : params.getBeforeLogoutHint();
        if (hint != null) {
            hint.getDeclaredConstructor().newInstance().run();
        }
        oO0oOOOO.oo0O0OO("");
    }
}
