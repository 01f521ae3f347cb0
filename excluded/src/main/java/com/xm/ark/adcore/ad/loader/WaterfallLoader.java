package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache2;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs a waterfall over candidates ordered by ascending weight. The main-thread handler serializes
 * events, while each load step runs on a worker thread. The waterfall stops once a loaded
 * candidate wins its weight tier.
 */
public class WaterfallLoader implements WaterfallStrategy {

    private final StrategyHost strategyHost;
    protected final Handler handler;
    protected final Set<String> handledSessions;
    private final AtomicBoolean stepRunning;
    private final AtomicBoolean stopped;
    private final AdChannelFactory channelFactory;
    protected final AtomicBoolean failurePending = new AtomicBoolean(false);
    private String logPrefix;
    private String requestId;
    private String sceneId;
    private String logTag;
    /**
     * 参与瀑布流的候选Loader列表
     */
    protected List<AdCandidate> channels;

    public WaterfallLoader(StrategyHost host) {
        strategyHost = host;
        stepRunning = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        handledSessions = new HashSet<>();
        // Message codes: 2 means one loader finished (arg1 2 = success, 1 = failure; arg2 =
        // ecpmIndex; obj = positionId). 3 means run the next step (arg1 is passed as the
        // sequence). 4 means a timeout for the loader in obj.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 2) {
                    // 单个Loader加载结束
                    boolean isSuc = (msg.arg1 == 2);
                    // A failure forwards -1, so the next step carries no sequence number.
                    int weight = isSuc ? msg.arg2 : -1;
                    String positionId = (String) msg.obj;
                    // Once stopped, a finishing loader can only trigger a host restart, never
                    // another step.
                    if (stopped.get()) {
                        String message = StringCipher.decoder("") + positionId + StringCipher.decoder("") + (isSuc ? StringCipher.decoder("") : StringCipher.decoder(""));
                        String logStr = logPrefix + message + StringCipher.decoder("");
                        // 瀑布流已经停止，不再继续加载
                        restartIfNeeded();
                        return;
                    }
                    // 采用obtainMessage发送消息，为了复用Message
                    obtainMessage(3, weight, 0, positionId).sendToTarget();
                } else if (msg.what == 3) {
                    // 刷新 Load
                    String positionId = (String) msg.obj;
                    int weight = msg.arg1;
                    // While the host is paused, refresh messages are dropped, not deferred.
                    if (!strategyHost.paused) {
                        startLoad(positionId, weight);
                    }
                } else if (msg.what == 4) {
                    // 超时消息处理
                    AdLoader loader = (AdLoader) msg.obj;
                    onLoaderTimeout(loader);
                }
            }
        };
        channelFactory = new AdChannelFactory();
    }

    /**
     * Watch the loader to timeout
     * 开启Loader的超时监测
     */
    private void scheduleTimeout(AdLoader loader) {
        Handler h = getHandler();
        // Keying the message by the loader object lets cancelTimeout remove only this loader's
        // timeout.
        h.sendMessageDelayed(h.obtainMessage(4, loader), strategyHost.timeoutMillis);
    }

    /**
     * @return 是否输出日志
     */
    private boolean isLogEnabled() {
        return LogUtils.isLogEnable();
    }

    /**
     * 删除超时监测
     */
    private void cancelTimeout(AdLoader loader) {
        Handler h = getHandler();
        h.removeMessages(4, loader);
    }


    /**
     * 加载当前Loader
     * <p>
     * 若瀑布流已停止则直接返回；否则计算需要加载的权重范围，并加载该范围内的所有Loader。
     * 结束后若有等待中的加载请求，则重新发起一次加载。
     */
    private void runWaterfallStep(String positionId, int sequence) {
        try {
            if (stopped.get()) {
                if (LogUtils.isLogEnable()) {
                    String message = StringCipher.decoder("") + positionId + StringCipher.decoder("") + (sequence > 0 ? StringCipher.decoder("") : StringCipher.decoder("")) + StringCipher.decoder("");
                    String logStr = logPrefix + message;
                }
                return;
            }
            // 找出最小权重和最大权重
            int[] minMax = computeLoadRange();
            if (minMax == null) {
                return;
            }

            // 加载这个范围的loader
            loadChannelsInRange(minMax[0], minMax[1]);
            String message = StringCipher.decoder("") + positionId + StringCipher.decoder("");
            String logStr = logPrefix + message;
        } finally {
            // Clearing in finally keeps an exception or early return from locking out every later
            // startLoad.
            stepRunning.compareAndSet(true, false);
        }

        // A request that arrived during this step is replayed once as message 3 with weight -1.
        // This runs after the finally block so the new step can take stepRunning.
        if (failurePending.compareAndSet(true, false)) {
            if (stopped.get()) {
                return;
            }
            String recoveryMessage = StringCipher.decoder("");
            String logStr = logPrefix + recoveryMessage;
            handler.obtainMessage(3, -1, 0, null).sendToTarget();
        }
    }

    private Handler getHandler() {
        return handler;
    }

    /**
     * 获取第一个加载成功且未超时的loader的权重，没有则返回 -1
     */
    private int findSucceededEcpmIndex() {
        // The first success in list order wins. A loader that succeeded after its timeout does not
        // count.
        for (AdCandidate task : channels) {
            AdLoader loader = task.loader;
            if (loader.mHasLoadResult && loader.loadSucceed && !loader.isChannelTimeout()) {
                String logStr = logPrefix + StringCipher.decoder("") + task.loader.getEcpm() + StringCipher.decoder("") + task.weight + StringCipher.decoder("");
                // 当前瀑布流有请求成功的广告
                return task.weight;
            }
        }
        return -1;
    }

    private void onLoaderTimeout(AdLoader loader) {
        String message = StringCipher.decoder("") + loader.getPositionId() + StringCipher.decoder("");
        String logStr = logPrefix + message;
        // Marking the timeout first keeps findSucceededEcpmIndex from counting this loader before
        // it is reported as failed.
        loader.onChannelTimeout();
        dispatchLoaded(loader, false);
        tryLoadNext(loader);
        String followUpMessage = StringCipher.decoder("");
        logStr = logPrefix + followUpMessage;
        strategyHost.notifyTimeout(loader);
    }

    @Override
    public void destroy() {
        Handler h = handler;
        if (h != null) {
            // This also drops pending timeout and refresh messages.
            h.removeCallbacksAndMessages(null);
        }
        handledSessions.clear();
        stopped.set(true);
        // 工作线程仍在执行步骤时保留列表，由 stopped 阻止后续步骤
        if (!stepRunning.get()) {
            channels = null;
        }
    }

    /**
     * 加载这个范围的Task
     */
    protected void loadChannelsInRange(int from, int to) {
        for (AdCandidate task : channels) {
            int weight = task.weight;
            if (weight < from || weight > to) {
                continue;
            }
            // Within this class claimed is only ever set to true, so each candidate is asked to
            // load at most once.
            if (task.claimed.get()) {
                if (LogUtils.isLogEnable()) {
                    String status = describeLoader(task.loader);
                    String message = StringCipher.decoder("") + task.loader.getPositionId() + StringCipher.decoder("") + task.weight + StringCipher.decoder("") + status + StringCipher.decoder("");
                    String logStr = logPrefix + message;
                }
                continue;
            }
            AdChannel channel = getChannel(task.loader);
            // A refused load leaves the candidate unclaimed for a later step, and no timeout is
            // scheduled for it.
            boolean ok = channel.tryLoad(task.loader);
            if (ok) {
                strategyHost.getReporter().report(strategyHost.reportEvent);
                task.claimed.set(true);
            } else {
                String message = StringCipher.decoder("") + task.loader.getPositionId() + StringCipher.decoder("") + task.weight + StringCipher.decoder("") + channel.getChannelName() + StringCipher.decoder("");
                String logStr = logPrefix + message;
                continue;
            }
            // The timeout clock starts only after the channel accepted the load.
            scheduleTimeout(task.loader);
            String message = StringCipher.decoder("") + task.loader.getPositionId() + StringCipher.decoder("") + task.weight + StringCipher.decoder("") + channel.getChannelName() + StringCipher.decoder("");
            String logStr = logPrefix + message;
        }
    }

    protected AdChannel getChannel(AdLoader loader) {
        return channelFactory.create(loader);
    }

    @Override
    public void setRequestInfo(String sceneId, String logPrefix, String requestId) {
        this.logPrefix = logPrefix;
        this.requestId = requestId;
        this.sceneId = sceneId;
    }

    protected void restartIfNeeded() {
        if (strategyHost.canRestart()) {
            String restartMessage = StringCipher.decoder("");
            String logStr = logPrefix + restartMessage;
            strategyHost.restartWaterfall();
        }
    }

    /**
     * 找出最小权重和最大权重，在这个范围内的Loader都去加载
     *
     * @return 需要加载的权重范围 [from, to]，无需加载时返回 null
     */
    @WorkerThread
    protected int[] computeLoadRange() {
        // Example: with no success, next candidate at weight 2, dropNum 3 and last weight 10, the
        // range is [2, 5]; with last weight 4 it is [2, 4]. With a success at weight 3 and the
        // next candidate at weight 1, the range is [1, 3].
        int[] result = new int[2];
        int ecpmIndex = findSucceededEcpmIndex();
        AdCandidate task = findNextLoader(ecpmIndex);
        if (task == null) {
            if (LogUtils.isLogEnable()) {
                int lastWeight = ecpmIndex;
                if (ecpmIndex == -1 && !channels.isEmpty()) {
                    lastWeight = channels.get(channels.size() - 1).weight;
                }
                String message = (ecpmIndex > 0 ? StringCipher.decoder("") + lastWeight + StringCipher.decoder("") : StringCipher.decoder("")) + StringCipher.decoder("");
                String logStr = logPrefix + message;
            }

            return null;
        }

        // A success at weight 0 fails this test and falls through to the dropNum window.
        if (ecpmIndex > 0) {
            // 已有加载成功的，只加载到该权重为止
            result[0] = task.weight;
            result[1] = ecpmIndex;
            return result;
        }

        int fromWeight = task.weight;
        int dropNum = 3;
        GlobalConfigBean globalBean = AutoStrategyCache2.getGlobalConfig();
        if (globalBean != null) {
            // The configured value replaces the default outright. With 0, only fromWeight's tier
            // loads.
            dropNum = globalBean.waterfallDropNum;
        }
        int toWeight = fromWeight + dropNum;

        // channels is non-empty here because findNextLoader returned a task. The last element is
        // taken as the highest weight.
        toWeight = Math.min(channels.get(channels.size() - 1).weight, toWeight);
        if (LogUtils.isLogEnable()) {
            String message = StringCipher.decoder("") + task.loader.getPositionId() + StringCipher.decoder("") + task.loader.getEcpm() + StringCipher.decoder("") + fromWeight + StringCipher.decoder("") + dropNum + StringCipher.decoder("") + fromWeight + StringCipher.decoder("") + toWeight + StringCipher.decoder("");
            String logStr = logPrefix + message;
        }

        result[0] = fromWeight;
        result[1] = toWeight;
        return result;
    }

    /**
     * 按权重顺序检查已发起的Loader，若在同一权重内找到加载成功的Loader，
     * 则停止瀑布流，并跳过尚未发起加载的Loader。
     *
     * @return 找到合适的广告或瀑布流已不存在时返回 true
     */
    @Override
    public boolean tryLoadNext(AdLoader loader) {
        String positionId = loader != null ? loader.getPositionId() : "";
        if (isLogEnabled()) {
            String message = StringCipher.decoder("") + positionId + StringCipher.decoder("");
            String logStr = logPrefix + message;
        }

        // Returning true tells callers this loader no longer needs managing.
        if (channels == null || channels.size() == 0 || stopped.get()) {
            // 瀑布流已经不存在了，不再管理loader
            if (isLogEnabled()) {
                String message = StringCipher.decoder("") + positionId + StringCipher.decoder("");
                String logStr = logPrefix + message;
            }
            return true;
        }

        AdCandidate better = null;
        boolean hasWeight = false;
        int lastWeight = 0;
        // Failed candidates never block. The scan ends at the first tier change after any
        // unstarted or pending candidate. For weights [1 failed, 1 pending, 2 succeeded] there is
        // no winner, because tier 1 is still open.
        for (AdCandidate task : channels) {
            int weight = task.weight;
            if (hasWeight) {
                if (isLogEnabled()) {
                    String message = StringCipher.decoder("") + lastWeight + StringCipher.decoder("");
                    String logStr = logPrefix + message;
                }
                // 已经比较过相同权重的了
                if (lastWeight != weight) {
                    if (isLogEnabled()) {
                        String message = StringCipher.decoder("") + lastWeight + StringCipher.decoder("");
                        String logStr = logPrefix + message;
                    }
                    break;
                }
            }
            if (!task.claimed.get()) {
                if (isLogEnabled()) {
                    String message = StringCipher.decoder("") + task.loader.getPositionId() + StringCipher.decoder("") + weight + StringCipher.decoder("");
                    String logStr = logPrefix + message;
                }
                hasWeight = true;
                lastWeight = weight;
                continue;
            }
            AdLoader n = task.loader;
            if (n.mHasLoadResult) {
                // 同一个权重，有请求结束
                if (n.loadSucceed) {
                    // 已经加载成功了， 则不再等
                    better = task;
                    if (isLogEnabled()) {
                        String status = describeLoader(task.loader);
                        String message = StringCipher.decoder("") + task.loader.getPositionId() + StringCipher.decoder("") + weight + StringCipher.decoder("") + status + StringCipher.decoder("");
                        String logStr = logPrefix + message;
                    }
                    break;
                }
                if (isLogEnabled()) {
                    String message = StringCipher.decoder("") + task.loader.getPositionId() + StringCipher.decoder("") + weight + StringCipher.decoder("") + describeLoader(task.loader);
                    String logStr = logPrefix + message;
                }
                // A failure does not set hasWeight, so a tier of only failures is passed over.
                lastWeight = weight;
                continue;
            }
            if (isLogEnabled()) {
                String message = StringCipher.decoder("") + task.loader.getPositionId() + StringCipher.decoder("") + weight + StringCipher.decoder("");
                String logStr = logPrefix + message;
            }
            hasWeight = true;
            lastWeight = weight;
        }

        if (better != null) {

            //有合适的广告的时候 停止瀑布流的运行
            AdLoader select = better.loader;
            // Stopped is set before skipping, so later finish messages only reach restartIfNeeded.
            stopped.set(true);
            String message = logPrefix + logTag + StringCipher.decoder("") + select.getPositionId() + StringCipher.decoder("") + select.ecpmIndex + StringCipher.decoder("") + select.getEcpm() + StringCipher.decoder("");
            String logStr = message;
            // This walks the host's loader chain, not channels. Every loader never asked to load
            // is skipped, even one outside channels.
            AdLoader toSkip = strategyHost.firstLoader;
            while (toSkip != null) {
                AdLoader next = toSkip.getNextLoader();
                if (!toSkip.hasCallLoad()) {
                    strategyHost.skipLoader(toSkip, true);
                    if (isLogEnabled()) {
                        String skipMessage = StringCipher.decoder("") + toSkip.getPositionId() + StringCipher.decoder("") + toSkip.ecpmIndex + StringCipher.decoder("");
                        String logStr1 = logPrefix + skipMessage;
                    }
                }
                toSkip = next;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean isBetterThan(AdLoader loader, AdLoader other) {
        // With equal ecpmIndex, the later position in channels wins. A loader absent from channels
        // counts as position 0 and never wins that tie.
        if (loader.ecpmIndex == other.ecpmIndex) {
            int all = 0;
            int self = 0;
            int otherSelf = 0;
            for (AdCandidate task : channels) {
                all++;
                AdLoader n = task.loader;
                if (n == loader) {
                    self = all;
                } else if (n == other) {
                    otherSelf = all;
                }
                if (self > 0 && otherSelf > 0) {
                    break;
                }
            }
            // ecpmIndex 相同时按列表顺序比较
            return self > otherSelf;
        }
        return loader.ecpmIndex > other.ecpmIndex;
    }

    protected void startLoad(String fromPositionId, int sequence) {
        // Only one step runs at a time. A caller losing this race sets failurePending instead.
        if (stepRunning.compareAndSet(false, true)) {
            if (LogUtils.isLogEnable() && !TextUtils.isEmpty(fromPositionId)) {
                String description = sequence > 0 ? (StringCipher.decoder("") + sequence + StringCipher.decoder("")) : StringCipher.decoder("");
                String logStr = logPrefix + StringCipher.decoder("") + fromPositionId + StringCipher.decoder("") + description;
            }
            ThreadUtils.runInGlobalWorkThread(() -> runWaterfallStep(fromPositionId, sequence));
        } else {
            if (LogUtils.isLogEnable() && !TextUtils.isEmpty(fromPositionId)) {
                String description = sequence > 0 ? (StringCipher.decoder("") + sequence + StringCipher.decoder("")) : StringCipher.decoder("");
                String logStr = logPrefix + StringCipher.decoder("") + fromPositionId + StringCipher.decoder("") + description;
            }
            // 当前步骤执行中，记录下来，结束后再发起一次加载
            failurePending.set(true);
        }
    }

    @Override
    public String describeLoader(AdLoader loader) {
        String msg = "";
        String timeoutPrefix = loader.isChannelTimeout() ? StringCipher.decoder("") : "";
        if (loader.mHasLoadResult) {
            if (loader.loadSucceed) {
                msg = StringCipher.decoder("");
            } else {
                if (loader.isParentHasProcess()) {
                    msg = StringCipher.decoder("");
                } else {
                    msg = StringCipher.decoder("");
                }
            }
        } else {
            if (!loader.hasCallLoad()) {
                msg = StringCipher.decoder("");
            } else {
                msg = StringCipher.decoder("");
            }
        }
        return timeoutPrefix + msg;
    }

    @Override
    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    protected AdCandidate findNextLoader(int maxWeight) {
        for (AdCandidate task : channels) {
            // 尚未发起加载
            if (!task.claimed.get()) {
                return task;
            }
            // 没有收到结果
            if (!task.loader.mHasLoadResult) {
                return task;
            }
            // This test runs after the claim and result checks. An unresolved candidate above
            // maxWeight is still returned, and computeLoadRange then gets from > to, so nothing
            // loads.
            if (maxWeight > 0 && task.weight > maxWeight) {
                // 已经有加载成功的loader，后面的无需再加载
                String skipMessage = StringCipher.decoder("");
                String logStr = logPrefix + skipMessage;
                break;
            }
        }
        return null;
    }

    @Override
    public void onLoaderFinished(AdLoader endLoader, boolean success) {
        // The timeout is cancelled before evaluation so a late message 4 cannot report this loader
        // again.
        cancelTimeout(endLoader);
        tryLoadNext(endLoader);
    }

    /**
     * 停止瀑布流
     */
    @Override
    public void markStopped() {
        stopped.set(true);
    }

    @Override
    public void reset() {
        handledSessions.clear();
        // The stopped flag and the claimed flags are left as they are.
        handler.removeCallbacksAndMessages(null);
    }

    protected void dispatchLoaded(AdLoader loader, boolean ok) {
        String sessionId = loader.getSourceSessionId();
        // Deduplicating by session id means a loader reported by both its timeout and its callback
        // is dispatched once. Null session ids all share one HashSet slot.
        if (isSessionHandled(loader)) {
            return;
        }
        handledSessions.add(sessionId);
        getChannel(loader).onLoaded(loader, ok);
        Message msg = handler.obtainMessage(2);
        msg.arg1 = (ok ? 2 : 1);
        // The handler passes this ecpmIndex on as the weight of the next step.
        msg.arg2 = loader.ecpmIndex;
        msg.obj = loader.getPositionId();
        msg.sendToTarget();
    }

    protected boolean isSessionHandled(AdLoader loader) {
        String sessionId = loader.getSourceSessionId();
        return handledSessions.contains(sessionId);
    }

    @Override
    public void onLoaded(AdLoader loader, boolean success) {
        dispatchLoaded(loader, success);
    }

    @Override
    public void start() {
        // A null positionId and -1 mark the initial step, which skips the per-step log.
        startLoad(null, -1);
    }

    @Override
    public void setChannels(List<AdCandidate> channels) {
        this.channels = channels;
    }
}
