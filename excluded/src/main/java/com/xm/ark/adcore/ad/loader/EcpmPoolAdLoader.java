package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.CacheEntry;

/**
 * 高价位资源池广告加载器
 */
public class EcpmPoolAdLoader extends PositionLoaderGroup{

    public EcpmPoolAdLoader(AdLoaderContext context, PositionConfigBean positionConfig) {
        super(context,positionConfig);
        logTag = StringCipher.decode("") + positionKey + StringCipher.decode("") + context.getLogLabel() +
                StringCipher.decode("") + strategyType + StringCipher.decode("");
    }

    @Override
    public boolean needsPreload() {
        return false;
    }

    @Override
    public boolean isReady() {
        AdLoader firstCacheLoader = findFirstLoader(true);
        if (firstCacheLoader == null) {
            if(nextGroup != null){
                return nextGroup.isReady();
            }
            return false;
        }
        boolean canReShowCache = false;
        if (firstCacheLoader.isCache() || firstCacheLoader.isVADPosIdRequest() || firstCacheLoader.isHighEcpmPoolCache()) {
            if (firstCacheLoader.isHasTransferShow() || CacheEntry.isReusable(firstCacheLoader)) {
                canReShowCache = true;
            }
        }
        //可复用的广告
        if (canReShowCache) {
            AdLoader realLoader = findRealLoader(firstCacheLoader.isHighEcpmPoolCache());
            if(realLoader != null) {
                String msg = logTag + StringCipher.decode("") + realLoader.getPositionId();
                context.append(StringCipher.decode(""));
                detachLoader(firstCacheLoader);
                insertLoader(realLoader);
                return isReady();
            }
            return false;
        }
        return true;
    }

    @Override
    public void show(Activity activity, int posId) {
        ActivityShower.showAd(this, activity, posId);
    }

}
