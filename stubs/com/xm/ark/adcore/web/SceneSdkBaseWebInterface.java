/*
 * Stand-in for the ad SDK (com.xm.ark): the methods a web page calls on the SDK's web view.
 * Each does its plain work on the container the page is held in.
 */
package com.xm.ark.adcore.web;

import android.content.Context;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

import wendu.dsbridge.CompletionHandler;

public class SceneSdkBaseWebInterface {

    /** The JSON key of the page's address for launchSceneSdkPage. */
    public static final String KEY_URL = "url";
    /** The JSON key of the on/off flag for the enable* calls. */
    public static final String KEY_ENABLE = "enable";

    private final Context context;
    private final WebView webView;
    protected WeakReference<IBaseWebViewContainer> containerReference;

    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.context = context;
        this.webView = webView;
        this.containerReference = new WeakReference<>(container);
    }

    /** Runs the call on the container, on the main thread; nothing once the container is gone. */
    private void onContainer(Consumer<IBaseWebViewContainer> call) {
        Runnable run = () -> {
            IBaseWebViewContainer container = containerReference.get();
            if (container != null) {
                call.accept(container);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            webView.post(run);
        }
    }

    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject args) throws JSONException {
        AdCoreSettings.handleUrl(context, args.getString(KEY_URL));
    }

    @JavascriptInterface
    public void close(JSONObject args) throws JSONException {
        onContainer(IBaseWebViewContainer::close);
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject args) throws JSONException {
        boolean enable = args.getBoolean(KEY_ENABLE);
        onContainer(container -> container.enableOnResumeOnPause(enable));
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject args) throws JSONException {
        boolean enable = args.getBoolean(KEY_ENABLE);
        onContainer(container -> container.enableReloadWhenLogin(enable));
    }

    /** Answers with the request body the page gave. */
    @JavascriptInterface
    @SuppressWarnings("unchecked")
    public void signRequestBody(JSONObject args, CompletionHandler handler) throws Exception {
        handler.complete(args.toString());
    }
}
