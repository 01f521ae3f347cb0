package com.renrilin.stepaward.module.dialog.signAward;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseSimpleActivity;
import com.renrilin.stepaward.module.sign.SignInDialogBean;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.book.step.StringCipher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Route(path = "/main/Dialog/SignAwardDialog")
public class SignAwardDialogActivity extends BaseSimpleActivity implements SignAwardView {

    RelativeLayout dialogLayout;
    FrameLayout adContainer;
    ImageView closeButton;
    TextView countDownText;
    private SignInDialogBean signInDialogBean;
    TickerView rewardTicker;//签到奖励金币数
    TextView titleLeftText, titleRightText;//奖励文字
    TextView contentText;//内容
    ImageView lightImage;//宝箱光
    LinearLayout sevenDayLayout;//七天签到
    RelativeLayout doubleButtonLayout;//双倍按钮
    TextView doubleButtonText;

    @Autowired
    String signData;
    private AdWorker bannerAdWorker;
    private AdWorker closeAdWorker;
    private boolean closeAdLoaded;
    private AdWorker doubleAdWorker;
    private SignInShowAdBean showAdBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_award_page;
    }

    @Override
    protected void initView() {
        dialogLayout = findViewById(R.id.rl_sign_award_dialog_layout);
        adContainer = findViewById(R.id.fl_sign_award_ad_layout);
        sevenDayLayout = findViewById(R.id.ll_sign_7day_layout);
        rewardTicker = findViewById(R.id.tv_sign_award_dialog_title);
        titleLeftText = findViewById(R.id.tv_sign_award_dialog_title_left);
        titleRightText = findViewById(R.id.tv_sign_award_dialog_title_right);
        contentText = findViewById(R.id.tv_sign_award_dialog_content);
        doubleButtonLayout = findViewById(R.id.rl_sign_award_double_btn);
        closeButton = findViewById(R.id.iv_sign_award_dialog_close);
        countDownText = findViewById(R.id.tv_sign_award_dialog_count_down);
        lightImage = findViewById(R.id.iv_sign_award_dialog_7day_light);
        doubleButtonText = findViewById(R.id.tv_sign_award_double_btn);
        bindClickListeners();
        try {
            signInDialogBean = JSON.parseObject(signData, SignInDialogBean.class);
        } catch (Exception e) {
            signInDialogBean = new SignInDialogBean();
            e.printStackTrace();
        }

        loadBannerAd();
        loadDoubleAd();
        loadCloseAd();
        renderSignData();
        startCountDown();
        if (presenter != null) {
            ((SignPresenter) presenter).requestShowAd(false);
        }
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @Override
    protected SignPresenter initPresenter() {
        return createPresenter();
    }

    protected SignPresenter createPresenter() {
        return new SignPresenter(this, this);
    }

    @Override
    public void onSignShowAd(SignInShowAdBean showAdBean, boolean adSwitchOn) {
        this.showAdBean = showAdBean;
        runOnUiThread(() -> {
            updateCloseState(adSwitchOn, showAdBean);
        });
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        trackSignEvent(StringCipher.decoder(""), signInDialogBean);
        if (!closeAdLoaded) {
            finish();
        } else {
            if (showAdBean == null) {
                ((SignPresenter) presenter).requestShowAd(true);
            } else {
                if (showAdBean.getIsShow() == 1) {
                    closeAdWorker.show(this);
                    dialogLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void renderSignData() {
        int continuousDays = signInDialogBean.getSignDay();
        int rewardCoins = signInDialogBean.getReward();
        String rmbStr = signInDialogBean.getRmb();
        String unit = TextUtils.isEmpty(signInDialogBean.getRewardUnit()) ? RewardUnitUtils.getDefaultRewardUnit() : signInDialogBean.getRewardUnit();
        titleLeftText.setText(StringCipher.decoder(""));
        rewardTicker.setText(String.valueOf(rewardCoins));
        if (continuousDays == 7 && !TextUtils.isEmpty(rmbStr)) {
            rewardTicker.setText(rmbStr);
        }
        titleRightText.setText(unit);
        boolean hasRed = !TextUtils.isEmpty(signInDialogBean.getRmb());
        String contentStr;
        if (continuousDays < 6) {
            contentStr = hasRed ? String.format(Locale.CHINA, StringCipher.decoder(""), continuousDays, signInDialogBean.getRmb())
                    : String.format(Locale.CHINA, StringCipher.decoder(""), continuousDays);
        } else {
            contentStr = String.format(Locale.CHINA, StringCipher.decoder(""), continuousDays);
        }
        contentText.setText(Html.fromHtml(contentStr));

        sevenDayLayout.removeAllViews();
        for (int i = 1; i <= 7; i++) {
            View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_dialog_award_item, null);
            sevenDayLayout.addView(itemView);
            TextView daySignText = itemView.findViewById(R.id.tv_sign_day);
            ImageView signTipImage = itemView.findViewById(R.id.iv_sign_icon);
            ImageView signAwardImage = itemView.findViewById(R.id.iv_sign_gift);
            FrameLayout bgLayout = itemView.findViewById(R.id.rl_sing_layout_bg);
            daySignText.setVisibility(View.GONE);
            signTipImage.setVisibility(View.GONE);
            signAwardImage.setVisibility(View.GONE);
            daySignText.setText(String.format(Locale.CHINA, StringCipher.decoder(""), i));
            if (i <= 6) {
                daySignText.setVisibility(View.VISIBLE);
                signTipImage.setVisibility(View.VISIBLE);
                if (i <= continuousDays) {
                    signTipImage.setBackgroundResource(R.mipmap.icon_sign_award_dialog_item_hook);
                    bgLayout.setBackgroundResource(R.drawable.bg_sign_award_dialog_sign);
                } else {
                    signTipImage.setBackgroundResource(R.mipmap.icon_sign_award_dialog_coin);
                    bgLayout.setBackgroundResource(R.drawable.bg_sign_award_dialog_no_sign);
                }
            } else {
                signAwardImage.setVisibility(View.VISIBLE);
                if (continuousDays > 0 && continuousDays % 7 == 0) {
                    if (hasRed) {
                        signAwardImage.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_redpack);
                    } else {
                        daySignText.setVisibility(View.VISIBLE);
                        signAwardImage.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_gift);
                    }
                    startLightAnimation();
                } else {
                    daySignText.setVisibility(View.VISIBLE);
                    if (hasRed) {
                        signAwardImage.setBackgroundResource(R.mipmap.icon_sign_award_dialog_redpack);
                    } else {
                        signAwardImage.setBackgroundResource(R.mipmap.icon_sign_award_dialog_gift);
                    }
                }
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            if (i != 1) {
                params.setMargins(getResources().getDimensionPixelOffset(R.dimen.base_dp_8), 0, 0, 0);
            }
            params.width = getResources().getDimensionPixelOffset(R.dimen.base_dp_32);
            params.height = getResources().getDimensionPixelOffset(R.dimen.base_dp_37);
            params.weight = 1;
            itemView.setLayoutParams(params);
        }
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(v -> {
            onCloseClick(v);
        });
        doubleButtonLayout.setOnClickListener(v -> {
            onDoubleClick(v);
        });
    }

    private void updateCloseState(boolean switchOn, SignInShowAdBean showAdBean) {
        if (!switchOn) {
            return;
        }
        if (showAdBean != null && showAdBean.getIsShow() == 1) {
            closeAdWorker.show(this);
            dialogLayout.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
    }

    private void loadBannerAd() {
        if (bannerAdWorker != null) {
            return;
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        SceneAdRequest bannerRequest = new SceneAdRequest(StringCipher.decoder(""));
        bannerAdWorker = new AdWorker(this, bannerRequest, adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdClicked() {
                trackSignEvent(StringCipher.decoder(""), signInDialogBean);
            }

            @Override
            public void onAdLoaded() {
                if (bannerAdWorker != null) {
                    bannerAdWorker.show(SignAwardDialogActivity.this);
                }
            }
        });
        bannerAdWorker.load();
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored so the dialog can only be closed through its own buttons
    }

    private void loadCloseAd() {
        if (closeAdWorker != null) {
            return;
        }
        SceneAdRequest closeRequest = new SceneAdRequest(StringCipher.decoder(""));
        closeAdWorker = new AdWorker(this, closeRequest, null, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                closeAdLoaded = true;
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        closeAdWorker.load();
    }

    private void loadDoubleAd() {
        //是否显示双倍激励按钮
        if(doubleAdWorker == null && signInDialogBean.isShowDouble()){
            SceneAdRequest doubleRequest = new SceneAdRequest(StringCipher.decoder(""));
            doubleAdWorker = new AdWorker(this, doubleRequest, null, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    updateDoubleButton(true);
                }

                @Override
                public void onRewardFinish() {
                    updateDoubleButton(false);
                    if (presenter != null) {
                        ((SignPresenter) presenter).loadDoubleAwardInfo();
                    }
                }
            });
            doubleAdWorker.load();
        }

    }

    private void updateDoubleButton(boolean show) {
        runOnUiThread(() -> {
            showDoubleButton(show);
        });
    }

    @Override
    public void onShowDoubleReward() {
        runOnUiThread(() -> {
            showDoubleReward();
        });
    }

    private void showDoubleReward() {
        rewardTicker.setText(String.valueOf(signInDialogBean.getReward() * 2));
    }

    private void startLightAnimation() {
        lightImage.setVisibility(View.VISIBLE);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_light_rotate);
        if (rotateAnimation != null) {
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightImage.startAnimation(rotateAnimation);
        }
    }

    @SensorsDataInstrumented
    private void onDoubleClick(View v) {
        if (doubleAdWorker != null) {
            doubleAdWorker.show(this);
        }
        trackSignEvent(StringCipher.decoder(""), signInDialogBean);
        StatisticsManager.getInstance(this).trackClick(signInDialogBean.getFromTitle(), StringCipher.decoder(""), "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showDoubleButton(boolean show) {
        doubleButtonLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            startButtonTipAnimation();
        }
    }

    private void startButtonTipAnimation() {
        Animation scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (scaleAnimation != null) {
            scaleAnimation.setInterpolator(new LinearInterpolator());
            doubleButtonText.startAnimation(scaleAnimation);
        }
    }

    /**************************************************埋点***************************************************/

    private void trackSignEvent(String trigger, SignInDialogBean signInDialogBean) {
        Map<String, Object> signTriggerMap = new HashMap<>();
        signTriggerMap.put(StringCipher.decoder(""), trigger);
        signTriggerMap.put(StringCipher.decoder(""), String.valueOf(signInDialogBean.getReward()));
        signTriggerMap.put(StringCipher.decoder(""), signInDialogBean.getCoinFrom());
        signTriggerMap.put(StringCipher.decoder(""), signInDialogBean.getFromTitle());
        StatisticsManager.getInstance(getApplicationContext()).trackEvent(StringCipher.decoder(""), signTriggerMap);
    }

    /**************************************************埋点***************************************************/

    private void startCountDown() {
        countDownText.postDelayed(() -> {
            tickCountDown();
        }, 1000);
    }

    private void tickCountDown() {
        try {
            int timeValue = Integer.valueOf(countDownText.getText().toString());
            if (timeValue < 1) {
                countDownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            } else {
                countDownText.setText(String.valueOf(timeValue - 1));
                startCountDown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
            bannerAdWorker = null;
        }
        if (closeAdWorker != null) {
            closeAdWorker.destroy();
            closeAdWorker = null;
        }
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
            doubleAdWorker = null;
        }
    }
}
