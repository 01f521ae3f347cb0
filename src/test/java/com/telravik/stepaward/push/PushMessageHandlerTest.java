package com.telravik.stepaward.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushReceiver;
import com.renrilin.stepaward.module.main.MainActivity;
import com.renrilin.stepaward.module.main.dialog.PermissionAwardDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    /**
     * One per process, they keep the first test's app: ARouter's context, and the push handler that
     * the start builds (registering with Getui) with the context of the provider ARouter keeps. Let
     * the start build the handler, then point both at this test's app.
     */
    @Before
    public void useThisTestsApp() throws Exception {
        Field instance = PushMessageHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Cleared first, so the loop can tell when the start has built a new handler.
        instance.set(null, null);
        // Up to 250 rounds of 20 ms, about 5 s, idling the main looper so the start's posted work
        // runs. The loop ends as soon as the field is set.
        for (int i = 0; i < 250 && instance.get(null) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Cleared only after the start's build has happened, so no handler built with the first
        // test's app is left.
        instance.set(null, null);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, hence the null target.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void shownMessageWithoutParamsOpensTheLauncher() {
        // Shown with no response type or params, the message opens the launcher activity.
        assertEquals(MainActivity.class.getName(), receive("{\"passThrough\":0}").getComponent().getClassName());
        // one not shown opens nothing (l.164 read its missing params outside the null guard)
        assertNull(receive("{\"passThrough\":1}"));
    }

    @Test
    public void paramsAreOpenedAsARouteOrAUrlByTheAdSdk() {
        // Response type 0 treats the params as an ARouter path.
        Intent page = receive("{\"passThrough\":0,\"responseType\":0,\"responseParams\":\"/permission/Dialog/CoinAwardDialog\"}");
        assertEquals(PermissionAwardDialogActivity.class.getName(), page.getComponent().getClassName());

        // Response type 1 treats the params as a URL, opened with ACTION_VIEW and the URL as data.
        Intent url = receive("{\"passThrough\":0,\"responseType\":1,\"responseParams\":\"https://example.com/a?b=c\"}");
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://example.com/a?b=c", url.getDataString());
    }

    /** The push service delivers the message to the Getui receiver; what it opened, if anything. */
    private static Intent receive(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers.
        app.sendBroadcast(new Intent(PushReceiver.ACTION).setPackage(app.getPackageName()).putExtra("payload", payload));
        // Idled so the receiver and anything it posts run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the message opened nothing.
        return shadowOf(app).getNextStartedActivity();
    }
}
