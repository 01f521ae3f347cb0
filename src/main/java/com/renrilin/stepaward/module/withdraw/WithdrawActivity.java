package com.renrilin.stepaward.module.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringCipher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.telravik.tool.network.UrlBuilder;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import unnamed.PageNavigator;

/**
 * 提现页
 */

@Route(path = "/withdraw/page")
public class WithdrawActivity extends BaseActivity implements WithdrawView {

    private WithDrawWebView webView;
    private View titleNavView;
    private TextView titleText;

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_title);
        titleNavView = findViewById(R.id.title_nav);
        findViewById(R.id.img_back).setOnClickListener(view -> onBackClick(view));
        titleNavView.setVisibility(View.GONE);
        titleText.setText(StringCipher.decoder(""));
        webView = findViewById(R.id.with_draw_webview);
        webView.enablePullToRefresh(false);
        webView.initJavascriptInterface(this);
        webView.loadWebPage(UrlBuilder.buildUrl(StringCipher.decoder("")), true);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v){
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setActionButtons(String buttonParams) {
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (null != webView) {
            webView.enableOnResumeOnPause(enable);
        }
    }

    @Override
    public void showLoadingPage() {
        if (null != webView) {
            webView.showLoadingPage();
        }
    }

    @Override
    public void hideLoadingPage() {
        if (null != webView) {
            webView.hideLoadingPage();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (null != webView) {
            webView.showLoadingDialog();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (null != webView) {
            webView.hideLoadingDialog();
        }
    }

    @Override
    public void onPhoneCall(String mobileNumber) {
        callPhone(mobileNumber);
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (null != webView) {
            webView.enablePullToRefresh(enable);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (null != webView) {
            webView.onRefreshComplete();
        }
    }

    @Override
    public void pullToRefresh() {
        if (null != webView) {
            webView.pullToRefresh();
        }
    }

    @Override
    public void reload() {
        if (null != webView) {
            webView.reload();
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (null != webView) {
            webView.enableReloadWhenLogin(enable);
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        if (null != webView) {
            webView.enableOnBackPressed(enable);
        }
    }

    @Override
    public void showRewardView(AdModuleExcitationBean adModuleExcitationBean) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    @Override
    public void updateTipStatus(int visible) {
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void login() {
        ARouter.getInstance().build(StringCipher.decoder("")).navigation();
    }

    @Override
    public void onWithdrawSuccess(float amount, String orderId, long time) {
    }

    @Override
    public void openSignPage() {
        PageNavigator.openPage(getApplicationContext(), StringCipher.decoder(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            webView.destroyWebView();
            webView = null;
        }
    }

    @Override
    public String getWithdrawParams() {
        return null;
    }

    private void callPhone(final String phone) {
        Intent intent = new Intent();
        intent.setAction(StringCipher.decoder(""));
        intent.setData(Uri.parse(StringCipher.decoder("") + phone));
        startActivity(intent);
    }
}
