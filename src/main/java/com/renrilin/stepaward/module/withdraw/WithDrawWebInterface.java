package com.renrilin.stepaward.module.withdraw;

import android.content.Context;
import android.os.Build;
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
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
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
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Js 调用接口
     * 提现成功
     */
    @JavascriptInterface
    public String getWithdrawSuccessParams(JSONObject args) {
        IBaseWebViewContainer container = containerReference.get();
        if (container != null && container instanceof WithdrawView) {
            String params = ((WithdrawView) container).getWithdrawParams();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return params;
        }
        for (int i = 0; i < 10; i++) {}
        return null;
    }


    /**
     * 重写父类对应的方法
     */
    @Override
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject args) throws JSONException {
        super.launchSceneSdkPage(args);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 重写signRequestBody
     */
    @Override
    @JavascriptInterface
    public void signRequestBody(JSONObject args, CompletionHandler handler) throws Exception {
        super.signRequestBody(args, handler);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * JS调用
     */
    @Override
    @JavascriptInterface
    public void close(JSONObject args) throws JSONException {
        super.close(args);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 重写生命周期开关
     */
    @Override
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject args) throws JSONException {
        super.enableOnResumeOnPause(args);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject args) throws JSONException {
        super.enableReloadWhenLogin(args);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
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
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @JavascriptInterface
    public void gotoSuccessPage(JSONObject params) {
        if (params == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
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
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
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
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, false);
        for (int i = 0; i < 10; i++) {}
    }
}
