package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telravik.tool.core.bus.EventBus;
import com.telravik.tool.utils.ActivityUtils;
import com.telravik.tool.utils.AppStateUtils;
import com.telravik.tool.utils.Logger;
import com.telravik.tool.utils.Prefs;
import com.book.step.StringCipher;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppLifecycleMonitor {
    public interface ActivityListener {

        void onBackground(Activity activity);

        void onForeground(Activity activity);

        void onCreated(Activity activity);

        public void onActivityDestroyed(Activity activity);
    }

    private static CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    private static final String activityCountKey = StringCipher.decoder("");
    private static final String foregroundFlagKey = StringCipher.decoder("");
    private static void notifyCreated(Activity activity) {
        for (ActivityListener l : listeners) {
            if (l != null) {
                l.onCreated(activity);
            }
        }
    }

    public static void init(Application app) {
        if (app.getPackageName().equals(ActivityUtils.getCurrentProcessName())) {
            //主进程开启的时候清一下
            Prefs.putInt(activityCountKey, 0);
            Prefs.putBoolean(foregroundFlagKey, false);
        }

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                notifyCreated(activity);
                EventBus.post(StringCipher.decoder(""), 1);

            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityStartState.setStarted(true);
                Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + activity.getClass().getCanonicalName());
                EventBus.post(StringCipher.decoder(""), 2);

                int activityCount = Prefs.getInt(activityCountKey, 0);
                activityCount++;
                Prefs.putInt(activityCountKey, activityCount);
                //如果从背景进入前台，重置前台标志
                if (Prefs.getInt(activityCountKey, 0) == 1) {
                    AppStateUtils.setForeground(true);
                }
                boolean willForeground = Prefs.getBoolean(foregroundFlagKey, false);
                if (willForeground) {
                    Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
                    Prefs.putBoolean(foregroundFlagKey, false);
                    onForegroundEntered(activity);
                    EventBus.post(StringCipher.decoder(""), 11);
                }


            }

            @Override
            public void onActivityResumed(Activity activity) {
                Logger.log(StringCipher.decoder(""),
                        StringCipher.decoder("") + activity.getClass().getCanonicalName());
                EventBus.post(StringCipher.decoder(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logger.log(StringCipher.decoder(""),
                        StringCipher.decoder("") + activity.getClass().getCanonicalName());
                EventBus.post(StringCipher.decoder(""), 4);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Logger.log(StringCipher.decoder(""), StringCipher.decoder("") + activity.getClass().getCanonicalName());
                EventBus.post(StringCipher.decoder(""), 5);

                int activityCount = Prefs.getInt(activityCountKey, 0);
                activityCount--;
                Prefs.putInt(activityCountKey, activityCount);
                Prefs.putBoolean(foregroundFlagKey, activityCount == 0);

                if (activityCount == 0) {
                    Logger.log(StringCipher.decoder(""), StringCipher.decoder(""));
                    notifyBackground(activity);
                    AppStateUtils.setForeground(false);
                    EventBus.post(StringCipher.decoder(""), 12);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                notifyDestroyed(activity);
                EventBus.post(StringCipher.decoder(""), 6);
            }
        });

    }

    /**
     * 通知listener 切入后台
     */
    private static void notifyBackground(Activity activity) {
        for (ActivityListener l : listeners) {
            if (l != null) {
                l.onBackground(activity);
            }
        }
    }

    static void onForegroundEntered(Activity activity) {
        notifyForeground(activity);
    }

    public static void addListener(ActivityListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private static void notifyForeground(Activity activity) {
        for (ActivityListener l : listeners) {
            if (l != null) {
                l.onForeground(activity);
            }
        }
    }

    private static void notifyDestroyed(Activity activity) {
        for (ActivityListener l : listeners) {
            if (l != null) {
                l.onActivityDestroyed(activity);
            }
        }
    }

}
