package com.book.step.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepaward.business.event.AccountEvent;
import com.renrilin.stepaward.business.net.bean.account.LoginResultBean;
import com.renrilin.stepaward.module.logout.BeforeLogoutHandler;
import com.renrilin.stepaward.module.main.MainActivity;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.TokenHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ArkUtilsService;

@RunWith(RobolectricTestRunner.class)
public class StepApplicationTest {

    @Test
    public void startRunsTheLaunchHooksAndShowsTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the manifest's application class, so the app's onCreate has run
        // before any of these checks.
        assertTrue(app instanceof StepApplication);

        SceneAdParams params = AdCoreSettings.getParams();
        // Checks the ad SDK parameters the application set during start-up.
        assertEquals("Step Award", params.get("appName"));
        assertEquals(MainActivity.class, params.get("mainActivityClass"));
        assertEquals(BeforeLogoutHandler.class, params.getBeforeLogoutHint());
        // An AccountEvent subscriber must be registered at start, or the login in the test below
        // would not reach the ad SDK.
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(AccountEvent.class));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, resume and visible, so the window is shown only after the full
        // start.
        assertTrue(Robolectric.buildActivity(MainActivity.class, launch).setup().get().getWindow()
                .getDecorView().isShown());
    }

    @Test
    public void routesAreRegistered() {
        // The cast fails if the route is bound to something other than an ArkUtilsService.
        ArkUtilsService service = (ArkUtilsService) ARouter.getInstance().build("/toolark/arkutils").navigation();
        assertEquals("text", service.decode("text"));
    }

    @Test
    public void loginHandsTheTokenToTheAdSdkAndLogoutClearsIt() {
        LoginResultBean bean = new LoginResultBean();
        bean.setToken("token-1");
        // Event type 3 carries a login result, and its token must reach TokenHolder.
        EventBus.getDefault().post(new AccountEvent(3, bean));
        assertEquals("token-1", TokenHolder.getToken());

        // Type 4 without a bean clears the token to "".
        EventBus.getDefault().post(new AccountEvent(4, null));
        assertEquals("", TokenHolder.getToken());
    }
}
