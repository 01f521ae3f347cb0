package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.backend.BackendRule.idleUntil;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.book.step.application.StepApplication;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.utils.Prefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = PushProviderTest.App.class)
public class PushProviderTest {

    private static BackendServer backend;

    /** The app, its backend set before it starts. */
    public static class App extends StepApplication {
        @Override
        public void onCreate() {
            Utils.init(this);
            // Written before super.onCreate, so the app's own start already reaches this backend.
            Prefs.putString(UrlBuilder.SERVER_URL, backend.url());
            super.onCreate();
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(null, 0);
        // the push settings' reply: the channel is allowed under the hidden key "" (PushProvider:96)
        backend.answer("/", "{\"\": true}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void startRegistersWithGetuiAndReportsTheIdOnce() throws Exception {
        // the start fetched the provider by its path: settings asked, then Getui's client id reported
        idleUntil(10, () -> backend.received().size() >= 2);
        // The first request is the push settings query for channel 1.
        assertEquals("POST / {\"pushType\":1}", backend.received().get(0).toString());
        String report = backend.received().get(1).body;
        // 32 word characters, as the stub's client id is a UUID without its dashes: 36 characters
        // less 4 dashes.
        assertTrue(report, report.matches(".*\"regId\":\"\\w{32}\".*") && report.contains("\"pushType\":1"));
        // Lets any request sent in answer to the report show up before the second start.
        settle();

        // again: settings asked, but the id was reported today (the day is the hidden format "")
        ((ArkProvider) ARouter.getInstance().build("/push/provider/PushProviderService").navigation())
                .initialize(RuntimeEnvironment.getApplication(), true);
        idleUntil(10, () -> backend.received().size() >= 3);
        settle();
        // Exactly 3: the second start asks for settings again but sends no second id report.
        assertEquals(3, backend.received().size());
    }

    /** Runs the main looper for a while, so that the last reply is taken and anything it sends is seen. */
    private static void settle() throws InterruptedException {
        // 25 rounds of 20 ms give the reply about half a second to arrive.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
