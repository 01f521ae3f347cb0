package com.renrilin.stepaward.module.main.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.book.step.StringCipher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdListenerAdapter;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.support.views.ticker.TickerView;

/**
 * 以Activity实现的弹窗
 */
@Route(path = "/permission/Dialog/CoinAwardDialog")
public class PermissionAwardDialogActivity extends BaseActivity {
    @Autowired
    int coinAmount;
    private AdWorker adWorker;
    FrameLayout adContainer;
    ImageView lightView;
    TickerView titleTicker;
    TextView titleLeftView;
    TextView titleRightView;
    TextView getCoinButton;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_permission_show_award_page;
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @Override
    protected void initView() {
        // 绑定控件
        adContainer = findViewById(R.id.fl_coin_award_ad_layout);
        lightView = findViewById(R.id.iv_coin_award_dialog_light);
        titleTicker = findViewById(R.id.tv_coin_award_dialog_title);
        titleLeftView = findViewById(R.id.tv_coin_award_dialog_title_left);
        titleRightView = findViewById(R.id.tv_coin_award_dialog_title_right);
        getCoinButton = findViewById(R.id.tv_coin_award_dialog_get_coin_btn);
        titleRightView.setText(StringCipher.decoder(""));

        bindClickListeners();
        loadAd();
        showCoinAmount();
    }

    private void bindClickListeners() {
        findViewById(R.id.iv_coin_award_dialog_close)
                .setOnClickListener(this::onCloseClick);
        getCoinButton.setOnClickListener(this::onGetCoinClick);
    }

    private void showCoinAmount() {
        titleTicker.setText("" + coinAmount);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        setResult(Activity.RESULT_OK);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onGetCoinClick(View v) {
        setResult(Activity.RESULT_OK);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        // 不能回退
    }

    private void loadAd() {
        if (adWorker != null) {
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        adWorker = new AdWorker(this, new SceneAdRequest(StringCipher.decoder("")), params,
                new AdListenerAdapter() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdLoaded() {
                        if (adWorker != null) {
                            adWorker.show(mActivity);
                        }
                    }
                });
        adWorker.load();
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
