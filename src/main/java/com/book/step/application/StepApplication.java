package com.book.step.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$step;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityLifecycleService;
import unnamed.AppLifecycleMonitor;
import unnamed.ArkProvider;

/**
 * The app: runs the launch hooks of {@link StepApplicationInit}, registers the routes, starts the
 * activity monitors and push.
 */
public class StepApplication extends Application {

    private final StepApplicationInit launch = new StepApplicationInit();

    @Override
    protected void attachBaseContext(Context base) {
        // super first: the base context must be attached before the launch hook uses this
        // Application.
        super.attachBaseContext(base);
        launch.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // NetRequest's queue takes the app from Utils, so this must run before any request.
        Utils.init(this);
        ARouter.init(this);
        // Routes go in right after ARouter.init and before the navigation below; both providers
        // are looked up by path.
        registerRoutes();
        // true: this hook always runs as the main process; no process check is made here.
        launch.onCreate(this, true);
        launch.afterCreate(this);
        AppLifecycleMonitor.init(this);
        forwardLifecycle((ActivityLifecycleService) ARouter.getInstance()
                .build("/activity_manager/provider/mallProviderService").navigation());
        ((ArkProvider) ARouter.getInstance().build("/push/provider/PushProviderService").navigation())
                .initialize(this, NotificationManagerCompat.from(this).areNotificationsEnabled());
    }

    /** Tells the activity manager provider of each activity created, started, paused and destroyed. */
    private void forwardLifecycle(ActivityLifecycleService manager) {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { manager.onActivityCreated(a); }
            @Override public void onActivityStarted(Activity a) { manager.onActivityStarted(a); }
            // Resume, stop and save-state are not forwarded.
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { manager.onActivityPaused(a); }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { manager.onActivityDestroyed(a); }
        });
    }

    /** ARouter finds no route table in the apk by itself here: this app's groups are added by hand. */
    private static void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // Fills groups with this app's group classes; each is built below through its no-argument
        // constructor.
        new ARouter$$Root$$step().loadInto(groups);
        try {
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getDeclaredConstructor().newInstance());
            }
            // ARouter's own group, added before afterInit runs below.
            ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
            // init looked its interceptor service up before the groups were here: without it no page opens
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            // A group that cannot be built stops start-up rather than running with routes missing.
            throw new IllegalStateException(e);
        }
    }
}
