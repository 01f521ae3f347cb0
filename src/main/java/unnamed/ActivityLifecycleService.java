package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Told of the app's activities as they are created, started, paused and destroyed.
 */
public interface ActivityLifecycleService extends IProvider {

    /**
     * As an ARouter IProvider, the implementation is found by its route, and ARouter keeps one
     * instance of it.
     */
    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);
}
