/*
 * Stand-in for the ad SDK (com.xm.ark): the SDK's web view, a frame holding a real WebView, a
 * "Loading" cover and the page's switches. It is its own container when none is given; it has no
 * title bar, tip or ad views, so those calls do nothing.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.adcore.core.TokenHolder;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public class SceneSdkWebView extends FrameLayout implements IBaseWebViewContainer {

    /** The name the page reaches the JavaScript interface under. */
    public static final String JS_NAME = "sceneSdk";

    protected SdkWebView webView;
    protected SceneSdkBaseWebInterface javascriptInterface;

    private final TextView loadingPage;
    private Dialog loadingDialog;
    private boolean onResumeOnPause;
    private boolean pullToRefresh = true;
    private boolean reloadWhenLogin;
    private boolean onBackPressed;
    private String loadedToken;

    public SceneSdkWebView(Context context) {
        this(context, null);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new SdkWebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingPage();
            }
        });
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadingPage = loadingText(context);
        loadingPage.setVisibility(GONE);
        addView(loadingPage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private static TextView loadingText(Context context) {
        TextView text = new TextView(context);
        text.setText("Loading");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(0xFFFFFFFF);
        text.setTextColor(0xFF333333);
        return text;
    }

    public void initJavascriptInterface(IBaseWebViewContainer container) {
        javascriptInterface = new SceneSdkBaseWebInterface(getContext(), webView, container == null ? this : container);
        webView.setJavascriptInterface(javascriptInterface);
    }

    /** Loads the page, under the "Loading" cover until it has finished when showLoading is set. */
    public void loadWebPage(String url, boolean showLoading) {
        if (showLoading) {
            showLoadingPage();
        }
        loadedToken = TokenHolder.getToken();
        webView.loadUrl(url);
    }

    public void destroyWebView() {
        hideLoadingDialog();
        removeView(webView);
        webView.destroy();
    }

    /** Resumes/pauses the page with its window when enabled; reloads it after a login when enabled. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (onResumeOnPause) {
            if (visibility == VISIBLE) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
        if (visibility == VISIBLE && reloadWhenLogin && loadedToken != null
                && !loadedToken.equals(TokenHolder.getToken())) {
            loadedToken = TokenHolder.getToken();
            reload();
        }
    }

    /** The back key goes back in the page's history when enabled. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (onBackPressed && event.getKeyCode() == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                webView.goBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setActionButtons(String buttonParams) {
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        onResumeOnPause = enable;
    }

    @Override
    public void showLoadingPage() {
        loadingPage.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoadingPage() {
        loadingPage.setVisibility(GONE);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getContext());
            loadingDialog.setContentView(loadingText(getContext()));
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        pullToRefresh = enable;
    }

    /** Ends a refresh: takes the cover away. */
    @Override
    public void onRefreshComplete() {
        hideLoadingPage();
    }

    /** Reloads the page under the cover, when pulling to refresh is enabled. */
    @Override
    public void pullToRefresh() {
        if (pullToRefresh) {
            showLoadingPage();
            reload();
        }
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        reloadWhenLogin = enable;
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        onBackPressed = enable;
    }

    @Override
    public Activity getActivity() {
        return getContext() instanceof Activity ? (Activity) getContext() : null;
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
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The WebView inside: takes the page's JavaScript interface. */
    public static class SdkWebView extends WebView {

        public SdkWebView(Context context) {
            super(context);
        }

        public void setJavascriptInterface(Object javascriptInterface) {
            getSettings().setJavaScriptEnabled(true);
            addJavascriptInterface(javascriptInterface, JS_NAME);
        }
    }
}
