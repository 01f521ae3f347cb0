package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.book.step.StringCipher;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告
 */
public class KsFullVideoAd extends KuaishouAdLoader {

    private KsFullScreenVideoAd fullScreenVideoAd;

    public KsFullVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adSdkTag) {
        super(context, adSource, positionConfigItem, adListener, params, adSdkTag);
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {
            return;
        }

        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();

        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onPageDismiss() {
                StringCipher.decoder("");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // 日志文本仅拼接，未输出
                String logText = StringCipher.decoder("") + code + StringCipher.decoder("") + extra;
            }

            @Override
            public void onVideoPlayEnd() {
                StringCipher.decoder("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayStart() {
                StringCipher.decoder("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSkippedVideo() {
                StringCipher.decoder("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdClicked() {
                StringCipher.decoder("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });

        fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field field1 = fullScreenVideoAd.getClass().getDeclaredField(StringCipher.decoder(""));
        field1.setAccessible(true);
        return (AdInfo) field1.get(fullScreenVideoAd);
    }

    @Override
    protected void loadAd() {
        runAfterSdkInit(() -> loadFullScreenVideo());
    }

    /**
     * 加载全屏广告
     */
    private void loadFullScreenVideo() {
        KsScene scene = getSceneBuilder().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                String logText = StringCipher.decoder("") + code + StringCipher.decoder("") + msg;
                loadNext();
                loadFailStat(code + StringCipher.decoder("") + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                StringCipher.decoder("");
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringCipher.decoder(""));
                    return;
                }

                fullScreenVideoAd = list.get(0);
                parseMediaExtraInfo(fullScreenVideoAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
