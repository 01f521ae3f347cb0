package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.book.step.StringCipher;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.controller.ViewRemoveHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通横幅广告
 */
public class ExpressBannerAd extends GdtAdLoader {

    /**
     * Set only in onADLoaded, so it stays null until a load succeeds.
     */
    private NativeExpressADView expressAdView;

    public ExpressBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adSdkTag) {
        super(context, adSource, positionConfigItem, adListener, params, adSdkTag);
    }

    @Override
    protected void doShow(Activity activity) {
        // A view that already has a parent has been shown; returning here keeps it from being
        // added twice.
        if (expressAdView == null || expressAdView.getParent() != null || params == null) {
            return;
        }
        ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer == null) {
            return;
        }

        expressAdView.render();

        //此处为了设置广告居中
        FrameLayout.LayoutParams wrapLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The wrapper spans the container width, so the WRAP_CONTENT ad view inside it can be
        // centered horizontally.
        FrameLayout bannerWrapLayout = new FrameLayout(activity);
        wrapLayoutParams.gravity = Gravity.CENTER;
        bannerContainer.addView(bannerWrapLayout, wrapLayoutParams);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        bannerWrapLayout.addView(expressAdView, layoutParams);

        // When the wrapper leaves the view hierarchy, the ad view is destroyed.
        ViewRemoveHelper.bindRemoveListener(bannerWrapLayout, expressAdView, () -> destroyAd());
    }

    @Override
    protected void sendLossNotification(String s, int i) {
        if (expressAdView != null) {
            // 日志文本仅拼接，未输出
            String logText = StringCipher.decoder("") + getSource().getSourceType() + StringCipher.decoder("") + positionId + StringCipher.decoder("") + s + StringCipher.decoder("") + i;
            expressAdView.sendLossNotification(i, 1, s);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks four private fields by reflection, the last two looked up on superclasses. A
        // missing field or a null value along the way throws, and the declared Throwable passes it
        // to the caller.
        Object field1 = FieldHelp.getField(expressAdView, expressAdView.getClass(), StringCipher.decoder(""));
        Object field2 = FieldHelp.getField(field1, field1.getClass(), StringCipher.decoder(""));
        Object field3 = FieldHelp.getField(field2, field2.getClass().getSuperclass(), StringCipher.decoder(""));
        return (JSONObject) FieldHelp.getField(field3, field3.getClass().getSuperclass(), StringCipher.decoder(""));
    }

    @Override
    protected void sendWinNotification() {
        // A view that does not implement IBidding makes the cast throw; a null view passes the
        // cast and is skipped.
        IBidding bidding = (IBidding)expressAdView;
        if(bidding != null){
            bidding.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void loadAd() {
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            // 横幅拿到广告后的回调
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                StringCipher.decoder("");
                if (adList == null || adList.isEmpty()) {
                    // 若广告数据为空，按加载失败处理
                    loadNext();
                    return;
                }
                // loadAD(1) requests one ad, so only the first entry is used.
                expressAdView = adList.get(0);
                AdData adData = expressAdView.getBoundData();
                if(adData != null){
                    // Without bound data the eCPM is not updated.
                    updateEcpm(adData.getECPM(), adData.getECPMLevel());
                }
                parseExtraInfo(expressAdView.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // 横幅广告渲染成功后的回调
            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                StringCipher.decoder("");
            }

            // 横幅广告渲染失败后的回调
            @Override
            public void onRenderFail(NativeExpressADView adView) {
                StringCipher.decoder("");
            }

            // 横幅广告被点击时的回调
            @Override
            public void onADClicked(NativeExpressADView view) {
                StringCipher.decoder("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            // 横幅广告曝光时的回调
            @Override
            public void onADExposure(NativeExpressADView view) {
                StringCipher.decoder("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            // 离开应用时的回调
            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                StringCipher.decoder("");
            }

            // 无广告时的失败回调
            @Override
            public void onNoAD(AdError error) {
                // Order of steps: report the bidding loss, move on to the next ad source, then
                // record the failure as code plus message.
                StringCipher.decoder("");
                // 上报竞价失败
                reportBiddingLoss("", 0, 3);
                // 当前广告源加载无广告后，加载下一个广告源
                loadNext();
                // 统计数据上报
                loadFailStat(error.getErrorCode() + StringCipher.decoder("") + error.getErrorMsg());
            }

            // 横幅广告关闭后的回调
            @Override
            public void onADClosed(NativeExpressADView adView) {
                StringCipher.decoder("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        };
        Context banContext = getActivityContext();
        if (banContext == null) {
            banContext = application;
        }
        // 320dp is used when there is no container or it has not been laid out yet (width 0).
        // Example: a 1080px container with 30px padding on each side leaves 1020px, which is 340dp
        // at 3x density.
        int width = 320;
        if(params != null && params.getBannerContainer() != null){
            ViewGroup container = params.getBannerContainer();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if(containerWidth > 0){
                width = SizeUtils.px2dp(containerWidth);
            }
        }
        // 创建NativeExpressAD横幅广告对象
        NativeExpressAD bannerAD;
        if (TextUtils.isEmpty(biddingToken)) {
            // A height of -2 lets the SDK pick the height; with a bidding token the ad is
            // requested for that bid.
            bannerAD = new NativeExpressAD(banContext, new ADSize(width, -2), positionId, nativeExpressADListener);
        } else {
            bannerAD = new NativeExpressAD(banContext, new ADSize(width, -2), positionId, nativeExpressADListener, biddingToken);
        }
        // 设置视频选项后调用loadAD方法拉取广告
        bannerAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        bannerAD.loadAD(1);
    }

    private void destroyAd() {
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
