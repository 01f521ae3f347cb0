package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.book.step.StringCipher;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.core.BooleanResultCallback;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.AutoStrategyConfigParser;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyRepository {
    private final ResourceDownloader loader;
    /**
     * 0 means no result yet, 1 loaded, 2 failed. It is written only inside the listeners lock in
     * notifyLoaded and is volatile so whenLoaded and isLoaded read it without the lock.
     */
    private volatile int loadState = 0;
    private final List<BooleanResultCallback<Boolean>> listeners = new ArrayList<>();
    private final AutoStrategyFileNetController netController;
    private final AutoStrategyManager cacheManager;
    private static final String logTag = StringCipher.decode("");

    /**
     * V1 tables are cached one by one. The config's V2 list is then replaced by the V1 tables
     * followed by the resolved V2 tables, and the listener and loaded state are notified only from
     * the resolve callback.
     */
    private void onStrategyFileResponse(final Response.Listener listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        AutoStrategyConfig config = AutoStrategyConfigParser.parse(response);
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> list = new ArrayList<>();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tables = config.getAutoStrategies();
        list.addAll(tables);
        for (AutoStrategyConfig.AutoStrategyConfigTables item : tables) {
            cacheManager.cacheStrategy(item);
        }
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> v2Tables = config.getAutoV2Strategies();
        cacheManager.resolveStrategyTables(v2Tables, (List<AutoStrategyConfig.AutoStrategyConfigTables>result)->{
            list.addAll(result);
            config.setAutoV2Strategies(list);
            if (listener != null) {
                listener.onResponse(config);
            }
            notifyLoaded(true);
        });
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * creates the instance exactly once.
     */
    private static final class InstanceHolder {
        private static final AutoStrategyRepository instance = new AutoStrategyRepository();
    }

    public static AutoStrategyRepository getInstance() {
        return InstanceHolder.instance;
    }

    public void fetchStrategy(String strategyId, String url, ICommonRequestListener<String> l) {
        loader.download(strategyId, url, l);
    }

    /**
     * The manager gets this repository so its download fallback can reach storeStrategyFile.
     */
    public AutoStrategyRepository() {
        netController = new AutoStrategyFileNetController(AdCoreSettings.getContext());
        cacheManager = AutoStrategyManager.getInstance();
        cacheManager.setRepository(this);
        loader = new ResourceDownloader(cacheManager);
    }

    public boolean isLoaded() {
        return loadState != 0;
    }

    public void fetchAndCacheStrategy(String strategyId, String url) {
        loader.download(strategyId, url, new ICommonRequestListener<String>() {
            @Override
            public void onSuccess(String path) {
                cacheManager.cacheStrategyFile(strategyId, url);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    public void removeListener(BooleanResultCallback<Boolean> cb) {
        synchronized (listeners) {
            listeners.remove(cb);
        }
    }

    public void storeStrategyFile(String name, String url) {
        loader.prefetch(name, url);
    }

    /**
     * Before any result, the callback is queued. After one, it runs at once on the caller's
     * thread, with true only for a successful load.
     */
    public void whenLoaded(BooleanResultCallback<Boolean> callback) {
        int state = loadState;
        if (state == 0) {
            synchronized (listeners) {
                String msg = StringCipher.decode("");
                listeners.add(callback);
            }
        } else {
            callback.onResult(state == 1);
        }
    }

    /**
     * The state is set and the callbacks are copied and cleared under one lock, then run on the
     * copy outside it, so a callback can call whenLoaded or removeListener without touching the
     * list being iterated.
     */
    private void notifyLoaded(boolean success) {
        List<BooleanResultCallback<Boolean>> callbacks;
        synchronized (listeners) {
            loadState = success ? 1 : 2;
            callbacks = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (BooleanResultCallback<Boolean> cb : callbacks) {
            cb.onResult(success);
        }
    }

    public void requestStrategies(final Response.Listener<AutoStrategyConfig> listener, final Response.ErrorListener errorListener) {
        netController.requestStrategyFile((AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) -> {
                    onStrategyFileResponse(listener, response);
                }
                , error -> {
                    // Waiting callbacks are told about the failure before the error listener runs.
                    notifyLoaded(false);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                });
    }
}
