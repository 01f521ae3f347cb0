package com.renrilin.stepaward.module.withdraw;

import android.content.Context;
import android.util.AttributeSet;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.common.IBaseWebViewContainer;

public class WithDrawWebView extends SceneSdkWebView {

    public WithDrawWebView(Context context) {
        super(context);
    }

    public WithDrawWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initJavascriptInterface(final IBaseWebViewContainer container) {
        if (webView == null) {
            return;
        }
        if (container == null) {
            javascriptInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
        } else {
            javascriptInterface = new WithDrawWebInterface(getContext(), webView, (WithdrawView) container);
        }
        webView.setJavascriptInterface(javascriptInterface);
    }

}
