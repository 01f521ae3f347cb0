package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.controller.GlobalConfigManager;
import com.xm.ark.adcore.ad.controller.PositionConfigManager;
import com.xm.ark.adcore.ad.controller.AutoStrategyRepository;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.AutoStrategyConfigParser;
import com.xm.ark.adcore.ad.loader.cache.GlobalConfigCache;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache2;
import com.xm.ark.adcore.ad.loader.AdLoaderConfigHolder;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.utils.common.MmkvUtils;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdFrequencyLimiter;
import unnamed.GlobalConfigEvent;
import unnamed.ErrorReporter;
import unnamed.AdSourceConfigStore;

/**
 * 广告配置管理器
 * <p>
 * 统一管理：
 * <ul>
 *   <li>广告策略 (AutoStrategyConfig)</li>
 *   <li>全局配置 (GlobalConfigBean)</li>
 *   <li>产品ID到广告位ID映射</li>
 * </ul>
 * </p>
 */
public class AdConfigManager {

    /**
     * Static, and ids are only ever added, so each product id triggers at most one strategy
     * request through addPendingRequest for the life of the process.
     */
    private static final Set<String> pendingRequestIds = new HashSet<>();
    // ========== 本地广告位映射 ==========
    private final Map<String, String> localPositionMap = new HashMap<>();
    private final Map<String, String> productPositionMap = new HashMap<>();
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean fetching = new AtomicBoolean(false);
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Guards localPositionMap and productPositionMap only.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private final Map<Integer, GlobalConfigBean.ConfigItem> configMap = new HashMap<>();
    public int sourceRequestRate = 100;
    public List<String> missPositionList;
    public int bidCacheLimit = 3;
    /**
     * -1 means no strategy request has finished, 0 means the last one failed, any positive value
     * is the elapsedRealtime of the last success or of a deliberate skip.
     */
    private long lastAdRequestTime = -1;
    private boolean forceEnabled;
    /**
     * -1 until a global config is applied; 0 after a failed fetch, so the 12-hour check then
     * compares against boot time.
     */
    private long lastConfigTime = -1;
    private String projectId;
    private Integer bidType;
    private BigDecimal winPrice;
    private BigDecimal lossPrice;
    private List<String> frequencyList;
    private boolean frequencyFlag;

    /**
     * A missing source config keeps the previous bidType.
     */
    private void updateBidType() {
        AdSourceIDConfig config = AdSourceConfigStore.getInstance().getSourceConfig(StringCipher.decoder(""));
        if (config != null) {
            bidType = config.bidType;
        }
    }

    /**
     * A persisted map is used at once; otherwise the asset file is parsed on a worker thread, so
     * lookups made just after init may fall back to the raw productId.
     */
    private void loadLocalPositions() {
        Map<String, String> localMap = AutoStrategyCache2.getPositionMap();
        if (localMap != null && !localMap.isEmpty()) {
            localPositionMap.putAll(localMap);
        } else {
            CommonCachedExecutors.runInThread(this::loadPositionsFromAssets);
        }
    }

    /**
     * At -1 nothing is requested; only a failure (0) or a success older than 43200000 ms (12 h)
     * triggers a new request.
     */
    private void refreshIfStale() {
        // 上次请求失败，或距上次成功已超过 12 小时
        if (lastAdRequestTime == 0 || (lastAdRequestTime > 0 && SystemClock.elapsedRealtime() - lastAdRequestTime > 43200000L)) {
            String tag = StringCipher.decoder("");
            String msg = StringCipher.decoder("");
            requestAdStrategy();
        }
    }

    private void onAdConfigLoaded(AutoStrategyConfig strategy) {
        if (LogUtils.isLogEnable()) {
            String tag = StringCipher.decoder("");
            String msg = StringCipher.decoder("") + AutoStrategyConfigParser.toLogString(strategy);
        }

        fetching.set(false);
        // fetching is cleared before the save, and the timestamp set afterwards starts the 12-hour
        // staleness window.
        AutoStrategyCache2.saveStrategyConfig(strategy);
        lastAdRequestTime = SystemClock.elapsedRealtime();
    }

    private void requestProductPositions() {

        final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());

        PositionConfigManager.getInstance(AdCoreSettings.getContext()).fetchProdIdMappings(new ICommonRequestListener<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> positions) {
                // An empty response returns before timing is recorded or reported.
                if (positions.isEmpty()) {
                    return;
                }
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                statisticsAdBean.setConfigResultCode(0);
                ErrorReporter.reportConfigRequest(statisticsAdBean);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < positions.size(); i++) {
                        AdProdID2PosAdIDBean item = positions.get(i);
                        // Server entries are merged into the existing map without clearing it
                        // first; a repeated productID keeps the last positionId.
                        productPositionMap.put(item.productID, item.positionId);
                    }
                    // 服务端映射可用时替换本地映射并缓存
                    if (!productPositionMap.isEmpty()) {
                        // Lookups prefer productPositionMap whenever it has entries, so the local
                        // map is no longer read once this runs.
                        localPositionMap.clear();
                        AutoStrategyCache2.savePositionMap(productPositionMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }

            @Override
            public void onFail(String error) {
                statisticsAdBean.setConfigResultCode(-1);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                ErrorReporter.reportConfigRequest(statisticsAdBean);
            }
        });
    }

    /**
     * A missing asset or a parse failure leaves localPositionMap as it was.
     */
    private void loadPositionsFromAssets() {
        String json = ResourceUtils.readAssets2String(StringCipher.decoder(""));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean item = list.get(i);
                        localPositionMap.put(item.productID, item.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
    }

    public static boolean isFrequencyControlEnabled() {
        GlobalConfigBean cached = AutoStrategyCache2.getGlobalConfig();
        if (cached != null) {
            GlobalConfigBean.AdFrequencyConfig configBean = cached.adFrequencyConfig;
            if (configBean != null) {
                return configBean.controlEnabled;
            }
        }
        return false;
    }

    /**
     * Returns null, not 0, when no frequency config is cached.
     */
    public static Double getFrequencyAmount() {
        GlobalConfigBean cached = AutoStrategyCache2.getGlobalConfig();
        if (cached != null) {
            GlobalConfigBean.AdFrequencyConfig configBean = cached.adFrequencyConfig;
            if (configBean != null) {
                return configBean.frequencyAmount;
            }
        }
        return null;
    }

    public static AdConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Resetting to 0 lets the next refreshIfStale retry at once instead of waiting 12 hours.
     */
    private void onConfigError(VolleyError error) {
        String tag = StringCipher.decoder("");
        String msg = StringCipher.decoder("") + error.getMessage();
        fetching.set(false);
        lastAdRequestTime = 0;
    }

    /**
     * A null config resets only the miss list and the rate to 100; every other field keeps its
     * last value, and the event is still posted with null.
     */
    private void applyGlobalConfig(GlobalConfigBean config) {
        if (config != null) {
            missPositionList = config.sourceRequestUploadMissPosition;
            sourceRequestRate = config.sourceRequestRate != null ? config.sourceRequestRate : 100;

            GlobalConfigBean.AdFrequencyConfig freqCtrl = config.adFrequencyConfig;
            if (freqCtrl != null) {
                frequencyList = freqCtrl.positionList;
                frequencyFlag = freqCtrl.frequencyFlag;
            }

            try {
                // An unparsable or null price throws and is ignored, so the previous price, or the
                // default 1 from the getter, stays.
                winPrice = new BigDecimal(config.winPrice);
            } catch (Exception ignored) {
            }
            try {
                lossPrice = new BigDecimal(config.lossPrice);
            } catch (Exception ignored) {
            }

            // 应用新的广告源配置
            String sourceConfigJson = config.appSourceConfig;
            projectId = config.projectId;
            if (!TextUtils.isEmpty(sourceConfigJson)) {
                // 保存源配置
                AutoStrategyCache2.saveAppSourceConfig(sourceConfigJson);
                // The new JSON is saved and the store cleared before the change callback and
                // updateBidType run.
                AdSourceConfigStore.clearCache();
                try {
                    AdSourceManager.getInstance().onSourceConfigChanged();
                    // 配置变化后，更新 bidType
                    updateBidType();
                } catch (Exception ignored) {
                }
            }

            // 同步最新广告配置
            List<GlobalConfigBean.ConfigItem> configs = config.configs;
            if (configs != null && !configs.isEmpty()) {
                // Entries are added or replaced by type and never removed, so a type dropped from
                // a later config keeps its old item.
                for (GlobalConfigBean.ConfigItem adConfigBean : config.configs) {
                    configMap.put(adConfigBean.type, adConfigBean);
                }
            }

            AdLoaderConfigHolder.updateGlobalConfig(config);
            // Taken as is; getBidCacheLimit maps anything below 1 to 3.
            bidCacheLimit = config.bidCacheLimit;
        } else {
            missPositionList = new ArrayList<>();
            sourceRequestRate = 100;
        }

        // 发送全局配置更新事件
        GlobalConfigEvent event = new GlobalConfigEvent(config);
        EventBus.getDefault().post(event);
    }

    public boolean isAdSwitchEnabled() {
        // markForceEnabled overrides the cached switch for the rest of the process; without a
        // cached config the switch is off.
        if (forceEnabled) {
            String tag = ErrorReporter.LOG_TAG;
            StringCipher.decoder("");
            return true;
        }
        GlobalConfigBean cached = AutoStrategyCache2.getGlobalConfig();
        if (cached != null) {
            GlobalConfigBean.AdFrequencyConfig config = cached.adFrequencyConfig;
            if (config != null) {
                return config.adSwitch;
            }
        }
        return false;
    }

    public String getKsMediaId() {
        GlobalConfigBean cached = AutoStrategyCache2.getGlobalConfig();
        return cached != null ? cached.ksMediaId : "";
    }

    /**
     * 获取 bidType
     * <p>
     * 此字段通过 {@link AdSourceIDConfig#bidType} 传递，尚未读取时先从广告源配置加载。
     * 在 {@link #applyGlobalConfig(GlobalConfigBean)} 中，广告源配置变化后会重新加载此字段。
     * </p>
     *
     * @return bidType，未配置时为 1
     */
    @Deprecated
    public int getBidType() {
        // Retried on every call until a source config supplies a value; until then the result is
        // 1.
        if (bidType == null) {
            updateBidType();
        }
        return bidType == null ? 1 : bidType;
    }

    public String getIp() {
        GlobalConfigBean cached = AutoStrategyCache2.getGlobalConfig();
        return cached != null ? cached.ip : "";
    }

    public void requestGlobalConfig() {
        loading.set(true);
        GlobalConfigManager.getInstance(AdCoreSettings.getContext()).fetchGlobalConfig(new ICommonRequestListener<GlobalConfigBean>() {
            @Override
            public void onSuccess(GlobalConfigBean config) {
                String tag1 = StringCipher.decoder("");
                String msg1 = StringCipher.decoder("");

                initialized.set(true);
                loading.set(false);

                // 应用数据
                applyGlobalConfig(config);

                // 缓存
                AutoStrategyCache2.saveGlobalConfig(config);
                lastConfigTime = SystemClock.elapsedRealtime();

                // 同步广告频控数据
                GlobalConfigBean.AdFrequencyConfig freqConfig = config.adFrequencyConfig;
                if (freqConfig != null) {
                    AdFrequencyLimiter.configure(
                            freqConfig.globalLimit,
                            freqConfig.positionLimit,
                            freqConfig.timeLimit,
                            freqConfig.sceneLimit
                    );
                }
            }

            @Override
            public void onFail(String error) {
                loading.set(false);
                // 用缓存
                GlobalConfigBean cached = AutoStrategyCache2.getGlobalConfig();
                applyGlobalConfig(cached);
                // Failure still applies the cached config, which may be null.
                lastConfigTime = 0;
            }
        });
    }

    public GlobalConfigBean.ConfigItem getConfigByType(int key) {
        if (configMap.containsKey(key)) {
            return configMap.get(key);
        } else {
            return GlobalConfigBean.ConfigItem.defaultConfig();
        }
    }

    public void requestAdStrategy() {
        // Only one strategy request runs at a time; onAdConfigLoaded and onConfigError both clear
        // the flag.
        if (!fetching.compareAndSet(false, true)) {
            return;
        }

        String tag = StringCipher.decoder("");
        String msg = StringCipher.decoder("");

        AutoStrategyRepository.getInstance().requestStrategies(
                strategy -> onAdConfigLoaded(strategy),
                error -> onConfigError(error)
        );
    }

    public void markForceEnabled() {
        this.forceEnabled = true;
    }

    public boolean isAdFrequencyOverride() {
        GlobalConfigBean cached = AutoStrategyCache2.getGlobalConfig();
        if (cached != null) {
            GlobalConfigBean.AdFrequencyConfig config = cached.adFrequencyConfig;
            if (config != null) {
                return config.frequencyOverride;
            }
        }
        return false;
    }

    /**
     * Both skips apply only when a strategy cache exists; without one a request is always made.
     * Setting lastAdRequestTime on a skip postpones the 12-hour refresh.
     */
    public void ensureStrategyLoaded() {
        boolean hasStrategyCache = AutoStrategyCache2.hasStrategyCache();
        if (hasStrategyCache) {
            // vivo 设备在 00:00 ~ 00:10 之间跳过请求
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // minute <= 10 keeps the window open through 00:10:59.
            if (Machine.isVivoPhone() && hour == 0 && minute >= 0 && minute <= 10) {
                StringCipher.decoder("");
                lastAdRequestTime = SystemClock.elapsedRealtime();
                return;
            }

            // 已保存的时间戳距今不足两小时则跳过请求
            long lastRequestTimestamp = MmkvUtils
                    .getMMKV(StringCipher.decoder(""))
                    .decodeLong(StringCipher.decoder(""));
            // 7200000 ms is 2 hours of wall-clock time; a stored value of 0 or less counts as
            // never requested.
            if (lastRequestTimestamp > 0 && System.currentTimeMillis() - lastRequestTimestamp < 7200000L) {
                StringCipher.decoder("");
                lastAdRequestTime = SystemClock.elapsedRealtime();
                return;
            }
        }

        requestAdStrategy();
    }

    public boolean containsProductId(String productId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = localPositionMap;
            if (productPositionMap != null && !productPositionMap.isEmpty()) {
                map = productPositionMap;
            }
            return map != null && map.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    public boolean isFrequencyPosition(String positionId) {
        if (TextUtils.isEmpty(positionId)) {
            return false;
        }
        if (frequencyList != null && frequencyList.size() > 0) {
            boolean contains = frequencyList.contains(positionId);
            String tag = StringCipher.decoder("");
            String msg = StringCipher.decoder("") + positionId + StringCipher.decoder("") + contains;
            return contains;
        }
        return false;
    }

    public void init() {
        AdSourceConfigStore.init();
        // 加载本地缓存
        loadLocalPositions();

        if (AdCoreSettings.getParams().isEnableProductId()) {
            // Delayed 3000 ms and posted to the UI thread; the request itself is asynchronous.
            ThreadUtils.runInUIThreadDelayed(this::requestProductPositions, 3000L);
        }
    }

    public boolean isInitialized() {
        return initialized.get();
    }

    /**
     * Falls back to the productId itself when there is no mapping or the mapping is empty, e.g.
     * "a" mapped to "" returns "a".
     */
    public String getPositionId(String productId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = localPositionMap;
            if (productPositionMap != null && !productPositionMap.isEmpty()) {
                map = productPositionMap;
            }

            if (map != null && map.containsKey(productId)) {
                String positionId = map.get(productId);
                return TextUtils.isEmpty(positionId) ? productId : positionId;
            }

            return productId;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    public void loadFromCacheOrRequest() {
        loading.set(true);
        // 从缓存加载，缓存有效期 30 分钟
        GlobalConfigCache cache = AutoStrategyCache2.getGlobalConfigCache();
        if (cache != null) {
            // 1800000 ms is 30 minutes of wall-clock time; a cache timestamp in the future gives a
            // negative age and counts as valid. This path never sets initialized.
            boolean isValid = System.currentTimeMillis() - cache.cacheTimestamp < 1800000L;
            if (isValid && cache.bean != null) {
                loading.set(false);

                applyGlobalConfig(cache.bean);
                lastConfigTime = SystemClock.elapsedRealtime();

                String tag = StringCipher.decoder("");
                return;
            }
        }

        // 缓存无效时从网络获取
        loading.set(false);
        requestGlobalConfig();
    }

    public BigDecimal getLossPrice() {
        if (lossPrice == null) {
            // A default of 1 is stored on first read; a later parsable price from
            // applyGlobalConfig replaces it.
            lossPrice = BigDecimal.valueOf(1);
        }
        return lossPrice;
    }

    public int getBidCacheLimit() {
        // Example: 0 or -2 returns 3, 5 returns 5.
        return bidCacheLimit < 1 ? 3 : bidCacheLimit;
    }

    public boolean isFrequencyFlag() {
        return frequencyFlag;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * An id is recorded only after the fetching and network checks pass, so calls rejected while a
     * fetch runs or while offline can retry the same id later.
     */
    public synchronized void addPendingRequest(String productId) {
        if (StringCipher.decoder("").equals(productId)) {
            return;
        }

        if (pendingRequestIds.contains(productId)) {
            return;
        }

        if (fetching.get()) {
            return;
        }

        if (!Machine.isNetworkOK(AdCoreSettings.getContext())) {
            String tag = StringCipher.decoder("");
            String msg = StringCipher.decoder("") + productId + StringCipher.decoder("");
            return;
        }

        String anotherTag = StringCipher.decoder("");
        String anotherMsg = StringCipher.decoder("") + productId + StringCipher.decoder("");

        pendingRequestIds.add(productId);

        requestAdStrategy();
    }

    public boolean isInSampleRate(String placementId) {
        // 全局配置超过 12 小时则重新拉取
        if (lastConfigTime >= 0 && SystemClock.elapsedRealtime() - lastConfigTime > 43200000L) {
            requestGlobalConfig();
        }
        refreshIfStale();
        if (missPositionList != null && missPositionList.contains(placementId)) {
            String tag = ErrorReporter.LOG_TAG;
            String msg = placementId + StringCipher.decoder("");
            return true;
        }

        // nextInt(100) yields 0..99, so a rate of 100 always passes, 0 never passes, and 30 passes
        // about 30% of calls. Positions in missPositionList pass before this draw.
        int randomPercent = new Random().nextInt(100);
        System.out.println(randomPercent);
        String tag3 = ErrorReporter.LOG_TAG;
        String msg3 = placementId + StringCipher.decoder("") + sourceRequestRate + "";
        if (randomPercent < sourceRequestRate) {
            String tag2 = ErrorReporter.LOG_TAG;
            String msg2 = placementId + StringCipher.decoder("");
            return true;
        } else {
            String tagNull = ErrorReporter.LOG_TAG;
            String msgNull = placementId + StringCipher.decoder("");
            return false;
        }
    }

    public BigDecimal getWinPrice() {
        if (winPrice == null) {
            winPrice = BigDecimal.valueOf(1);
        }

        return winPrice;
    }

    public boolean isLoading() {
        return loading.get();
    }

    private AdConfigManager() {
        // 单例
    }

    /**
     * The holder class is loaded on first getInstance, so the instance is created lazily, and
     * class initialisation runs only once even across threads.
     */
    private static class SingletonHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();
    }
}
