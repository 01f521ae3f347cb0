package com.xm.ark.adcore.ad.loader;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

public abstract class BaseWaterfallLoader extends StrategyHost {

    protected List<AdCandidate> loaders;

    protected String adUnitKey;

    protected ConfigRequester configRequester;

    protected final WaterfallStrategy loaderHelper;

    public BaseWaterfallLoader(AdLoaderContext context, PositionConfigBean configBean) {
        super(context);
        this.interrupted = true;
        this.loaderHelper = new WaterfallLoader(this);
    }

    private void onConfigLoaded(List loaders) {
        this.loaders = loaders;
        loaderHelper.setChannels(loaders);
        onLoadFinished();
    }

    @Override
    protected boolean canUseLoader(AdLoader adLoader) {
        return loaderHelper.tryLoadNext(adLoader);
    }

    @Override
    public void release() {
        super.release();
        loaderHelper.destroy();
        loaders = null;
    }

    @Override
    public boolean isExhausted() {
        return super.isExhausted() || loaders == null || loaders.size() == 0;
    }

    protected abstract boolean isBiddingEnabled();

    protected abstract String getPositionId();

    protected boolean isLogEnabled() {
        return LogUtils.isLogEnable();
    }

    @Override
    protected void onStateChanged() {

    }

    @Override
    public void startLoad() {
        String logMessage = logTag + StringCipher.decrypt("") + adUnitKey
                + StringCipher.decrypt("");
        prepareRequest();
        if (shouldSkipLoad()) {
            return;
        }
        if (canUseCache()) {
            String cacheMessage = adUnitKey
                    + StringCipher.decrypt("");
            onBeforeLoad();
            cancelLoad();
        } else {
            configRequester.fetch(this::onConfigLoaded);
        }
    }

    protected abstract boolean canUseCache();

    protected void onBeforeLoad() {

    }

    protected void prepareRequest() {
        loaderHelper.reset();
        loaderHelper.setRequestInfo(cacheKey, logTag, getPositionId());
        configRequester.bindPosition(getPositionId(), logTag);
    }

    protected boolean shouldSkipLoad() {
        return false;
    }


    protected void onLoadFinished() {
        if (canceled) {
            return;
        }
        loaderList.clear();
        if (isExhausted()) {
            String logMessage = logTag
                    + StringCipher.decrypt("");
            cancelLoad();
            return;
        }
        logBuffer.append(adUnitKey).append(StringCipher.decrypt(""));
        loaderHelper.start();
        loaderPair.secondLoader = firstLoader;
    }

    @Override
    protected boolean isLoaderExpired(AdLoader loader) {
        return super.isLoaderExpired(loader) || loader.isChannelTimeout();
    }

    @Override
    protected void stopStrategy() {
        loaderHelper.markStopped();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    protected void onLoaderSuccess(AdLoader loader) {
        loaderHelper.onLoaderFinished(loader, false);
        super.onLoaderSuccess(loader);
        loaderHelper.onLoaded(loader, false);
    }

    @Override
    protected boolean isBetterLoader(AdLoader loader1, AdLoader loader2) {
        return loaderHelper.isBetterThan(loader1, loader2);
    }

    @Override
    protected void logLoaderStates() {
        if (isLogEnabled()) {
            getPositionId();
            String header = logTag + StringCipher.decrypt("");
            for (AdLoader loader = this.firstLoader; loader != null; loader = loader.getNextLoader()) {
                String state = loaderHelper.describeLoader(loader);
                getPositionId();
                String line = logTag + StringCipher.decrypt("") + loader.getPositionId()
                        + StringCipher.decrypt("") + loader.ecpmIndex
                        + StringCipher.decrypt("") + state;
            }
            if (this.secondLoader != null) {
                getPositionId();
                String result = logTag
                        + StringCipher.decrypt("")
                        + this.secondLoader.getPositionId() + StringCipher.decrypt("")
                        + this.secondLoader.ecpmIndex
                        + StringCipher.decrypt("") + this.secondLoader.getEcpm()
                        + StringCipher.decrypt("");
            }
            getPositionId();
            String footer = logTag + StringCipher.decrypt("");
        }
        super.logLoaderStates();
    }

    @Override
    protected void onLoaderFail(AdLoader loader) {
        loaderHelper.onLoaderFinished(loader, true);
        super.onLoaderFail(loader);
        loaderHelper.onLoaded(loader, true);
    }
}
