package com.xm.ark.adcore.ad.loader;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.controller.AutoStrategyRepository;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache2;
import com.xm.ark.adcore.ad.loader.manager.AdStrategyManager;
import com.xm.ark.adcore.core.BooleanResultCallback;

import java.util.HashMap;
import java.util.Map;

import unnamed.CallbackWrapper;
import unnamed.CountdownTask;

/**
 * Waterfall loader that can hold back loading until the auto strategy config is available, then
 * reports the strategy state to the load listener.
 */
public abstract class BaseAdLoader extends BaseWaterfallLoader {
    protected final PositionConfigBean positionConfig;

    protected AdStrategyManager.ManagedLoader adManager;

    protected final String logTag = StringCipher.decoder("") + adPosId;

    public BaseAdLoader(AdLoaderContext ctx, PositionConfigBean positionConfigBean) {
        super(ctx, positionConfigBean);
        adUnitKey = StringCipher.decoder("");
        this.positionConfig = positionConfigBean;
        loaderHelper.setAdUnitKey(adUnitKey);
        configRequester = new EcpmStrategyLoader(this, positionConfigBean, ctx, isBiddingEnabled());
    }

    /**
     * The result is delivered first and loading is restarted afterwards, so a load deferred by
     * checkAutoStrategy resumes with strategyLoaded already set.
     */
    private void finishWithResult(BooleanResultCallback callback, Boolean result) {
        callback.onResult(result);
        startLoad();
    }

    /**
     * Every configured platform gets weight 0. A null config or ad list gives an empty map, and a
     * platform listed twice keeps one entry.
     */
    private Map<String, Double> buildPlatformWeights() {
        Map<String, Double> platformWeights = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                platformWeights.put(item.getAdPlatform(), 0d);
            }
        }
        return platformWeights;
    }

    private void onConfigLoaded(Boolean flag) {
        reportLoadState(AdStrategyManager.hasCache(strategyId, loadSessionId, getStrategyName()));
        applyPlatformWeights(buildPlatformWeights(), this);
        // Once set, checkAutoStrategy will not wait for the strategy again for this loader.
        strategyLoaded = true;
    }

    private void reportLoadState(boolean hasCache) {
        if (getLoadListener() != null) {
            getLoadListener().onStrategyState(requestId, hasCache);
        }
    }

    @Override
    protected boolean shouldSkipLoad() {
        // While waiting on the strategy, a placeholder manager with zero values is stored and this
        // load is skipped; finishWithResult starts it later.
        if (checkAutoStrategy()) {
            adManager = AdStrategyManager.ManagedLoader.create(loadSessionId, 0.0, 0.0, StringCipher.decoder(""));
            return true;
        }
        return super.shouldSkipLoad();
    }

    @Override
    protected boolean canUseCache() {
        // With no managed loaders the cache may be used; otherwise it is usable only when every
        // entry is null.
        if (managedLoaders == null || managedLoaders.size() == 0) {
            return true;
        }
        boolean hasValidEntry = false;
        for (AdStrategyManager.ManagedLoader val : managedLoaders.values()) {
            if (val != null) {
                hasValidEntry = true;
                break;
            }
        }
        boolean canUse = !hasValidEntry;
        if (canUse) {
            StringCipher.decoder("");
        }
        return canUse;
    }

    @Override
    protected void onBeforeLoad() {
        if (getLoadListener() != null) {
            getLoadListener().onStrategyLoaded(requestId, adManager);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void startLoad() {
        super.startLoad();
    }

    protected boolean checkAutoStrategy() {
        if (isAutoStrategyDisabled()) {
            return false;
        }

        // Only mode 1 waits for the strategy, and only until strategyLoaded is set.
        if (strategyMode == 1 && !strategyLoaded) {
            String message = logPrefix + StringCipher.decoder("");
            BooleanResultCallback<Boolean> callbackSwitcher = this::onConfigLoaded;

            AutoStrategyConfig cachedConfig = AutoStrategyCache2.getCachedConfig();
            boolean needRequest = cachedConfig == null; // 没有缓存需要请求

            // Wait only when there is no cached config and the repository has not loaded yet. The
            // listener is removed from the repository on completion so it is not kept after it
            // fires.
            if (needRequest && !AutoStrategyRepository.getInstance().isLoaded()) {
                BooleanResultCallback<Boolean> finalCallbackSwitcher = result -> finishWithResult(callbackSwitcher, result);
                CallbackWrapper callJustOnce = new CallbackWrapper<>(finalCallbackSwitcher);
                CountdownTask justOnceWithTimeout = new CountdownTask<>(callJustOnce, 60, Boolean.FALSE);
                justOnceWithTimeout.setOnComplete(() -> {
                    AutoStrategyRepository.getInstance().removeListener(justOnceWithTimeout);
                });
                AutoStrategyRepository.getInstance().whenLoaded(justOnceWithTimeout);
                // 不需要再执行后续逻辑了
                return true;
            } else {
                // Without a wait the callback runs in this call: true with a cached config, false
                // when the repository already loaded without one.
                callbackSwitcher.onResult(!needRequest); // 有 cache 就 accept true；没有就 accept false
            }
        }
        return false;
    }

    @Override
    protected String getPositionId() {
        return logTag;
    }
}
