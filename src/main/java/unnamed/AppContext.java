package unnamed;

import android.app.Activity;

import com.renrilin.stepaward.module.main.MainActivity;

/**
 * The app's pages as the widgets reach them: the home page their clicks open.
 */
public final class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static AppContext get() {
        return INSTANCE;
    }

    /**
     * getPageConfig and navigator both return the same singleton, so calls may chain in any order.
     */
    public AppContext getPageConfig() {
        return this;
    }

    public AppContext navigator() {
        return this;
    }

    /** The home Activity (callers take its class). */
    public Activity getHomePage() {
        // Each call makes a new instance that is never attached: it is not the running page and
        // must not be used as a Context.
        return new MainActivity();
    }

    public Activity launcherTarget() {
        return getHomePage();
    }
}
