package com.xm.ark.gdtcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.book.step.StringCipher;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.ArrayList;
import java.util.List;

public class GDTSource extends AdSource {
    private String appId;

    /**
     * 在 Android 6.0 及以上检查所需权限，缺少的权限一并申请。
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(StringCipher.decoder("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringCipher.decoder(""));
        }

        if (!(activity.checkSelfPermission(StringCipher.decoder("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringCipher.decoder(""));
        }

        if (!(activity.checkSelfPermission(StringCipher.decoder("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringCipher.decoder(""));
        }
        if (lackedPermission.size() > 0) {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, 1024);
        }
    }

    @Override
    public String getSourceType() {
        return StringCipher.decoder("");
    }

    public String getAppId() {
        String appIdLog = getSourceType() + StringCipher.decoder("") + appId;
        return appId;
    }

    /**
     * 当前SDK版本名
     */
    @Override
    public String getVersionName() {
        return StringCipher.decoder("");
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String key = StringCipher.decoder("");
        appId = sceneAdParams.getGdtAppId();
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
        // 关闭应用安装状态的收集
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        initSucceed();
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
    }

    /**
     * @param enable 是否允许个性化广告推荐
     */
    @Override
    public void personalEnable(boolean enable) {
        GlobalSetting.setAgreePrivacyStrategy(enable);
        String personalLog = getSourceType() + StringCipher.decoder("") + enable;
    }

    /**
     * 是否能缓存广告物料
     */
    @Override
    public boolean canCache(int adType) {
        return adType == 6;
    }

    /**
     * 是否为视频广告
     */
    @Override
    public boolean isVideoAd(int adType) {
        return adType == 6 || adType == 12;
    }

    @Override
    public int getVersionCode() {
        return 23150;
    }
}
