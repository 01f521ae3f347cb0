package com.book.step.application;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$step;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The app: runs the launch hooks of {@link StepApplicationInit} and registers the routes.
 */
public class StepApplication extends Application {

    private final StepApplicationInit launch = new StepApplicationInit();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        launch.o00o0oOo(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
        registerRoutes();
        launch.oo00o000(this, true);
        launch.ooooO0o(this);
    }

    /** ARouter finds no route table in the apk by itself here: this app's groups are added by hand. */
    private static void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$step().loadInto(groups);
        try {
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getDeclaredConstructor().newInstance());
            }
            ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
            // init looked its interceptor service up before the groups were here: without it no page opens
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
