package com.xm.ark.adcore.ad.loader;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AdStrategyManager;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于ECPM策略加载广告.
 */
public class EcpmStrategyLoader extends BaseAutoStrategyLoader {

    protected StrategyHost strategyHost;

    public EcpmStrategyLoader(StrategyHost strategyHost, PositionConfigBean config, AdLoaderContext context, boolean shouldLoadNow) {
        super(strategyHost, config, context, shouldLoadNow);
        this.strategyHost = strategyHost;
    }

    /**
     * 记录候选素材数量.
     */
    @Override
    protected void reportFilteredCount(List<AdCandidate> filled) {
        super.reportFilteredCount(filled);

        AdStatistics.getInstance().addCount(AdStatistics.AUTO_STRATEGY,filled.size());
    }

    @Override
    protected void bindStatistics(AdCandidate candidate, AdLoader loader) {
        super.bindStatistics(candidate, loader);
        loader.appendAutoStrategyStatistics(candidate.strategy, candidate.ecpmInterval);
    }

    protected AdStrategyManager.ManagedLoader findPlatformStrategy(String platform) {
        String name = strategyHost.statisticsMap.containsKey(platform) ? platform : StringCipher.decoder("");
        return strategyHost.statisticsMap.get(name);
    }

    @Override
    public List<AdCandidate> collectCandidates() {

        List<AdCandidate> candidates = new ArrayList<>();

        List<PositionConfigBean.PositionConfigItem> list = positionConfig.getAdConfig();
        if (list != null && list.size() > 0) {

            for (PositionConfigBean.PositionConfigItem configItem : list) {
                double ecpm = configItem.getEcpmPrice();
                AdStrategyManager.ManagedLoader strategy = findPlatformStrategy(configItem.getAdPlatform());
                AutoStrategyConfig.EcpmInterval ecpmInterval = null;
                if (strategy != null) {
                    ecpmInterval = AdStrategyManager.getEcpmInterval(ecpm, strategy);
                }
                if (ecpmInterval == null) {

                    if (strategy == null) {
                        if (LogUtils.isLogEnable()) {
                            // 加载的素材所在的广告位无法找到对应的策略
                            String message = logTag + StringCipher.decoder("") + configItem.getAdId() + StringCipher.decoder("") + configItem.getAdPlatform() + StringCipher.decoder("") + ecpm + StringCipher.decoder("") + configItem.getAdPlatform() + StringCipher.decoder("");

                        }
                    } else if (LogUtils.isLogEnable()) {
                        String message = logTag + StringCipher.decoder("") + configItem.getAdId() + StringCipher.decoder("") + configItem.getAdPlatform() + StringCipher.decoder("") + ecpm + StringCipher.decoder("") + strategy.name + StringCipher.decoder("");
                    }
                    continue;
                }

                if (strategy.ceiling > 0 && ecpm < strategy.ceiling) {
                    // 价格低于策略限定值

                    String message = logTag + StringCipher.decoder("") + configItem .getAdId()+ StringCipher.decoder("") + strategy.name + StringCipher.decoder("") + ecpm + StringCipher.decoder("") + strategy.ceiling + StringCipher.decoder("");

                    continue;
                }
                AdCandidate candidate = new AdCandidate();
                candidate.strategy = strategy;
                candidate.configItem = configItem;
                candidate.ecpmInterval = ecpmInterval;
                candidates.add(candidate);
                if (LogUtils.isLogEnable()) {
                    String message = logTag + StringCipher.decoder("") + configItem.getAdId() + StringCipher.decoder("") + configItem.getAdPlatform() + StringCipher.decoder("") + ecpm +StringCipher.decoder("") + strategy.name + StringCipher.decoder("") + ecpmInterval.getEcpmGapLow() + StringCipher.decoder("") + ecpmInterval.getEcpmGapHigh() + StringCipher.decoder("");
                }
            }
        }
        return candidates;
    }
}
