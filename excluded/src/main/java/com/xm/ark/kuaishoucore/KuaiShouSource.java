package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.text.TextUtils;

import com.book.step.StringCipher;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.base.utils.device.Machine;

import java.util.List;

public class KuaiShouSource extends AdSource {

    @Override
    public String getSourceType() {
        return StringCipher.decoder("");
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String key = StringCipher.decoder("");
        String appId = sceneAdParams.getKuaiShouAppId();
        String appKey = sceneAdParams.getkuaiShouAppKey();
        String appWebKey = sceneAdParams.getkuaiShouAppWebKey();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = sceneAdParams.getKeysByAdSource(key);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }
        if (TextUtils.isEmpty(appId)) {
            StringCipher.decoder("");
            return;
        }
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(sceneAdParams.getAppName())
                .showNotification(true)
                .debug(sceneAdParams.isDebug())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        return false;
                    }

                    @Override
                    public String getOaid() {
                        return AdCoreSettings.getParams().getOaid();
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getImei() {
                        return Machine.getIMEI(context);
                    }

                    @Override
                    public String getAndroidId() {
                        return Machine.getAndroidId(context);
                    }
                }).build());
        initSucceed();
    }


    /**
     * @param enable 是否允许个性化广告推荐
     */
    @Override
    public void personalEnable(boolean enable) {
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);
    }

    /**
     * 快手不支持缓存
     */
    @Override
    public boolean canCache(int adType) {
        return false;
    }

    /**
     * 是否为视频广告
     */
    @Override
    public boolean isVideoAd(int adType) {
        return adType == 1 || adType == 2;
    }
}
