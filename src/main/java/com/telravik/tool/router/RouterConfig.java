package com.telravik.tool.router;

import com.blankj.utilcode.util.Utils;
import com.book.step.R;
import com.renrilin.stepaward.business.utils.ConfigUtils;

/**
 * The app's settings for its modules: the notification icon, and the push channels' keys from the
 * manifest's meta-data ("" when there is none).
 */
public final class RouterConfig {

    /**
     * Created when the class loads; one Config and one PushConfig serve the whole process.
     */
    private static final RouterConfig INSTANCE = new RouterConfig();

    private final Config config = new Config();
    private final PushConfig pushConfig = new PushConfig();

    private RouterConfig() {
    }

    public static RouterConfig getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public PushConfig getPushConfig() {
        return pushConfig;
    }

    public static final class Config {
        /** The app icon. */
        public int getIconRes() {
            // A resource id fixed at build time, the same for every caller.
            return R.mipmap.ic_launcher;
        }
    }

    /**
     * Each getter reads its meta-data key through Utils.getApp() on every call; nothing is cached
     * here.
     */
    public static final class PushConfig {
        public String getOppoAppKey() {
            return ConfigUtils.getString("OPPO_APP_KEY", Utils.getApp());
        }

        public String getOppoAppSecret() {
            return ConfigUtils.getString("OPPO_APP_SECRET", Utils.getApp());
        }

        public String getMeizuAppId() {
            return ConfigUtils.getString("MEIZU_APP_ID", Utils.getApp());
        }

        public String getMeizuAppKey() {
            return ConfigUtils.getString("MEIZU_APP_KEY", Utils.getApp());
        }
    }
}
