/*
 * Stand-in for the ad SDK (com.xm.ark): the SDK's entry points that the app calls.
 * It keeps the parameters and values the app hands it, shows messages as toasts and opens URLs
 * with the system; no ad network is reached.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.xm.ark.adcore.logout.IBeforeLogoutHint;

import java.util.HashMap;
import java.util.Map;

public final class AdCoreSettings {

    private static SceneAdParams params;
    private static final Map<String, String> values = new HashMap<>();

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
        TokenHolder.setToken("");
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void handleUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void putValue(String key, String value) {
        values.put(key, value);
    }

    public static String getValue(String key) {
        return values.get(key);
    }
}
