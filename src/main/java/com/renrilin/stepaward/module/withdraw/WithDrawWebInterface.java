package com.renrilin.stepaward.module.withdraw;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.book.step.StringCipher;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThreadHelper;

import wendu.dsbridge.CompletionHandler;

@Keep
public class WithDrawWebInterface extends SceneSdkBaseWebInterface {

    public WithDrawWebInterface(Context context, WebView webView, WithdrawView container) {
        super(context, webView, container);
    }

    @JavascriptInterface
    public void callPhone(JSONObject args) {
        if (args == null) {
            return;
        }
        final String phone = args.optString(StringCipher.decoder(""));
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = containerReference.get();
                if (container != null && container instanceof WithdrawView) {
                    ((WithdrawView) container).onPhoneCall(phone);
                }
            }
        }, false);
    }

    /**
     * Js 调用接口
     * 提现成功
     */
    @JavascriptInterface
    public String getWithdrawSuccessParams(JSONObject args) {
        IBaseWebViewContainer container = containerReference.get();
        if (container != null && container instanceof WithdrawView) {
            return ((WithdrawView) container).getWithdrawParams();
        }
        return null;
    }


    /**
     * 重写父类对应的方法
     */
    @Override
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject args) throws JSONException {
        super.launchSceneSdkPage(args);
    }

    /**
     * 重写signRequestBody
     */
    @Override
    @JavascriptInterface
    public void signRequestBody(JSONObject args, CompletionHandler handler) throws Exception {
        super.signRequestBody(args, handler);
    }

    /**
     * JS调用
     */
    @Override
    @JavascriptInterface
    public void close(JSONObject args) throws JSONException {
        super.close(args);
    }

    /**
     * 重写生命周期开关
     */
    @Override
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject args) throws JSONException {
        super.enableOnResumeOnPause(args);
    }

    @Override
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject args) throws JSONException {
        super.enableReloadWhenLogin(args);
    }

    @JavascriptInterface
    public void login(JSONObject params) {
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = containerReference.get();
                if (container != null && container instanceof WithdrawView) {
                    ((WithdrawView) container).login();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void gotoSuccessPage(JSONObject params) {
        if (params == null) {
            return;
        }
        final float amount = (float) params.optDouble(StringCipher.decoder(""), 0);
        final String orderId = params.optString(StringCipher.decoder(""), "");
        final long time = params.optLong(StringCipher.decoder(""), 0);
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = containerReference.get();
                if (container != null && container instanceof WithdrawView) {
                    ((WithdrawView) container).onWithdrawSuccess(amount, orderId, time);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void gotoSignPage(JSONObject params) {
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = containerReference.get();
                if (container != null && container instanceof WithdrawView) {
                    ((WithdrawView) container).openSignPage();
                }
            }
        }, false);
    }
}
