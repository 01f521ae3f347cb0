package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

public class GlobalConfigManager {
    private final GlobalConfigNetController netController;

    private static volatile GlobalConfigManager instance;

    /**
     * Only the application context is kept, so the singleton never holds an activity.
     */
    private GlobalConfigManager(Context context) {
        context = context.getApplicationContext();
        netController = new GlobalConfigNetController(context);
    }

    /**
     * The context is used only on the first call; later calls ignore it.
     */
    public static GlobalConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GlobalConfigManager.class) {
                if (instance == null) {
                    instance = new GlobalConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Errors reach onFail with only the error message, which may be null.
     */
    public void fetchGlobalConfig(ICommonRequestListener<GlobalConfigBean> l) {
        netController.fetchGlobalConfig(
                l::onSuccess,
                err -> l.onFail(err.getMessage())
        );
    }
}
