package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.loader.cache.LoaderCache;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache2;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.manager.AdStrategyManager;
import com.xm.ark.adcore.ad.loader.manager.StrategyInfo;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

import unnamed.ErrorReporter;

/**
 * AdLoaderGroup类，管理一条由广告加载器组成的双向链表。
 * <p>
 * 提供加载器的插入、追加、分离、移除操作，缓存加载器替换，以及策略统计数据的计算与下发。
 */
public abstract class AdLoaderGroup {

    public String logTag;

    /**
     * 被放入缓存后的key
     */
    public String cacheKey;

    protected final AdWorker worker;

    protected final String positionKey;
    protected final String stratifyId;

    //策略类型，为0时为每个加载器设置自动策略统计数据
    protected final int strategyType;

    //链表中最后一个加载器
    protected AdLoader lastLoader;
    //链表中第一个加载器
    protected AdLoader firstLoader;

    /**
     * Read once at construction. Later config changes do not affect this group.
     */
    protected boolean checkEnabled;

    protected boolean bidding;
    //下一级的加载管理器
    protected AdLoaderGroup nextGroup;

    protected StringBuffer logBuffer;

    protected final int strategyIndex;

    //广告源列表
    protected List<AdLoader> loaderList;

    protected String adSlotId;

    //广告回调监听器
    @Nullable
    protected IAdListener2 adListener;

    //广告加载的上下文环境
    protected final AdWorkerParams workerParams;

    protected boolean canceled;

    protected final Context context;

    protected final String requestId;

    protected boolean destroyed;

    /**
     * 是否已用缓存中的加载器替换
     */
    protected boolean loaderReplaced;

    protected boolean processed;

    protected boolean waitingForLoad;

    private final int capacity;
    //策略数据
    protected AdLoaderContext.StrategyConfig strategyConfig;

    protected long startTime;

    /**
     * strategyName, autoShow, forceLoad and interrupted are declared below but still assigned
     * here, and final strategyName requires it.
     */
    public AdLoaderGroup(AdLoaderContext context) {
        worker = context.getAdWorker();
        adSlotId = context.getAdSlotId();
        strategyType = context.getStrategyType();

        stratifyId = context.getStratifyId();

        requestId = context.getRequestId();

        positionKey = worker.getPositionKey();
        adListener = context.getAdListener();

        workerParams = context.getWorkerParams();

        this.context = context.getContext();
        capacity = context.getCapacity();
        strategyConfig = context.getStrategyConfig();

        destroyed = false;
        this.cacheKey = worker.getKeyPrefix() + StringCipher.decoder("");
        loaderList = new ArrayList<>();
        checkEnabled = AdConfigManager.getInstance().isCheckEnabled();
        logBuffer = new StringBuffer();

        autoShow = context.isAutoShow();
        forceLoad = context.isForceLoad();
        strategyName = context.getStrategyName();
        strategyIndex = context.getStrategyIndex();
        interrupted = false;
    }

    @Nullable
    protected final String strategyName;
    protected boolean autoShow;
    protected boolean forceLoad;

    protected boolean interrupted;

    /**
     * Only the owning group edits its own chain. A loader owned by another group is delegated
     * there. A loader with no owner but live links is only logged, and its links are left.
     */
    private void unlinkLoader(AdLoader targetLoader, boolean markDisconnect) {
        if (targetLoader == null) return;
        AdLoaderGroup ownerGroup = targetLoader.getParentAdLoaderStratifyGroup();
        if (ownerGroup == this) {
            AdLoader cursor = firstLoader;
            if (targetLoader != cursor) {
                // 查找目标加载器，未找到时 cursor 为 null
                for (; cursor != null && cursor != targetLoader; cursor = cursor.getNextLoader()) {
                }
                if (cursor == firstLoader) {
                    cursor = null;
                }
            }
            if (cursor != null) {
                // Removing the head moves firstLoader to the next node and clears that node's back
                // link.
                if (cursor == firstLoader) {
                    firstLoader = cursor.getNextLoader();
                    if (firstLoader != null) firstLoader.setPreLoader(null);
                } else {
                    // Removing the tail moves lastLoader back one node.
                    if (cursor == lastLoader) {
                        lastLoader = cursor.getPreLoader();
                        if (cursor.getPreLoader() != null) {
                            cursor.getPreLoader().setNextLoader(null);
                        }
                    } else {
                        if (cursor.getPreLoader() != null) {
                            cursor.getPreLoader().setNextLoader(cursor.getNextLoader());
                        }
                        if (cursor.getNextLoader() != null) {
                            cursor.getNextLoader().setPreLoader(cursor.getPreLoader());
                        }
                    }
                }
                // The removed node's own links are cleared last, because the neighbour updates
                // above still read them.
                cursor.setPreLoader(null);
                cursor.setNextLoader(null);
            }
            // disconnect runs even when the loader was not found in the chain.
            if (markDisconnect) {
                targetLoader.disconnect();
            }
        } else if (ownerGroup != null) {
            ownerGroup.unlinkLoader(targetLoader, markDisconnect);
        } else if (targetLoader.getPreLoader() != null || targetLoader.getNextLoader() != null) {
            logBuffer.append(StringCipher.decoder(""));
            logBuffer.append(StringCipher.decoder(""));
        }
    }

    /**
     * The flag is shared with handleBidLoadFailed. It is set before the callback, so at most one
     * failure path runs per loader, even on re-entry.
     */
    private void markLoaderFailed(AdLoader targetLoader) {
        if (targetLoader.hasCallBackADLoadORADFailed) return;
        targetLoader.markParentHasProcess();
        targetLoader.hasCallBackADLoadORADFailed = true;
        onLoaderFailed(targetLoader);
    }

    private void handleBidLoadFailed(AdLoader targetLoader) {
        if (targetLoader.hasCallBackADLoadORADFailed) return;
        targetLoader.markParentHasProcess();
        targetLoader.hasCallBackADLoadORADFailed = true;
        onLoaderFinished(targetLoader);
        // A failed bid is recorded only while this group is bidding.
        if (bidding) {
            BidRecordManager.getInstance().notifyLoaded(false, targetLoader.getStatisticsAdBean().getSessionId(),
                    targetLoader.getSourceSessionId(), targetLoader.getStatisticsAdBean().getAdPosId(),
                    targetLoader.getPositionId(), targetLoader.getPositionType(),
                    targetLoader.getStatisticsAdBean().getTrueEcpm(), targetLoader.getStatisticsAdBean().getSourceId(),
                    false, System.currentTimeMillis());
        }
    }

    /**
     * 获取一个广告加载器，等同于 findLoader(true)。
     *
     * @return findLoader(true) 的返回值
     */
    public AdLoader getLoader() {
        return findLoader(true);
    }

    public String getStratifyId() {
        return stratifyId;
    }

    /**
     * Cancels this group and every later group. The listener is dropped so no further callbacks
     * reach it.
     */
    public void cancel() {
        canceled = true;
        adListener = null;
        if (nextGroup != null) {
            nextGroup.cancel();
        }
    }

    /**
     * 检查广告加载器是否已替换
     *
     * @return 返回值 true 表示加载器已被替换，false 表示加载器未被替换
     */
    public boolean isLoaderReplaced() {
        return loaderReplaced;
    }

    public int getStrategyType() {
        return strategyType;
    }

    /**
     * Ascending order, with null lowest. Loaders compare by ecpm, then priority, then weight. For
     * example, equal ecpm with priorities 2 and 1 returns 1.
     */
    protected int compareLoaders(AdLoader first, AdLoader second) {
        if (first == null || second == null) {
            if (first != null && second == null) {
                return 1;
            } else if (first == null && second != null) {
                return -1;
            }
            return 0;
        }

        if (first.getEcpm() == second.getEcpm()) {
            if (first.getPriorityS() == second.getPriorityS()) {
                return first.getWeightL() > second.getWeightL() ? 1 : (first.getWeightL() < second.getWeightL() ? -1 : 0);
            }
            return first.getPriorityS() > second.getPriorityS() ? 1 : -1;
        }
        return first.getEcpm() > second.getEcpm() ? 1 : -1;
    }

    /**
     * Makes the target the only loader. The old head is removed and ownership taken only when the
     * target has no group yet.
     */
    public void attachLoader(AdLoader targetLoader) {
        logBuffer.append(StringCipher.decoder(""));
        AdLoader oldHead = firstLoader;
        firstLoader = targetLoader;
        lastLoader = targetLoader;
        if (targetLoader.getParentAdLoaderStratifyGroup() == null) {
            logBuffer.append(StringCipher.decoder(""));
            if (oldHead != null) removeLoader(oldHead);
            // removeLoader can change firstLoader and lastLoader, so both are set again.
            firstLoader = targetLoader;
            lastLoader = targetLoader;
            targetLoader.setParentAdLoaderStratifyGroup(this);
        }
    }

    /**
     * 判断当前广告加载器组是否为空。
     *
     * @return 如果链表中没有加载器，返回true；否则返回false。
     */
    public boolean isEmpty() {
        return firstLoader == null;
    }

    /**
     * 设置下一个AdLoaderGroup实例。
     *
     * @param nextGroup 下一个AdLoaderGroup实例。
     * @throws IllegalArgumentException 如果nextGroup类型与当前AdLoaderGroup类型不匹配，则抛出此异常。
     */
    public void setNextGroup(AdLoaderGroup nextGroup) {
        // The class must match exactly, so a subclass is rejected. A null argument throws
        // NullPointerException.
        if (nextGroup.getClass() != getClass()) {
            throw new IllegalArgumentException(
                    StringCipher.decoder(""));
        }
        this.nextGroup = nextGroup;
    }

    /**
     * 判断当前广告加载器组是否处于等待状态。
     *
     * @return waitingForLoad 标志位
     */
    public boolean isWaiting() {
        return waitingForLoad;
    }

    /**
     * 将加载器从链表中分离并断开连接。
     *
     * @param loader 需要移除的广告加载器
     */
    public void removeLoader(AdLoader loader) {
        detachLoader(loader, true);
    }

    protected void logLoaderRange(AdLoader start, AdLoader end) {
        while (start != null) {
            logBuffer.append(start.getPositionId());
            logBuffer.append(StringCipher.decoder(""));
            if (start == end) {
                start = null;
            } else {
                start = start.getNextLoader();
            }
        }
    }

    protected AdLoader pickCachedLoader(AdLoader candidate, boolean useCache) {
        return LoaderSelector.select(stratifyId, worker, candidate, useCache);
    }

    protected boolean isSlotCached() {
        return getWorker() != null && getWorker().isAdCached(adSlotId);
    }

    /**
     * True when every earlier loader has a result and none succeeded without timing out. The walk
     * stops at a loader heavier than the argument or at the chain end. An empty chain with a
     * non-head argument throws.
     */
    protected boolean isBeforeLoaded(AdLoader loader) {
        AdLoader cursor = firstLoader;
        while (cursor != loader) {
            if (!cursor.mHasLoadResult) return false;
            if (cursor.loadSucceed && !cursor.isTimeOut) return false;
            cursor = cursor.getNextLoader();
            if (cursor == null || cursor.getWeightL() > loader.getWeightL()) break;
        }
        return true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void cacheLoader(String positionKey, AdLoader loader) {
        worker.cacheLoader(positionKey, loader);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    protected AdLoader[] getLoaderArray(AdLoader current, boolean includeCached) {
        return LoaderSelector.selectAll(stratifyId, worker, current, includeCached, false);
    }

    public AdWorker getWorker() {
        return worker;
    }

    public AdLoaderGroup getNextGroup() {
        return nextGroup;
    }

    /**
     * 通知广告展示失败；监听器为空时不做处理。
     *
     * @param errorInfo 错误信息
     */
    protected void notifyShowFailed(ErrorInfo errorInfo) {
        IAdListener2 listener = adListener;
        if (listener == null) return;
        listener.onAdShowFailed(errorInfo);
    }

    /**
     * 获取可用的广告加载器，等同于 acquireLoader(checkFrequency, false)。
     *
     * @param checkFrequency 传给工作器的第一个参数
     * @return 工作器返回的加载器
     */
    protected AdLoader getAvailableLoader(boolean checkFrequency) {
        return acquireLoader(checkFrequency, false);
    }

    protected boolean isParentProcessed(AdLoader loader) {
        return loader.isParentHasProcess();
    }

    protected void updateStatistics(Map<String, Double> map, AdLoaderGroup group) {
        computeStatistics(map, strategyIndex, group);
    }

    /**
     * 在UI线程中处理加载器的结果回调。
     *
     * @param loader 广告加载器
     */
    protected void postBidLoadFailed(AdLoader loader) {
        ThreadUtils.runInUIThread(() -> handleBidLoadFailed(loader), false);
    }

    /**
     * 获取第一个未加载的广告加载器。
     * 该方法会遍历广告加载器链表，返回第一个未加载的加载器。
     *
     * @return 返回第一个未加载的广告加载器，如果没有，则返回null。
     */

    public AdLoader getFirstUnloaded() {
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            if (!cursor.mHasLoadResult) return cursor;
            cursor = cursor.getNextLoader();
        }
        return null;
    }

    /**
     * 获取广告加载器的数量。
     *
     * @return 返回当前广告加载器的数量。
     */
    public int getLoaderCount() {
        int count = 0;
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            cursor = cursor.getNextLoader();
            count++;
        }
        return count;
    }

    /**
     * Returns -1 only for an empty chain. A loader not in the chain gets the chain length, for
     * example 3 for three loaders.
     */
    protected int indexOfLoader(AdLoader loader) {
        if (firstLoader == null) return -1;
        int index = 0;
        AdLoader cursor = firstLoader;
        while (cursor != null && cursor != loader) {
            cursor = cursor.getNextLoader();
            index++;
        }
        return index;
    }

    /**
     * 从工作器中获取一个加载器。
     *
     * @param needCache 传给工作器的第一个参数
     * @param sortById  传给工作器的第二个参数
     * @return 工作器返回的加载器
     */
    protected AdLoader acquireLoader(boolean needCache, boolean sortById) {
        return worker.fetchLoader(needCache, sortById);
    }

    /**
     * 将加载器插入到链表开头。
     * 如果该加载器已经是第一个加载器，将不进行任何操作；
     * 否则，先将其从原位置分离，再移动到链表的开头。
     *
     * @param targetLoader 需要插入到列表中的广告加载器
     */
    public void insertLoader(AdLoader targetLoader) {
        logBuffer.append(StringCipher.decoder("")).append(targetLoader.getPositionId()).append(StringCipher.decoder("")).append(targetLoader.getWeightL()).append(StringCipher.decoder(""));
        if (targetLoader == firstLoader) return;
        logBuffer.append(StringCipher.decoder(""));
        // Detached without recycling so the loader stays usable after the move.
        detachLoader(targetLoader, false);
        if (firstLoader != null) {
            firstLoader.setPreLoader(targetLoader);
            targetLoader.setNextLoader(firstLoader);
            // If the old head has no successor, it becomes the tail. This covers a chain of one.
            if (firstLoader.getNextLoader() == null) {
                lastLoader = firstLoader;
            }
        } else {
            targetLoader.setPreLoader(null);
            targetLoader.setNextLoader(null);
            lastLoader = targetLoader;
        }
        firstLoader = targetLoader;
        targetLoader.setParentAdLoaderStratifyGroup(this);
        targetLoader.setCurrentIndex(indexOfLoader(targetLoader));
    }

    public boolean isTopLoader(AdLoader loader) {
        AdLoader result = findLoader(false);
        return result != null && result == loader;
    }

    /**
     * 获取当前策略配置中的策略对象。
     *
     * @return 策略对象，如果策略配置信息为空，则返回null。
     */

    @Nullable
    public StrategyInfo getStrategy() {
        return strategyConfig != null ? strategyConfig.getStrategy() : null;
    }

    /**
     * 将一个广告加载器添加到当前加载器链末尾。
     *
     * @param loader 需要添加的广告加载器
     */
    public void appendLoader(AdLoader loader) {
        logBuffer.append(StringCipher.decoder("")).append(loader.getPositionId()).append(StringCipher.decoder("")).append(loader.getWeightL()).append(StringCipher.decoder(""));
        // The loader is not detached first, so it must not already be linked elsewhere. Its index
        // is its position, for example 2 for the third loader.
        if (firstLoader == null) {
            firstLoader = loader;
        } else {
            lastLoader.setNextLoader(loader);
            loader.setPreLoader(lastLoader);
        }
        lastLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        loader.setCurrentIndex(indexOfLoader(loader));
    }

    /**
     * 清空加载器链表的头指针，可选择是否销毁第一个加载器。
     *
     * @param destroy 若为真，则对第一个加载器调用 destroy()。
     */
    public void clearLoaders(boolean destroy) {
        // Only the head reference is dropped and only the head is destroyed. lastLoader and the
        // later links stay as they are.
        AdLoader cursor = firstLoader;
        if (cursor == null) return;
        if (destroy) cursor.destroy();
        firstLoader = null;
    }

    /**
     * 检查并尝试用缓存中的加载器替换当前加载器。
     *
     * @param candidate 当前尝试使用的加载器，如果为null，则会尝试从缓存中找到合适的加载器。
     * @return 如果成功替换了加载器，返回true；否则返回false。
     */
    protected boolean checkAndReplace(AdLoader candidate) {
        // A cached loader already bound to this worker is never reused. Without a candidate, any
        // cached one is taken. With a candidate, the cached one must have a strictly higher ecpm.
        if (worker == null) return false;
        if (!worker.isCacheEnabled()) {
            String alert = logTag + StringCipher.decoder("");
            return false;
        }
        AdLoader cached = LoaderCache.getInstance().findCachedLoader(worker.getCacheCategory(), worker.getCachePositionId(), worker.getCacheSubKey(), false);
        if (cached != null) {
            if (cached.getTargetWorker() == worker) {
                String alert = logTag + StringCipher.decoder("");
                return false;
            }
            String alert = logTag + StringCipher.decoder("");
            if (candidate == null) {
                // findCachedLoader only peeks, while pollCachedLoader takes the loader out. The
                // poll can still come back empty, hence the null check.
                AdLoader replacement = LoaderCache.getInstance().pollCachedLoader(worker.getCacheCategory(), worker.getCachePositionId(), worker.getCacheSubKey());
                if (replacement != null) {
                    String log = logTag + StringCipher.decoder("");
                    logBuffer.append(StringCipher.decoder(""));
                    attachLoader(replacement);
                    loaderReplaced = true;
                    return true;
                }
            } else if (candidate.getEcpm() < cached.getEcpm()) {
                String info = logTag + StringCipher.decoder("");
                AdLoader replacement = LoaderCache.getInstance().pollCachedLoader(worker.getCacheCategory(), worker.getCachePositionId(), worker.getCacheSubKey());
                if (replacement != null) {
                    logBuffer.append(StringCipher.decoder(""));
                    // The candidate leaves the chain before it is cached and before the
                    // replacement becomes the head.
                    removeLoader(candidate);
                    cacheLoader(positionKey, candidate);
                    if (candidate.getTargetWorker() != null) {
                        candidate.getTargetWorker().onLoaderMovedToCache(candidate.getSessionId(), candidate);
                    }
                    logBuffer.append(StringCipher.decoder(""));
                    attachLoader(replacement);
                    loaderReplaced = true;
                    return true;
                }
            }
        } else {
            String miss = logTag + StringCipher.decoder("");
            boolean allowed = AdFrequencyHelper.getInstance().isAllowed(worker.getCachePositionId(), AutoStrategyCache2.getCacheTime(worker.getCachePositionId()));
            // The memory cache is tried only when there is no candidate and the frequency helper
            // allows it.
            if (candidate != null || !allowed) {
                if (!allowed) {
                    String info = StringCipher.decoder("") + worker.getCachePositionId() + StringCipher.decoder("");
                }
                return false;
            }
            String retry = logTag + StringCipher.decoder("");
            AdLoader fromMemory = LoaderCache.getCache().findLoaderByKey(worker.getMemoryCacheKey());
            if (fromMemory != null) {
                String success = logTag + StringCipher.decoder("") + fromMemory.getPositionId() + StringCipher.decoder("") + fromMemory.getEcpmByProperty();
                logBuffer.append(StringCipher.decoder(""));
                attachLoader(fromMemory);
                loaderReplaced = true;
                return true;
            }
        }
        return false;
    }

    protected void notifyWorkerDone(AdLoader loader) {
        getWorker().onGroupFinished(adSlotId);
    }

    /**
     * 获取广告加载器的容量
     *
     * @return 返回广告加载器的容量
     */
    public int getCapacity() {
        return capacity;
    }

    /**
     * 选择最佳加载器。
     * 只考虑加载成功且未转移展示的加载器；出价高的优先，出价相同，优先级高的优先，同优先级，权重高的优先。
     *
     * @param loaders 加载器列表
     * @return 返回最佳加载器，若没有满足条件的加载器，则返回空值。
     */
    protected AdLoader selectBestLoader(List<AdLoader> loaders) {
        // Uses the same order as compareLoaders but with strict comparisons, so on a full tie the
        // earliest loader in the list wins.
        AdLoader best = null;
        if (loaders == null || loaders.size() == 0) return null;
        for (AdLoader candidate : loaders) {
            if (candidate.isHasTransferShow() || !candidate.loadSucceed) continue;
            if (best == null || best.getEcpm() < candidate.getEcpm() || (best.getEcpm() == candidate.getEcpm() &&
                    (best.getPriorityS() < candidate.getPriorityS() || (best.getPriorityS() == candidate.getPriorityS() && best.getWeightL() < candidate.getWeightL())))) {
                best = candidate;
            }
        }
        return best;
    }

    /**
     * 判断广告加载器组是否被中断。
     *
     * @return interrupted 标志位
     */

    public boolean isInterrupted() {
        return interrupted;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void detachLoader(AdLoader loader, boolean recycle) {
        logBuffer.append(StringCipher.decoder("")).append(loader.getPositionId()).append(StringCipher.decoder("")).append(loader.getWeightL()).append(StringCipher.decoder(""));
        unlinkLoader(loader, recycle);
    }

    /**
     * 计算各广告源数值的最大值与平均值，生成对应的策略统计数据，
     * 策略类型为0时写入每个加载器，并沿加载器组链下发。
     *
     * @param sourceEcpms 广告源与对应数值的映射表，负值不参与最大值与平均值的计算。
     * @param strategyIndex      策略索引。
     * @param parent             起始的加载器组，统计数据沿其链向后传递。
     */
    protected void computeStatistics(Map<String, Double> sourceEcpms, int strategyIndex, AdLoaderGroup parent) {
        // The map passed in is modified, because an average entry is added. With values a=2, b=4,
        // c=-1, the max is 4 from b and the average is 6/2 = 3.
        String maxEcpmSource = StringCipher.decoder("");
        double maxEcpm = 0, avgEcpm = 0;
        AdStrategyManager.ManagedLoader topStrategy = null;
        Map<String, AdStrategyManager.ManagedLoader> statMap = null;
        AdWorker.StrategyCollector builder = new AdWorker.StrategyCollector(worker);
        if (sourceEcpms.size() > 0) {
            statMap = new HashMap<>();
            double total = 0;
            int validCount = 0;
            for (Map.Entry<String, Double> entry : sourceEcpms.entrySet()) {
                double ecpm = entry.getValue();
                String key = entry.getKey();
                if (ecpm < 0) continue;
                validCount++;
                // A source becomes the max only when strictly above 0 and above earlier values.
                // Ties keep the earlier entry in map iteration order.
                if (maxEcpm < ecpm) {
                    maxEcpmSource = key;
                    maxEcpm = ecpm;
                }
                total += ecpm;
            }

            // The total > 0 check also prevents division by zero when every value is negative.
            avgEcpm = total > 0 ? total / validCount : 0;
            sourceEcpms.put(StringCipher.decoder(""), avgEcpm);

            for (Map.Entry<String, Double> entry : sourceEcpms.entrySet()) {
                String loaderName = entry.getKey();
                String key = loaderName;
                if (StringCipher.decoder("").equals(key)) {
                    key = StringCipher.decoder("");
                }
                AdStrategyManager.ManagedLoader statistics = null;
                if (parent != null) {
                    double ecpm = entry.getValue();
                    // Negative entries still get statistics, using the max value, with the max
                    // source as fallbackKey.
                    boolean useMax = ecpm < 0;
                    if (useMax) ecpm = maxEcpm;
                    String logLaw = logTag + StringCipher.decoder("") + strategyName +
                            StringCipher.decoder("") + key + StringCipher.decoder("") +
                            ecpm + StringCipher.decoder("") + capacity + StringCipher.decoder("");
                    statistics = AdStrategyManager.createStatistics(strategyIndex, strategyName, capacity, ecpm, loaderName);
                    // The first non-null statistics is kept until the max source's entry replaces
                    // it.
                    if (topStrategy == null || loaderName.equals(maxEcpmSource)) {
                        topStrategy = statistics;
                    }

                    if (statistics == null) {
                        String alert = logTag + StringCipher.decoder("") + strategyName +
                                StringCipher.decoder("") + key + StringCipher.decoder("") + ecpm +
                                StringCipher.decoder("");
                        AdConfigManager.getInstance().reportMissingStrategy(parent.getStratifyId());
                    } else {
                        statistics.maxValue = maxEcpm;
                        statistics.averageValue = avgEcpm;
                        statistics.maxKey = maxEcpmSource;
                        if (useMax) statistics.fallbackKey = maxEcpmSource;
                        String alert = logTag + StringCipher.decoder("") + strategyName +
                                StringCipher.decoder("") + key + StringCipher.decoder("") + ecpm +
                                StringCipher.decoder("") + statistics.toLogString();
                        builder.add(statistics);
                    }
                }
                // Without a parent no statistics are built, but every key still maps to null.
                statMap.put(loaderName, statistics);
            }

            // Loaders whose source type has no entry get default statistics built from the same
            // max and average.
            if (strategyType == 0) {
                for (AdLoader iterator = firstLoader; iterator != null; iterator = iterator.getNextLoader()) {
                    AdStrategyManager.ManagedLoader current = statMap.get(iterator.getSource().getSourceType());
                    if (current == null) {
                        current = AdStrategyManager.ManagedLoader.createDefault(strategyName, maxEcpm, avgEcpm, maxEcpmSource);
                    }
                    iterator.appendAutoStrategyStatistics(current, null);
                }
            }
        }

        // statMap stays null when the input map is empty.
        statisticsMap = statMap;
        if (topStrategy == null) {
            topStrategy = AdStrategyManager.ManagedLoader.createDefault(strategyName, maxEcpm, avgEcpm, maxEcpmSource);
        }
        if (getWorker() != null) {
            getWorker().setStrategyStatistics(adSlotId, topStrategy);
        }

        // The parent and every later group share one map. Only later groups that are BaseAdLoader
        // receive topStrategy, not the parent itself.
        while (parent != null) {
            parent.statisticsMap = statMap;
            parent = parent.nextGroup;
            if (parent instanceof BaseAdLoader) {
                ((BaseAdLoader) parent).adManager = topStrategy;
            }
        }
    }

    protected Map<String, AdStrategyManager.ManagedLoader> statisticsMap;

    /**
     * 判断所有广告加载器是否都加载完成且没有加载成功。
     *
     * @return 如果所有广告加载器都加载完成且没有加载成功，则返回true；否则返回false。
     */
    public boolean isAllLoadedNoSuccess() {
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            if (!cursor.mHasLoadResult) return false;
            if (cursor.loadSucceed) return false;
            cursor = cursor.getNextLoader();
        }
        return true;
    }

    protected AdLoader createLoader(String positionId, int newStrategyType) {
        return worker.createLoader(positionId, adSlotId, newStrategyType);
    }

    /**
     * 遍历加载器链表，发现循环引用时在重复节点处断开并上报。
     *
     * @return 存在父级尚未处理的加载器时返回false，否则返回true
     */
    public boolean repairLoopChain() {
        // Returns false at the first loader whose parent has not processed it. Loops beyond that
        // point are then left in place.
        AdLoader loader = firstLoader;
        Set<AdLoader> visited = new HashSet<>();
        AdLoader pre = null;
        while (loader != null) {
            if (!isParentProcessed(loader)) return false;
            if (visited.contains(loader)) {
                logBuffer.append(StringCipher.decoder(""));
                logLoaderRange(firstLoader, loader);
                logBuffer.append(StringCipher.decoder(""));
                // Cutting at the previous node ends the walk. The log covers the range from the
                // head to the repeated loader.
                if (pre != null) pre.setNextLoader(null);
                ErrorReporter.report(1, logBuffer.toString());
                loader = null;
            } else {
                visited.add(loader);
                pre = loader;
                loader = loader.getNextLoader();
            }
        }
        return true;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    protected void ensureCompleted() {
        // Only the last group in the chain runs completion. It does so only after repairLoopChain
        // confirms every loader was processed.
        if (nextGroup != null) return;
        if (repairLoopChain()) {
            String log = logTag + StringCipher.decoder("");
            onAllLoadersDone();
        }
    }

    /**
     * 在UI线程中将加载器标记为失败并回调 onLoaderFailed。
     *
     * @param loader 需要标记为失败的加载器
     */
    protected void postLoadFailed(AdLoader loader) {
        // Posted to the UI thread, so the failure callbacks and group state change there.
        ThreadUtils.runInUIThread(() -> markLoaderFailed(loader), false);
    }

    /**
     * 添加观察者，默认不做处理。
     *
     * @param observer 观察者对象
     */

    protected void addObserver(Observer observer) {
    }

    /**
     * 启动广告加载流程。
     */
    public abstract void startLoad();

    /**
     * 查找并返回加载器。
     *
     * @param createNew 由子类解释的标志位
     * @return AdLoader对象
     */
    public abstract AdLoader findLoader(boolean createNew);

    protected abstract void onLoaderFailed(AdLoader loader);

    /**
     * 获取后备策略。
     *
     * @return 默认返回null。
     */

    protected LoaderPair getFallbackStrategy() {
        return null;
    }

    protected abstract void onAllLoadersDone();

    protected abstract void onLoaderFinished(AdLoader loader);

    /**
     * 展示广告。
     *
     * @param activity       用于展示广告的活动。
     * @param targetPosition 广告的展示位置。
     */

    public abstract void showAd(Activity activity, int targetPosition);

    public abstract boolean isShowable();

}
