package com.xm.ark.adcore.ad.loader;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.controller.AutoStrategyRepository;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache2;
import com.xm.ark.adcore.ad.loader.manager.AdStrategyManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.BooleanResultCallback;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CountdownTask;
import unnamed.CallbackWrapper;

/**
 * 竞价采集器 - 负责收集和通知各广告源的eCPM价格
 */
class BiddingPriceCollector implements BiddingCallback {
    private final BiddingHost adManager;      // 关联的广告管理器
    private final AtomicBoolean requested;    // 是否已发起price请求
    private final String positionId;          // 广告位ID
    private final String logTag;              // 日志标签

    public BiddingPriceCollector(BiddingHost adManager) {
        this.adManager = adManager;
        this.requested = new AtomicBoolean(false);
        this.positionId = adManager.positionId;
        this.logTag = adManager.logTag;
    }

    /**
     * Maps each source type to its best eCPM among bidding or multilevel loaders in the chain. An
     * unpriced loader counts as -1, so loaders of one type at 3.5 and unpriced give 3.5, and a
     * type with no price at all maps to -1.
     */
    private Map<String, Double> collectSourceEcpm() {
        Map<String, Double> ecpmList = new HashMap<>();
        AdLoader loader = adManager.firstLoader;

        // 遍历所有加载器收集价格信息
        while (loader != null) {
            if (!loader.isBiddingMode() && !loader.isMultilevelMode()) {
                loader = loader.getNextLoader();
                continue;
            }
            
            String sourceType = loader.getSource().getSourceType();
            double ecpm = -1;
            
            if (loader.isBiddingStatusS2sGetPriceSuccess() || loader.loadSucceed) {
                ecpm = loader.getEcpmByProperty();
            }
            
            if(!ecpmList.containsKey(sourceType)){
                ecpmList.put(sourceType, ecpm);
            }else{
                Double sameTypeEcpm = ecpmList.get(sourceType);
                if(sameTypeEcpm == null){
                    sameTypeEcpm = -1d;
                }
                if(ecpm > sameTypeEcpm){
                    ecpmList.put(sourceType, ecpm);
                }
            }
            loader = loader.getNextLoader();
        }
        return ecpmList;
    }



    /**
     * 分发广告源价格
     */
    private void dispatchPrices(Map ecpmList) {
        // 通知广告管理器竞价状态
        notifyBiddingStatus(AdStrategyManager.hasBiddingSource(adManager.positionConfig, adManager.groupLevel, adManager.getSessionId()));

        adManager.updateStatistics(ecpmList, adManager.nextLoaderGroup);
        adManager.getManager().clearLoaders(
                adManager.nextLoaderGroup != null ? adManager.nextLoaderGroup.statisticsMap : null,
                adManager.getSessionId());
        new AdWorker.Builder(adManager.workerParams).build();
        // Statistics and loader clearing run on the worker thread; starting the next group or
        // reporting the result goes back to the UI thread.
        ThreadUtils.runInUIThread(this::dispatchResult);

    }

    private void finishAndReport() {
        // The host is marked timed out before bidding is forced. If startBidding already ran, this
        // call only collects prices again and returns.
        adManager.timedOut = true;
        String msg = logTag + StringCipher.decode("");
        startBidding();
    }

    private void dispatchPricesAsync(Map ecpmList, Boolean allowOptimization) {
        String msg = logTag + StringCipher.decode("");
        ThreadUtils.runInGlobalWorkThread(()->dispatchPrices(ecpmList));
    }

    /**
     * 通知广告工作器竞价状态
     */
    private void notifyBiddingStatus(boolean hasBidding) {
        if (adManager.getWorker() != null) {
            adManager.getWorker().setHasBidding(adManager.adSlotId, hasBidding);
        }
    }

    /**
     * 收集各广告源的eCPM价格，等待策略就绪后分发，只触发一次
     */
    public void startBidding() {
        Map ecpmList = collectSourceEcpm();

        // Prices are collected on every call, but only the first call dispatches, so timeouts,
        // retries and destroyed checks cannot dispatch twice.
        if(!requested.compareAndSet(false,true)){
            return;
        }
        BooleanResultCallback<Boolean> trigger = allowOptimism-> dispatchPricesAsync(ecpmList,allowOptimism);
        CallbackWrapper wrapper = new CallbackWrapper<>(trigger);
        CountdownTask cb = new CountdownTask<>(wrapper,60,Boolean.FALSE);
        // With a cached strategy dispatch starts at once with TRUE; otherwise it waits on the
        // repository, and the listener is removed when the task finishes.
        if(AutoStrategyCache2.hasCachedStrategy()){
            cb.onResult(Boolean.TRUE);
        }else{
            cb.doOnFinish(()-> AutoStrategyRepository.getInstance().removeListener(cb));
            AutoStrategyRepository.getInstance().whenLoaded(cb);
        }
    }

    @Override
    public void onBiddingDone() {
        // 获取分组内替换后的第一个加载器
        AdLoader sameGroupLoader = adManager.findSameGroupLoader();
        // 检查是否存在同组替换的加载器
        adManager.loaderReplaced = sameGroupLoader != null;
        // The group is finished only when no same-group replacement exists; the load result is
        // notified in both cases.
        if (!adManager.loaderReplaced) {
            // 无同组替换
            adManager.finishGroup(true);
        }
        adManager.notifyLoadResult();
    }

    @Override
    public void dispatchResult() {
        if (adManager.nextLoaderGroup != null) {
            adManager.nextLoaderGroup.startLoad();    // 启动下一级加载器组
        } else {
            String msg = logTag + StringCipher.decode("");
            // 无后续分组
            adManager.loaderReplaced = false;
            // At the last group, a host without cache fails the load; with cache it reports the
            // result instead.
            if (!adManager.cacheEnabled) {
                adManager.onLoadFailed();
            } else {
                adManager.notifyLoadResult();
            }
        }
    }

    @Override
    public void onRetry() {
        // Retries at most once per host.
        if (!adManager.retried) {
            adManager.retried = true;
            String msg = logTag + StringCipher.decode("");
            startBidding();
        }
    }

    /**
     * 检查是否可以开始请求
     */
    @Override
    public boolean canStartRequest() {
        // No next group marks this host as the last one.
        if (adManager.nextLoaderGroup == null) {
            adManager.isLastGroup = true;
            adManager.lastGroupChecked = true;
        } else {
            String msg = logTag + StringCipher.decode("");
        }
        
        // A destroyed host still starts bidding so prices are dispatched, but the request is
        // refused.
        if (adManager.isDestroyed()) {
            String msg = logTag + StringCipher.decode("");
            startBidding();
            return false;
        }
        return true;
    }

    @Override
    public Runnable createTimeoutTask() {
        return ()->finishAndReport();
    }

}
