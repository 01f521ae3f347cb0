package com.xm.ark.adcore.ad.loader;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.controller.PositionConfigManager;
import com.xm.ark.adcore.ad.controller.PositionConfigRequest;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ErrorReporter;

/**
 * 竞价请求控制器
 */
class BiddingRequestController implements BiddingCallback, PositionConfigListener {

    /**
     * Sends the collected eCPM prices as a position config request, waits up to 5 seconds and
     * hands the returned config to a BiddingLoader strategy host, otherwise falls back to the
     * host's own result path.
     */
    private final AtomicBoolean requesting;
    private final AdWorker adWorker;
    private final String positionId;
    private String logPrefix;
    private final Runnable timeoutTask;
    /**
     * Volatile so the timeout task and the request callbacks see each other's writes.
     */
    private volatile boolean timedOut;
    private volatile boolean responded;
    private final AdLoaderGroup host;
    private long requestStartTime;

    public BiddingRequestController(AdLoaderGroup host) {
        this.host = host;
        this.positionId = host.cacheKey;
        this.adWorker = host.worker;
        this.requesting = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = this::onTimeout;
    }

    @Override
    public void onBiddingDone() {
        // A loader from peekLoader means a replacement exists and the loaders are kept; otherwise
        // they are cleared. Completion is notified either way.
        this.host.loaderReplaced = this.host.peekLoader() != null;
        if (!host.loaderReplaced) {
            host.clearLoaders(true);
        }
        this.host.notifyLoadComplete();
    }

    @Override
    public boolean canStartRequest() {
        logPrefix = this.host.logTag;
        // Without a strategy host the host is flagged failed and destroyed, but the request may
        // still go ahead.
        if (this.host.strategyHost == null) {
            resetHostFlags();
        }
        String logMessage = logPrefix
                + StringCipher.decrypt("");
        // A host that can already show sends no request; its flags are reset and the result is
        // dispatched directly.
        if (this.host.isShowable()) {
            String skipMessage = logPrefix + StringCipher.decrypt("");
            resetHostFlags();
            this.dispatchResult();
            return false;
        }
        return true;
    }

    @Override
    public Runnable createTimeoutTask() {
        return this::startAfterTimeout;
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        String logMessage = logPrefix
                + StringCipher.decrypt("") + errorCode
                + StringCipher.decrypt("") + errorMsg;
        // The timeout is cancelled first. After a timeout, or with a missing or released worker,
        // nothing is reported or dispatched.
        this.host.handler.removeCallbacks(timeoutTask);
        if (timedOut || this.adWorker == null || this.adWorker.isReleased()) {
            return;
        }

        // Both request times come from uptimeMillis, so the measured duration is not affected by
        // wall-clock changes.
        long finishRequestTime = SystemClock.uptimeMillis();
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setTargetAdWorkerHashCode(this.adWorker.hashCode());
        statisticsAdBean.setSessionId(this.host.adSlotId);
        statisticsAdBean.setAdPosId(this.adWorker.getAdPosId());
        statisticsAdBean.setStartRequestTime(requestStartTime);
        statisticsAdBean.setFinishRequestTime(finishRequestTime);
        statisticsAdBean.setStgType(StringCipher.decrypt(""));
        statisticsAdBean.setConfigResultCode(errorCode);
        statisticsAdBean.setConfigResultMessage(errorMsg);
        statisticsAdBean.setAdError(StringCipher.decrypt(""));
        statisticsAdBean.setLoadMode(adWorker.getLoadMode());
        statisticsAdBean.setAutoStrategyType(4);
        ErrorReporter.report(statisticsAdBean);
        this.dispatchResult();
    }

    @Override
    public void dispatchResult() {
        // The strategy host loads only after a successful response; otherwise the host is flagged
        // failed and shows or fails without cache, or reports completion with cache.
        if (this.host.strategyHost != null && hasResponded()) {
            String logMessage = logPrefix
                    + StringCipher.decrypt("");
            this.host.strategyHost.startLoad();
        } else {
            if (!hasResponded()) {
                String logMessage = logPrefix
                        + StringCipher.decrypt("");
            } else {
                String logMessage = logPrefix
                        + StringCipher.decrypt("");
            }
            this.host.loaderReplaced = false;
            resetHostFlags();
            if (!this.host.cacheEnabled) {
                this.host.showOrFail();
            } else {
                this.host.notifyLoadComplete();
            }
        }
    }

    public void startRequest() {
        // Only the first call sends a request; later retries and timeouts return here.
        if (!requesting.compareAndSet(false, true)) {
            return;
        }
        final Map<String, Double> ecpmStrategyMap = collectEcpmByType();

        // eCPM is saved on a worker thread only when the worker is not yet registered with the
        // strategy.
        if (!this.host.getStrategy().isWorkerRegistered(this.host.worker)) {
            ThreadUtils.runInGlobalWorkThread(() -> {
                this.reportEcpm(ecpmStrategyMap);
            });
        }
        new AdWorker.Builder(this.host.worker).startBidding();
        // The 5000 ms timeout is posted before sending, so a request that never answers still ends
        // in onFail with code 500.
        this.host.handler.postDelayed(this.timeoutTask, 5 * 1000);
        sendBiddingRequest(ecpmStrategyMap, this);
    }

    @Override
    public void onSuccess(PositionConfigBean positionConfig) {
        String logMessage = logPrefix
                + StringCipher.decrypt("");

        this.host.handler.removeCallbacks(timeoutTask);
        if (timedOut) {
            String timeoutMessage = logPrefix
                    + StringCipher.decrypt("");
            return;
        }
        // A missing or empty ad list, or a strategy host that is not a BiddingLoader, becomes a
        // failure with code -500; the timeout is already cancelled above.
        if (positionConfig == null || positionConfig.getAdConfig() == null || positionConfig.getAdConfig().size() == 0) {
            String emptyMessage = logPrefix
                    + StringCipher.decrypt("");
            onFail(-500, StringCipher.decrypt(""));
            return;
        }
        if (!(this.host.strategyHost instanceof BiddingLoader)) {
            String removedMessage = logPrefix
                    + StringCipher.decrypt("");
            onFail(-500, StringCipher.decrypt(""));
            return;
        }
        String resultMessage = logPrefix + StringCipher.decrypt("");
        // responded must be set before dispatchResult, which starts the strategy host only when it
        // is true. The wait is measured from the time stamped in sendBiddingRequest.
        this.responded = true;
        long requestWait = SystemClock.uptimeMillis() - requestStartTime;
        ((BiddingLoader) this.host.strategyHost).setWaitDuration(requestWait);
        BiddingLoader baseLoader = (BiddingLoader) this.host.strategyHost;
        baseLoader.setConfigBean(positionConfig);
        dispatchResult();
    }

    private void onTimeout() {
        // onFail runs before timedOut is set, so the timeout failure itself is still reported and
        // dispatched; later responses see timedOut and are dropped.
        onFail(500, StringCipher.decrypt(""));
        timedOut = true;
    }

    private boolean hasResponded() {
        return responded;
    }

    /**
     * 收集各类型的最高ECPM
     */
    private Map<String, Double> collectEcpmByType() {
        Map<String, Double> ecpmStrategyMap = new HashMap<>();

        AdLoader loader = this.host.firstLoader;
        String beatType = StringCipher.decrypt("");
        // Starting at 0 means only a positive price picks a winner; with none, bench eCPM 0 and
        // the initial type are reported.
        double beatEcpm = 0;
        while (loader != null) {
            if (!(loader.isBiddingMode() || loader.isMultilevelMode())) {
                loader = loader.getNextLoader();
                continue;
            }
            String type = loader.getSource().getSourceType();
            // An unpriced loader counts as -1 and the highest value per type is kept, so prices
            // 2.0 and -1 for one type give 2.0.
            double compareEcpm = loader.isBiddingStatusS2sGetPriceSuccess()
                    || loader.loadSucceed
                    ? loader.getEcpmByProperty() : -1.0;
            // 以广告源为key，存入ecpm最高值
            if (!ecpmStrategyMap.containsKey(type)) {
                ecpmStrategyMap.put(type, compareEcpm);
            } else {
                Double sameTypeEcpm = ecpmStrategyMap.get(type);
                if (sameTypeEcpm == null) {
                    sameTypeEcpm = -1d;
                }
                if (compareEcpm > sameTypeEcpm) {
                    ecpmStrategyMap.put(type, compareEcpm);
                }
            }
            // 获取ecpm最高值及其广告源，用于上报
            if (compareEcpm > beatEcpm) {
                beatEcpm = compareEcpm;
                beatType = type;
            }
            loader = loader.getNextLoader();
        }
        reportBiddingResult(beatEcpm, beatType, host.adSlotId);
        return ecpmStrategyMap;
    }

    private void reportBiddingResult(double benchEcpm, String bidWinnerSource, String adSessionId) {
        new AdWorker.Builder(adWorker).setBidResult(benchEcpm, bidWinnerSource, adSessionId);
    }

    private void reportEcpm(Map<String, Double> ecpmStrategyMap) {
        this.host.updateEcpmStrategy(ecpmStrategyMap, 5, this.host.strategyHost);
        if (this.host.strategyHost != null) {
            this.host.getStrategy().saveStrategy(this.host.strategyHost.strategyKey, this.host.getCacheSlot());
        }
    }

    private void startAfterTimeout() {
        // Marks the timeout as passed, then sends the request if none has gone out yet.
        this.host.timeoutPassed = true;
        String logMessage = logPrefix
                + StringCipher.decrypt("");
        startRequest();
    }

    private void resetHostFlags() {
        this.host.failed = true;
        this.host.destroyed = true;
    }

    protected void sendBiddingRequest(Map<String, Double> ecpmStrategyMap, PositionConfigListener callback) {
        if (AdCoreSettings.isDebugMode()) {
            String logMessage = logPrefix
                    + StringCipher.decrypt("")
                    + mapToJson(ecpmStrategyMap);
        }
        PositionConfigRequest positionConfigRequest = PositionConfigRequest.builder()
                .setRequestId(this.host.requestId)
                .setStratifyId(this.host.stratifyId)
                .setAdSlotId(this.host.adSlotId)
                .setProductId(this.host.worker.getProductId())
                .setAdPosId(this.host.worker.getAdPosName())
                .setPriority(1)
                .setPriceMap(ecpmStrategyMap)
                .setCallback(callback)
                .build();
        // Stamped right before the request so onSuccess and onFail measure only the request
        // itself.
        requestStartTime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(this.host.context).requestPositionConfig(positionConfigRequest);
    }

    private String mapToJson(Map<?, ?> map) {
        // A null map or disabled logging gives empty text, so JSON is built only when it can be
        // logged.
        if (map == null) {
            return "";
        }
        if (!LogUtils.isLogEnable()) {
            return "";
        }

        return JSON.toJSONString(map);
    }

    @Override
    public void onRetry() {
        // Retries at most once per host; startRequest also refuses a second send.
        if (!this.host.requestSent) {
            this.host.requestSent = true;
            String logMessage = logPrefix
                    + StringCipher.decrypt("");
            startRequest();
        }
    }
}
