package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.book.step.StringCipher;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.controller.AutoStrategyManager;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.statistics.bean.ErrorStatsBean;
import com.xm.ark.adcore.utils.common.MmkvUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ErrorReporter;

/**
 * Two-level cache for strategy config: a soft reference in memory, and in MMKV one JSON entry per
 * strategy id plus a list of those ids.
 */
public class AutoStrategyCache {

    public static final String mmkvName = StringCipher.decoder("");
    private static final String staleKey = StringCipher.decoder("");
    public static final String configCacheKey = StringCipher.decoder("");
    public static final String updateTimeKey = StringCipher.decoder("");
    // 已缓存的配置ID列表
    private static final String idListKey = StringCipher.decoder("");

    // 内存缓存
    private static final Map<String, SoftReference<Object>> configCache = new ConcurrentHashMap<>();

    /**
     * 清理无法继续命中的配置文件
     */
    private static void removeStaleEntries(MMKV mmkv, String lastAutoListStr, String newAutoListStr) throws Exception {
        // The first save has no previous list, so nothing is removed.
        if (TextUtils.isEmpty(lastAutoListStr)) {
            return;
        }

        String[] lastList = lastAutoListStr.split(StringCipher.decoder(""));
        // The separator must match the one used to join the list in persistConfig and to split it
        // in loadConfigFromStore.
        String[] newList = newAutoListStr.split(StringCipher.decoder(""));

        for (String lastItem : lastList) {
            boolean isExist = false;
            for (String newItem : newList) {
                if (lastItem.equals(newItem)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                // The id left the list, so its stored table JSON and its cache file are both
                // deleted.
                mmkv.remove(lastItem);
                //如果本地有该配置文件则删除
                AutoStrategyManager autoStrategyManager = AutoStrategyManager.getInstance();
                boolean isDeleteFile = autoStrategyManager.deleteFile(autoStrategyManager.findReadableCacheFile(lastItem));
                StringCipher.decoder("");
                String logMessage = StringCipher.decoder("") + lastItem + StringCipher.decoder("") + (isDeleteFile ? StringCipher.decoder("") : StringCipher.decoder(""));
            }
        }
    }

    @WorkerThread
    private static void persistConfig(AutoStrategyConfig config) {
        if (config == null) {
            return;
        }
        MMKV mmkv = MmkvUtils.getMMKV(mmkvName);
        //清除废弃key
        mmkv.remove(staleKey);

        StringBuilder keyBuilder = new StringBuilder();

        // Both V1 and V2 ids go into one list. loadConfigFromStore later rebuilds them all into
        // the V2 list.
        List<AutoStrategyConfig.AutoStrategyConfigTables> allStrategies = new ArrayList<>();
        if (config.getAutoStrategies() != null) {
            allStrategies.addAll(config.getAutoStrategies());
        }
        if (config.getAutoV2Strategies() != null) {
            allStrategies.addAll(config.getAutoV2Strategies());
        }

        try {
            for (int i = 0; i < allStrategies.size(); i++) {
                keyBuilder.append(allStrategies.get(i).getAutoStrategyId());
                if (i != allStrategies.size() - 1) {
                    keyBuilder.append(StringCipher.decoder(""));
                }
            }

            String newAutoListStr = keyBuilder.toString();
            // The old list is read before it is overwritten so stale entries are found against the
            // previous save.
            String lastAutoListStr = mmkv.decodeString(AutoStrategyCache.idListKey);
            mmkv.encode(AutoStrategyCache.idListKey, newAutoListStr);
            // Only the id list and the time are written here. The table JSON comes from
            // persistTable through saveTable and updateTable.
            mmkv.encode(AutoStrategyCache.updateTimeKey, System.currentTimeMillis());

            //清查本地无法命中的配置
            removeStaleEntries(mmkv, lastAutoListStr, newAutoListStr);

            StringCipher.decoder("");
            String logMessage = StringCipher.decoder("") + newAutoListStr;
        } catch (Exception e) {
            e.printStackTrace();
            StringCipher.decoder("");
            String logMessage = StringCipher.decoder("") + e;
        }
    }

    public static boolean hasStoredConfig() {
        String stringValue = null;
        try {
            MMKV mmkv = MmkvUtils.getMMKV(mmkvName);
            // On exception this reports the value read so far, null if the read itself failed, and
            // returns false.
            stringValue = mmkv.decodeString(configCacheKey, null);
            return !TextUtils.isEmpty(stringValue);
        } catch (Exception e) {
            ErrorStatsBean bean = new ErrorStatsBean();
            bean.message = stringValue;
            bean.type = StringCipher.decoder("");
            ErrorReporter.report(bean);
        }
        return false;
    }

    @WorkerThread
    private static void persistTable(MMKV mmkv, AutoStrategyConfig.AutoStrategyConfigTables table) {
        String jsonStr = JSON.toJSONString(table);

        mmkv.encode(table.getAutoStrategyId(), jsonStr);
        StringCipher.decoder("");
        String logMessage = StringCipher.decoder("") + table.getAutoStrategyId() + StringCipher.decoder("") + (table.getAdAutoStrategyTables() != null ? table.getAdAutoStrategyTables().size() : 0);
    }

    public static AutoStrategyConfig getAutoStrategyConfig() {
        // 1. 先查内存缓存
        SoftReference<Object> softRef = configCache.get(AutoStrategyCache.configCacheKey);
        // The soft reference may be cleared under memory pressure, which forces a reload from
        // MMKV.
        Object cachedObj = (softRef != null) ? softRef.get() : null;
        if (cachedObj instanceof AutoStrategyConfig) {
            return (AutoStrategyConfig) cachedObj;
        }

        // 2. 查 MMKV
        AutoStrategyConfig config = loadConfigFromStore();

        // 3. 存入内存
        if (config != null) {
            configCache.put(AutoStrategyCache.configCacheKey, new SoftReference<>(config));
        }
        return config;
    }

    public static void saveTable(AutoStrategyConfig.AutoStrategyConfigTables table) {
        // Persistence is asynchronous, so the log line below may run before the write.
        ThreadUtils.runInGlobalWorkThread(() -> {
            MMKV mmkv = MmkvUtils.getMMKV(mmkvName);
            persistTable(mmkv, table);
        });

        StringCipher.decoder("");
        String logMessage = StringCipher.decoder("") + table.getAutoStrategyId() + StringCipher.decoder("") + (table.getAdAutoStrategyTables() != null ? table.getAdAutoStrategyTables().size() : 0);
    }

    public static void updateTable(AutoStrategyConfig.AutoStrategyConfigTables table) {
        AutoStrategyConfig autoStrategyConfig = getAutoStrategyConfig();
        Set<AutoStrategyConfig.AutoStrategyConfigTables> allStrategies = new HashSet<>();
        if (autoStrategyConfig != null) {
            if (autoStrategyConfig.getAutoStrategies() != null) {
                allStrategies.addAll(autoStrategyConfig.getAutoStrategies());
            }

            if (autoStrategyConfig.getAutoV2Strategies() != null) {
                allStrategies.addAll(autoStrategyConfig.getAutoV2Strategies());
            }
        }
        if (allStrategies.size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables configTables : allStrategies) {
                if (table.getAutoStrategyId().equals(configTables.getAutoStrategyId())) {
                    // This changes the table inside the cached config object in place, so readers
                    // of the memory copy see it before the write finishes.
                    configTables.setAdAutoStrategyTables(table.getAdAutoStrategyTables());
                    ThreadUtils.runInGlobalWorkThread(() -> {
                        MMKV mmkv = MmkvUtils.getMMKV(mmkvName);
                        persistTable(mmkv, configTables);
                    });

                    StringCipher.decoder("");
                    String logMessage = StringCipher.decoder("") + configTables.getAutoStrategyId() + StringCipher.decoder("") + (table.getAdAutoStrategyTables() != null ? table.getAdAutoStrategyTables().size() : 0);
                }
            }

        }
    }

    private static AutoStrategyConfig loadConfigFromStore() {
        MMKV mmkv = MmkvUtils.getMMKV(mmkvName);

        long start = System.currentTimeMillis();
        AutoStrategyConfig returnConfig = null;

        try {
            String idListStr = mmkv.decodeString(AutoStrategyCache.idListKey);
            String[] keys = !TextUtils.isEmpty(idListStr) ? idListStr.split(StringCipher.decoder("")) : null;

            if (keys != null && keys.length != 0) {
                StringCipher.decoder("");
                String listMessage = StringCipher.decoder("") + idListStr;

                returnConfig = new AutoStrategyConfig();
                List<AutoStrategyConfig.AutoStrategyConfigTables> tablesList = new ArrayList<>();
                returnConfig.setAutoV2Strategies(tablesList);
                // An exception partway through keeps the tables parsed so far. That partial config
                // is returned and cached.
                for (String key : keys) {
                    String jsonStr = mmkv.decodeString(key);
                    StringCipher.decoder("");
                    String keyMessage = StringCipher.decoder("") + key;
                    if (!TextUtils.isEmpty(jsonStr)) {
                        AutoStrategyConfig.AutoStrategyConfigTables table = JSON.parseObject(jsonStr, AutoStrategyConfig.AutoStrategyConfigTables.class);
                        tablesList.add(table);
                        StringCipher.decoder("");
                        String tableMessage = StringCipher.decoder("") + key + StringCipher.decoder("") + (table != null && table.getAdAutoStrategyTables() != null ? table.getAdAutoStrategyTables().size() : 0);
                    }
                }
            }
        } catch (Exception e) {
            ErrorStatsBean bean = new ErrorStatsBean();
            bean.message = e.getMessage();
            bean.type = StringCipher.decoder("");
            ErrorReporter.report(bean);

        } finally {
            long end = System.currentTimeMillis();
            StringCipher.decoder("");
            String timeMessage = StringCipher.decoder("") + (end - start);
        }
        return returnConfig;
    }

    public static void cacheConfig(AutoStrategyConfig autoStrategyConfig) {
        // A config without V2 strategies is neither cached nor persisted, so the previously stored
        // id list stays.
        if (autoStrategyConfig == null || autoStrategyConfig.getAutoV2Strategies() == null || autoStrategyConfig.getAutoV2Strategies().isEmpty()) {
            return;
        }
        // The memory copy is updated at once, while persistence runs later, so reads in between
        // are served from memory.
        configCache.put(AutoStrategyCache.configCacheKey, new SoftReference<>(autoStrategyConfig));
        // 异步持久化
        ThreadUtils.runInGlobalWorkThread(() -> persistConfig(autoStrategyConfig));
    }
}
