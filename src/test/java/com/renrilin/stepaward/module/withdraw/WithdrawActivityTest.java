package com.renrilin.stepaward.module.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepaward.R;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.utils.Prefs;
import com.xm.ark.adcore.web.SceneSdkWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private WithdrawActivity activity;
    private WebView page;

    @Before
    public void openByRoute() {
        // Set before the route opens, since the page loads this URL as it is created.
        Prefs.putString(UrlBuilder.SERVER_URL, "http://localhost:9090/");
        // With no context given, ARouter starts from the context it keeps, so the intent is
        // recorded on the application.
        ARouter.getInstance().build("/withdraw/page").navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(WithdrawActivity.class, started).setup().get();
        // The WebView is the first child of the WithDrawWebView.
        page = (WebView) ((WithDrawWebView) activity.findViewById(R.id.with_draw_webview)).getChildAt(0);
    }

    @Test
    public void pageLoadsTheUrlOnTheBackendSetting() {
        // The loaded URL is the stored server URL exactly, with nothing appended.
        assertEquals("http://localhost:9090/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void bridgeGivesTheActivitysParamsAndCloseEndsIt() throws Exception {
        WithDrawWebInterface bridge =
                (WithDrawWebInterface) shadowOf(page).getJavascriptInterface(SceneSdkWebView.JS_NAME);
        // With an empty argument the bridge returns the activity's own params.
        assertEquals(activity.getWithdrawParams(), bridge.getWithdrawSuccessParams(new JSONObject()));

        // A close from the page finishes the activity.
        bridge.close(new JSONObject());
        assertTrue(activity.isFinishing());
    }
}
