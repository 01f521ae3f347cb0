package com.renrilin.stepaward.module.sign;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseSimpleActivity;
import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;
import com.renrilin.stepaward.business.utils.SignRewardHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringCipher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.BasePresenter;
import com.image.scanner.util.AnalyticsTracker;

@Route(path = "/main/SignPage")
public class SignActivity extends BaseSimpleActivity implements SignView, View.OnClickListener {

    private AdWorker hotAdWorker;
    private AdWorker flowAdWorker2;
    private AdWorker flowAdWorker1;
    private AdWorker flowAdWorker3;

    private TextView signDayCountTip;
    private ImageView noticeButton;
    // 七日签到奖励tip
    private TextView sevenDayTip;
    // 开关通知提醒
    private boolean noticeOpen;
    private TextView hotActivityRecommend;
    private LinearLayout bottomAdLayout;
    // 七日签到
    private LinearLayout sevenDayLayout;
    private FrameLayout hotAdContainer;
    private FrameLayout flowAdContainer1;
    private FrameLayout flowAdContainer2;
    private FrameLayout flowAdContainer3;
    private TextView titleView;
    @Autowired
    String fromSource;

    private void showSignResult(SignResponseData result) {
        sevenDayTip.setText(StringCipher.decoder(result.isReceiveCoupon() ? "" : ""));
        refreshSignDays(result.getSignCount(), result.isReceiveCoupon());
        showSignTip(result);
        setNoticeState(result.isSignReminderStatus());
    }

    private void loadFlowAd2() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(flowAdContainer2);
        SceneAdRequest request = new SceneAdRequest(StringCipher.decoder(""));
        flowAdWorker2 = new AdWorker(this, request, params, new AdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) return;
                runOnUiThread(() -> showAdViews());
            }

            private void showAdViews() {
                flowAdWorker2.bindActivity(mActivity);
                flowAdContainer2.setVisibility(View.VISIBLE);
                bottomAdLayout.setVisibility(View.VISIBLE);
            }
        });
        flowAdWorker2.load();
    }

    private void showSignTip(SignResponseData result) {
        int signCount = result.getSignCount();
        String text;
        if (signCount == 7) {
            if (result.isReceiveCoupon()) {
                text = StringCipher.decoder("");
            } else {
                text = StringCipher.decoder("");
            }
        } else {
            text = String.format(StringCipher.decoder(""), signCount);
        }
        signDayCountTip.setText(Html.fromHtml(text));
    }

    private void refreshSignDays(int count, boolean signGift) {
        int childCount = sevenDayLayout.getChildCount();
        sevenDayLayout.post(() -> {
            buildSignItems(childCount, count, signGift);
        });
    }

    private void setNoticeState(boolean open) {
        noticeButton.setBackgroundResource(open ? R.mipmap.sign_notice_open_btn : R.mipmap.sign_notice_close_btn);
        noticeOpen = open;
    }

    private void updateNoticeState(boolean open) {
        setNoticeState(open);
    }

    private void setRedpackClick(ImageView iconView) {
        iconView.setOnClickListener(v -> {
            ARouter.getInstance().build(StringCipher.decoder(""))
                    .withInt(StringCipher.decoder(""), 3).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void showRewardDialog(SignDialogRewardResData data) {
        SignRewardHelper.rewardShowing = false;
        AdCoreSettings.show(getApplicationContext(), SignRewardMessage.build(data, getString(R.string.app_name)));
    }

    private void buildSignItems(int childCount, int signCount, boolean signGift) {
        if (childCount >= 0) {
            sevenDayLayout.removeAllViews();
        }
        for (int index = 1; index <= 7; index++) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_item, null);
            sevenDayLayout.addView(view);
            TextView tipView = view.findViewById(R.id.tv_sign_day);
            TextView unitView = view.findViewById(R.id.tv_sign_unit);
            ImageView iconView = view.findViewById(R.id.iv_sign_icon);
            ImageView giftView = view.findViewById(R.id.iv_sign_gift);
            RelativeLayout itemLayout = view.findViewById(R.id.rl_sing_layout_bg);
            tipView.setVisibility(View.GONE);
            unitView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
            if (index <= 6) {
                tipView.setVisibility(View.VISIBLE);
                unitView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
                tipView.setText(String.valueOf(index));
                if (index <= signCount) {
                    tipView.setTextColor(Color.parseColor(StringCipher.decoder("")));
                    unitView.setTextColor(Color.parseColor(StringCipher.decoder("")));
                    iconView.setBackgroundResource(R.mipmap.sign_finish_sign_tick);
                    itemLayout.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                } else {
                    tipView.setTextColor(Color.parseColor(StringCipher.decoder("")));
                    unitView.setTextColor(Color.parseColor(StringCipher.decoder("")));
                    iconView.setBackgroundResource(R.mipmap.sign_sign_coin);
                    itemLayout.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                }
            } else if (index == 7) {
                tipView.setVisibility(View.VISIBLE);
                unitView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
                tipView.setText(String.valueOf(index));
                if (signCount < 7) {
                    tipView.setTextColor(Color.parseColor(StringCipher.decoder("")));
                    unitView.setTextColor(Color.parseColor(StringCipher.decoder("")));
                    itemLayout.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                    if (signGift) {
                        iconView.setBackgroundResource(R.mipmap.sign_sign_gift);
                    } else {
                        iconView.setBackgroundResource(R.mipmap.sign_gift_7day_redpack_no_open);
                        setRedpackClick(iconView);
                    }
                } else {
                    tipView.setTextColor(Color.parseColor(StringCipher.decoder("")));
                    unitView.setTextColor(Color.parseColor(StringCipher.decoder("")));
                    itemLayout.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                    if (signGift) {
                        iconView.setBackgroundResource(R.mipmap.sign_gift_7day_gift);
                    } else {
                        iconView.setBackgroundResource(R.mipmap.sign_gift_7day_redpack);
                        setRedpackClick(iconView);
                    }
                }
            }
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (index != 1) {
                lParams.setMargins(PxUtils.dip2px(5.0F), 0, 0, 0);
            }
            lParams.width = PxUtils.dip2px(43.0F);
            lParams.height = PxUtils.dip2px(62.0F);
            lParams.weight = 1;

            view.setLayoutParams(lParams);
        }
    }

    private void loadFlowAd3() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(flowAdContainer3);
        SceneAdRequest request = new SceneAdRequest(StringCipher.decoder(""));
        flowAdWorker3 = new AdWorker(this, request, params, new AdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) return;
                runOnUiThread(() -> showAdViews());
            }

            private void showAdViews() {
                flowAdWorker3.bindActivity(mActivity);
                flowAdContainer3.setVisibility(View.VISIBLE);
                bottomAdLayout.setVisibility(View.VISIBLE);
            }
        });
        flowAdWorker3.load();
    }

    private void loadFlowAd1() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(flowAdContainer1);
        SceneAdRequest request = new SceneAdRequest(StringCipher.decoder(""));
        flowAdWorker1 = new AdWorker(this, request, params, new AdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) return;
                runOnUiThread(() -> showAdViews());
            }

            private void showAdViews() {
                flowAdWorker1.bindActivity(mActivity);
                flowAdContainer1.setVisibility(View.VISIBLE);
                bottomAdLayout.setVisibility(View.VISIBLE);
            }
        });
        flowAdWorker1.load();
    }

    private void loadHotActivityAd() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(hotAdContainer);
        SceneAdRequest request = new SceneAdRequest(StringCipher.decoder(""));
        hotAdWorker = new AdWorker(this, request, params, new AdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) return;
                runOnUiThread(() -> showAdViews());
            }

            @Override
            public void onAdShowed() {
            }

            private void showAdViews() {
                hotAdWorker.bindActivity(mActivity);
                hotActivityRecommend.setVisibility(View.VISIBLE);
                hotAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(String message) {
            }
        });

        hotAdWorker.load();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_title);
        sevenDayLayout = findViewById(R.id.ll_sign_7day_layout);
        noticeButton = findViewById(R.id.iv_notice);
        signDayCountTip = findViewById(R.id.tv_sign_day_count_tip);
        hotAdContainer = findViewById(R.id.fl_hot_acivity_layout);
        hotActivityRecommend = findViewById(R.id.tv_hot_acivity_recommend);
        sevenDayTip = findViewById(R.id.tv_sign_7day_tip);

        flowAdContainer1 = findViewById(R.id.fl_flow_acivity_layout1);
        flowAdContainer2 = findViewById(R.id.fl_flow_acivity_layout2);
        flowAdContainer3 = findViewById(R.id.fl_flow_acivity_layout3);
        bottomAdLayout = (LinearLayout) flowAdContainer1.getParent();

        TextView title = findViewById(R.id.tv_sign);
        title.setText(StringCipher.decoder(""));
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.iv_notice).setOnClickListener(this);
        titleView.setText(StringCipher.decoder(""));

        refreshSignDays(0, true);
        loadHotActivityAd();
        loadFlowAd1();
        loadFlowAd2();
        loadFlowAd3();
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected SignPresenter buildPresenter() {
        return new SignPresenter(this, this);
    }

    @Override
    public void onNoticeSwitched(boolean open) {
        if (isDestroy) return;
        runOnUiThread(() -> {
            updateNoticeState(open);
        });
    }

    @Override
    public void onRewardDismissed() {
        runOnUiThread(() -> {
            SignRewardHelper.finishReward();
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.iv_notice) {
            ((SignPresenter) presenter).setNoticeEnabled(!noticeOpen);
            AnalyticsTracker.INSTANCE.trackKeyValues(StringCipher.decoder(""), StringCipher.decoder(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hotAdWorker != null) {
            hotAdWorker.destroy();
            hotAdWorker = null;
        }

        if (flowAdWorker1 != null) {
            flowAdWorker1.destroy();
            flowAdWorker1 = null;
        }

        if (flowAdWorker2 != null) {
            flowAdWorker2.destroy();
            flowAdWorker2 = null;
        }
        if (flowAdWorker3 != null) {
            flowAdWorker3.destroy();
            flowAdWorker3 = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SignPresenter) presenter).init(fromSource);
    }

    @Override
    public void onRewardReceived(SignDialogRewardResData data) {
        if (isDestroy) return;
        runOnUiThread(() -> {
            showRewardDialog(data);
        });
    }

    @Override
    public void onSignDataLoaded(SignResponseData result) {
        if (result == null || isDestroy) return;
        runOnUiThread(() -> {
            showSignResult(result);
        });
    }
}
