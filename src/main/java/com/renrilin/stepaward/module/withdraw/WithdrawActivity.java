package com.renrilin.stepaward.module.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    @Override
    protected int getContentViewId() {
        int layoutId = R.layout.activity_withdraw_detail;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return layoutId;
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
        webView.loadWebPage(com.telravik.tool.network.UrlBuilder.buildUrl(StringCipher.decoder("")), true);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v){
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setActionButtons(String buttonParams) {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (null != webView) {
            webView.enableOnResumeOnPause(enable);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showLoadingPage() {
        if (null != webView) {
            webView.showLoadingPage();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void hideLoadingPage() {
        if (null != webView) {
            webView.hideLoadingPage();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void showLoadingDialog() {
        if (null != webView) {
            webView.showLoadingDialog();
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void hideLoadingDialog() {
        if (null != webView) {
            webView.hideLoadingDialog();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onPhoneCall(String mobileNumber) {
        callPhone(mobileNumber);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (null != webView) {
            webView.enablePullToRefresh(enable);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onRefreshComplete() {
        if (null != webView) {
            webView.onRefreshComplete();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void pullToRefresh() {
        if (null != webView) {
            webView.pullToRefresh();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void reload() {
        if (null != webView) {
            webView.reload();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (null != webView) {
            webView.enableReloadWhenLogin(enable);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        if (null != webView) {
            webView.enableOnBackPressed(enable);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void showRewardView(AdModuleExcitationBean adModuleExcitationBean) {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public Activity getActivity() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    @Override
    public ViewGroup getBannerContainer() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    @Override
    public void updateTipStatus(int visible) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void close() {
        finish();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void login() {
        ARouter.getInstance().build(StringCipher.decoder("")).navigation();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onWithdrawSuccess(float amount, String orderId, long time) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void openSignPage() {
        PageNavigator.openPage(getApplicationContext(), StringCipher.decoder(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            webView.destroyWebView();
            webView = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public String getWithdrawParams() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    private void callPhone(final String phone) {
        Intent intent = new Intent();
        intent.setAction(StringCipher.decoder(""));
        intent.setData(Uri.parse(StringCipher.decoder("") + phone));
        startActivity(intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
