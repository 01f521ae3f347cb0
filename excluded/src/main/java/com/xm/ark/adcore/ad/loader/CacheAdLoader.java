package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.book.step.StringCipher;

public class CacheAdLoader extends StrategyHost{

    public CacheAdLoader(AdLoaderContext context) {
        super(context);
        String key = StringCipher.decode("");
        String label;
        if (BuildConfig.isPrimaryFlavor()) {
            label = StringCipher.decode("");
        } else if (BuildConfig.isSecondaryFlavor()) {
            label = StringCipher.decode("");
        } else if (BuildConfig.isTertiaryFlavor()) {
            label = StringCipher.decode("");
        } else if (BuildConfig.isAlternateFlavor()) {
            label = StringCipher.decode("");
            key = StringCipher.decode("");
        } else {
            label = "";
        }
        logTag = key + StringCipher.decode("") + positionKey +
                StringCipher.decode("") + context.getLogLabel() +
                StringCipher.decode("") + strategyType + StringCipher.decode("") + label +
                StringCipher.decode("");
    }



    @Override
    protected boolean canLoad(AdLoader loader) {
        return false;
    }

    @Override
    protected void onLoaderLoaded(AdLoader loader) {
        String msg = logTag + StringCipher.decode("");
        if(strategy == null){
            appendLoader(pendingLoaders, loader);
        }else {
            context.append(StringCipher.decode(""));
            //有策略时先收回loader，再重新加入
            removeLoader(loader, false);
            appendLoader(pendingLoaders, loader);
            insertLoader(loader);
        }
        super.onLoaderLoaded(loader);
    }

    @Override
    public void cacheLoader(AdLoader loader) {
        if(!loader.isSupportCache()){
            String msg = logTag + loader + StringCipher.decode("");
            return;
        }
        super.cacheLoader(loader);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void show(Activity activity, int posId) {

    }
}
