package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AdStrategyManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 候选的广告.
 */
public class AdCandidate {
    protected AdStrategyManager.ManagedLoader strategy;
    protected AdLoader loader;
    protected PositionConfigBean.PositionConfigItem configItem;
    protected AutoStrategyConfig.EcpmInterval ecpmInterval;
    protected int weight;
    protected final AtomicBoolean claimed = new AtomicBoolean(false);
}
