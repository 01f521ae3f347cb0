package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.book.step.StringCipher;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.AutoStrategyTablesConverter;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache2;
import com.xm.ark.adcore.ad.loader.ResultCallback2;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Resolves auto-strategy tables from the cached config and downloads the tables that are missing,
 * keeping the downloaded files in one cache directory.
 */
public class AutoStrategyManager {
    private AutoStrategyRepository repository;
    private static final String dirType = null;

    private final Context context;
    private static AutoStrategyManager instance;
    private static final String cacheDirName = StringCipher.decode("");

    private void fetchMissingStrategies(
            List<AutoStrategyConfig.AutoStrategyConfigTables> tables,
            List<AutoStrategyConfig.AutoStrategyConfigTables> set
    ) {
        if (set.size() == 0) {
            return;
        }
        // One count per item in set: items that already carry tables count down at once, and every
        // other item counts down once in either download callback.
        CountDownLatch latch = new CountDownLatch(set.size());
        long start = System.currentTimeMillis();
        for (AutoStrategyConfig.AutoStrategyConfigTables item : set) {
            String url = item.getUrl();
            String strategyId = item.getAutoStrategyId();
            tables.add(item);
            if (item.getAdAutoStrategyTables() != null && item.getAdAutoStrategyTables().size() > 0) {
                latch.countDown();
                continue;
            }
            repository.fetchStrategy(strategyId, url, new ICommonRequestListener<String>() {
                @Override
                public void onSuccess(String path) {
                    // The count drops before the file is cached, so the waiter can see zero while
                    // caching is still running.
                    latch.countDown();
                    AutoStrategyManager.this.cacheStrategyFile(strategyId, url);
                }

                @Override
                public void onFail(String msg) {
                    latch.countDown();
                }
            });
        }

        // Waits in the background for all downloads to finish or time out
        ThreadUtils.runInGlobalWorkThread(() -> {
            try {
                boolean ok = latch.await(30, TimeUnit.SECONDS);
                String okmsg = StringCipher.decode(ok ? "" : "");
                long elapsed = System.currentTimeMillis() - start;
                StringCipher.decode("");
                String msg = StringCipher.decode("") + okmsg +
                        StringCipher.decode("") + latch.getCount() +
                        StringCipher.decode("") + elapsed +
                        StringCipher.decode("");
            } catch (InterruptedException ignore) {
            }
        });
    }

    private AutoStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * Created on first use with the context from AdCoreSettings; later calls return the same
     * instance.
     */
    public static AutoStrategyManager getInstance() {
        if (instance == null) {
            instance = new AutoStrategyManager(AdCoreSettings.getContext());
        }
        return instance;
    }

    /**
     * V2 strategies are searched before V1 and the first id match wins. Returns null for a null
     * config or no match; a match can still yield a null or empty list. strategyId must not be
     * null because equals is called on it.
     */
    private ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> findStrategyItems(AutoStrategyConfig config, String strategyId) {
        if (config == null) {
            return null;
        }
        if (config.getAutoV2Strategies() != null && config.getAutoV2Strategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables item : config.getAutoV2Strategies()) {
                if (strategyId.equals(item.getAutoStrategyId())) {
                    return item.getAdAutoStrategyTables();
                }
            }
        }

        if (config.getAutoStrategies() != null && config.getAutoStrategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables item : config.getAutoStrategies()) {
                if (strategyId.equals(item.getAutoStrategyId())) {
                    return item.getAdAutoStrategyTables();
                }
            }
        }
        return null;
    }

    /**
     * Returns false when the file is null, missing, not deleted, or when delete throws.
     */
    public boolean deleteFile(File file) {
        boolean requestDeleted = false;
        if (file != null && file.exists()) {
            try {
                requestDeleted = file.delete();
            } catch (Exception e) {

                String msg = StringCipher.decode("") + file.getAbsoluteFile();
            }
        }
        return requestDeleted;
    }


    /**
     * Empty or null input gives the callback an empty list. Otherwise every item is returned:
     * items found in the cached config get their tables attached; the rest are returned as they
     * are and queued for download. The callback runs before any download starts.
     */
    @WorkerThread
    public void resolveStrategyTables(ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tables, ResultCallback2<List<AutoStrategyConfig.AutoStrategyConfigTables>> callback) {
        if (tables == null || tables.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            return;
        }
        List<AutoStrategyConfig.AutoStrategyConfigTables> set = new ArrayList<>();
        List<AutoStrategyConfig.AutoStrategyConfigTables> result = new ArrayList<>();
        AutoStrategyConfig config = AutoStrategyCache2.getConfig();
        for (int i = 0; i < tables.size(); i++) {
            AutoStrategyConfig.AutoStrategyConfigTables item = tables.get(i);
            ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> items = findStrategyItems(config, item.getAutoStrategyId());
            if (items != null && items.size() > 0) {
                item.setAdAutoStrategyTables(items);
                result.add(item);
                StringCipher.decode("");
                String msg = StringCipher.decode("") + item.getAutoStrategyId() +
                        StringCipher.decode("");
            } else {
                String msg = null;
                if (items == null) {

                    StringCipher.decode("");
                    msg = StringCipher.decode("") + item.getAutoStrategyId() +
                            StringCipher.decode("");
                } else {

                    StringCipher.decode("");
                    msg = StringCipher.decode("") + item.getAutoStrategyId() +
                            StringCipher.decode("");
                }
                set.add(item);
                result.add(item);
            }
        }
        callback.onResult(result);
        if (set.size() > 0) {
            fetchMissingStrategies(result, set);
        }
    }

    /**
     * Reads the downloaded file for this id. With at least one table it is converted, tagged with
     * its url and saved; a missing or unreadable file, a parse failure or an empty table list
     * instead goes to repository.storeStrategyFile.
     */
    public void cacheStrategyFile(String strategyId, String url) {
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = loadStrategyProto(strategyId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            AutoStrategyConfig.AutoStrategyConfigTables tables = AutoStrategyTablesConverter.convert(strategy);
            tables.setUrl(url);
            AutoStrategyCache2.saveDownloadedTables(tables);
            StringCipher.decode("");
            String msg = StringCipher.decode("") + strategyId +
                    StringCipher.decode("");
        } else {
            StringCipher.decode("");
            String msg = StringCipher.decode("") + strategyId;
            repository.storeStrategyFile(strategyId, url);
        }

    }

    public void cacheStrategy(AutoStrategyConfig.AutoStrategyConfigTables strategy) {
        AutoStrategyCache2.saveTables(strategy);
        StringCipher.decode("");
        String msg = StringCipher.decode("") + strategy.getAutoStrategyId() +
                StringCipher.decode("") + (strategy.getAdAutoStrategyTables() != null ? strategy.getAdAutoStrategyTables().size() : 0);
    }

    /**
     * Files live in a subdirectory of the app's external files directory, created on first use.
     */
    public File getCacheFile(String name) {
        File autoStrategyDir = context.getExternalFilesDir(dirType);
        File cacheFile = new File(autoStrategyDir, cacheDirName);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        return new File(cacheFile, name);
    }

    /**
     * fetchMissingStrategies and the fallback in cacheStrategyFile call the repository, so it must
     * be set before either runs; the AutoStrategyRepository constructor sets it.
     */
    public void setRepository(AutoStrategyRepository repository) {
        this.repository = repository;
    }

    /**
     * Null when the file is missing or unreadable; parse errors are thrown to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategyProto(String strategyId) throws Exception {
        File cacheFile = getCacheFile(strategyId);
        if (!cacheFile.exists() || !cacheFile.canRead()) {
            return null;
        }
        return parseStrategyFile(cacheFile);
    }

    public File findReadableCacheFile(String strategyId) {
        File cacheFile = getCacheFile(strategyId);
        if (!cacheFile.exists() || !cacheFile.canRead()) {
            return null;
        }
        return cacheFile;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        // try-with-resources closes the stream even when parseFrom throws.
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            return AdAutoStrategyProto.AdAutoStrategy.parseFrom(fileInputStream);
        }
    }
}
