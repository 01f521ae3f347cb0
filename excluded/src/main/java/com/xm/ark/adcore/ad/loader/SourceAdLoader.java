package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.PlaceholderAdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 无法使用的广告源对应的Loader，加载时直接上报失败并加载下一个
 */
public class SourceAdLoader extends AdLoader{

    protected String sourceType;
    protected String adPlatform;
    protected AdSource source;
    protected SourceAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String adSlotId) {
        super(context,source,positionConfig,adListener,adWorkerParams,adSlotId);
        this.sourceType = source!=null?source.getSourceType():"";
        this.adPlatform = positionConfig.getAdPlatform();
        this.source = source!=null? source :new PlaceholderAdSource();
    }

    @Override
    protected void doShow(Activity activity) {

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    @Override
    public AdSource getSource() {
        return source;
    }

    @Override
    public void loadAfterInit() {
        String msg = StringCipher.decode("") + adType;
        String eMsg = msg + StringCipher.decode("") + sourceType +
                StringCipher.decode("") + adPlatform + StringCipher.decode("");
        loadFailStat(eMsg);
        loadNext();
    }
}
