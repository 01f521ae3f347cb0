package com.xm.ark.kuaishoucore;

import android.content.Context;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.KuaiShouLoaderFactory;

/**
 * 工厂类，根据传入的广告源与广告位配置生成快手的加载器；
 * 广告源类型不匹配时返回 null。
 */
public class KuaiShouAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context,
                                 AdSource adSource,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adListener,
                                 AdWorkerParams adWorkerParams,
                                 String posId) {
        String sourceCodeType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String startLog = StringCipher.decoder("") + posId + StringCipher.decoder("");
        String typeLog = StringCipher.decoder("") + sourceCodeType + StringCipher.decoder("") + adType;
        if (!sourceCodeType.equalsIgnoreCase(StringCipher.decoder(""))) {
            String mismatchLog = StringCipher.decoder("") + sourceCodeType + StringCipher.decoder("");
            return null;
        }

        AdLoader adLoader = KuaiShouLoaderFactory.create(
                context,
                adSource,
                positionConfigItem,
                adListener,
                adWorkerParams,
                posId
        );
        if (adLoader != null) {
            String resultLog = StringCipher.decoder("") + adLoader.getClass().getSimpleName();
        } else {
            String resultLog = StringCipher.decoder("") + adType + StringCipher.decoder("");
        }
        return adLoader;
    }
}
