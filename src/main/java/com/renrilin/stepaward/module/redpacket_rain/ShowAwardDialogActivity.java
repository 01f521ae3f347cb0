package com.renrilin.stepaward.module.redpacket_rain;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseActivity;
import com.renrilin.stepaward.business.net.bean.coin.CoinAwardInfo;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.book.step.StringCipher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.CoinUnitUtils;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.coin.controller.CoinController;
import com.xm.ark.support.views.ticker.TickerView;

import org.json.JSONException;
import org.json.JSONObject;

import com.image.scanner.util.AnalyticsTracker;

@Route(path = "/rain/Dialog/CoinAwardDialog")
public class ShowAwardDialogActivity extends BaseActivity implements View.OnClickListener {


    private FrameLayout adLayout;

    private ImageView lightView;

    @Autowired
    String awardInfoJson;

    /**
     * 文本
     */
    private TickerView rewardTickerView;
    private TextView titleLeftView;
    private TextView titleRightView;
    private TextView contentTitleView;
    private TextView contentTipView;
    private TextView getCoinButton;

    @Autowired
    boolean autoCloseOnAward;

    private AdWorker adWorker;
    private CoinAwardInfo coinAwardInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rain_show_award_page;
    }

    @Override
    protected void initView() {
        adLayout = findViewById(R.id.fl_coin_award_ad_layout);
        lightView = findViewById(R.id.iv_coin_award_dialog_light);
        rewardTickerView = findViewById(R.id.tv_coin_award_dialog_title);
        titleLeftView = findViewById(R.id.tv_coin_award_dialog_title_left);
        titleRightView = findViewById(R.id.tv_coin_award_dialog_title_right);
        getCoinButton= findViewById(R.id.tv_coin_award_dialog_get_coin_btn);
        contentTitleView = findViewById(R.id.tv_coin_award_dialog_content_title);
        contentTipView = findViewById(R.id.tv_coin_award_dialog_content_tip);
        findViewById(R.id.iv_coin_award_dialog_close).setOnClickListener(this);
        findViewById(R.id.ll_coin_award_dialog_get_coin_btn).setOnClickListener(this);

        try {
            coinAwardInfo = JSON.parseObject(awardInfoJson, CoinAwardInfo.class);
        } catch (Exception e) {
            coinAwardInfo = new CoinAwardInfo();
            e.printStackTrace();
        }

        // 广告展示
        loadBannerAd();

        // 信息展示
        bindAwardText();

        // 刷新用户金币
        CoinController.getInstance(getApplicationContext()).requestUserInfo(new ICommonRequestListener() {
            @Override
            public void onSuccess(Object object) {
                showUserCoin((UserInfoBean) object);
            }

            @Override
            public void onFail(String errMessage) {
            }

            public void showUserCoin(UserInfoBean userInfoBean) {
                if (userInfoBean != null && userInfoBean.getUserCoin() != null) {
                    int userCoin = userInfoBean.getUserCoin().getCoin();
                    String strPrice = String.format(StringCipher.decoder(""), userCoin * 1.0f / 10000);
                    String htmStr = String.format(StringCipher.decoder(""), userCoin, strPrice);
                    contentTipView.setText(Html.fromHtml(htmStr));
                }
            }

        });

        // 事件上报
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decoder(""), StringCipher.decoder(""));
            AnalyticsTracker.INSTANCE.track(StringCipher.decoder(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void loadBannerAd() {
        if (adWorker != null) {
            return;
        }
        String flowAd = coinAwardInfo.getFlowAd();
        if (TextUtils.isEmpty(flowAd)) {
            flowAd = StringCipher.decoder("");
        }
        /**
         * 以下为广告嵌套的流程
         */
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        /**
         * 设置广告的承载容器
         */
        adWorkerParams.setBannerContainer(adLayout);
        adWorker = new AdWorker(this, new SceneAdRequest(flowAd), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLoaded() {
                // 得到了广告，显示广告
                if (adWorker != null) {
                    adWorker.show(mActivity);
                }
            }
        });
        adWorker.load();
    }

    private void bindAwardText() {
        String reward = coinAwardInfo.getReward();

        String content = coinAwardInfo.getBtnContent();

        String unit;
        if (TextUtils.isEmpty(coinAwardInfo.getRewardUnit())) {
            unit = CoinUnitUtils.getRewardUnit();
        } else {
            unit = coinAwardInfo.getRewardUnit();
        }

        titleLeftView.setText(getString(R.string.congratulations_text));
        rewardTickerView.setText(reward);
        titleRightView.setText(unit);
        contentTitleView.setText(String.format(StringCipher.decoder(""), unit));
        getCoinButton.setText(content);

    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_coin_award_dialog_close || id == R.id.ll_coin_award_dialog_get_coin_btn) {
            setResult(RESULT_OK);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
    }
}
