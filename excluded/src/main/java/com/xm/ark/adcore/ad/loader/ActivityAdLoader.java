package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.CacheEntry;

public class ActivityAdLoader extends BaseAdLoader {

    public ActivityAdLoader(AdLoaderContext ctx, PositionConfigBean positionConfigBean) {
        super(ctx, positionConfigBean);
        logPrefix = StringCipher.decoder("")
                + adPosId + StringCipher.decoder("")
                + ctx.getName() + StringCipher.decoder("")
                + strategyMode + StringCipher.decoder("");
    }

    @Override
    public void showInActivity(Activity activity, int delay) {
        ActivityShower.show(this, activity, delay);
    }

    @Override
    protected boolean isBiddingEnabled() {
        return false;
    }


    @Override
    public boolean tryShowCachedAd() {
        AdLoader target = findReadyLoader(true);

        if (target == null) {
            if (fallbackGroup != null) {
                return fallbackGroup.tryShowCachedAd();
            } else {
                return false;
            }
        } else if (target.isCache() || target.isVADPosIdRequest() || target.isHighEcpmPoolCache()) {
            if (target.isHasTransferShow() || CacheEntry.shouldSkip(target)) {
                AdLoader next = findNextLoader(target.isHighEcpmPoolCache());
                if (next != null) {
                    String message = logPrefix + StringCipher.decoder("")
                            + next.getPositionId();
                    debugLog.append(StringCipher.decoder(""));
                    detachLoader(target);
                    attachLoader(next);
                    return tryShowCachedAd();
                } else {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
