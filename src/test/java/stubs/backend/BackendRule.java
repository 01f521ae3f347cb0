package stubs.backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.utils.Prefs;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A test's backend: the stand-in started and the app's base URL pointed at it before the test,
 * stopped after it. Its replies come on the main looper from the network threads: see idleUntil.
 */
public final class BackendRule extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws IOException {
        server = BackendServer.start(null, 0);
        // Stored before the test body runs, so every URL UrlBuilder builds points at this server.
        Prefs.putString(UrlBuilder.SERVER_URL, server.url());
    }

    @Override
    protected void after() {
        // Stopped after each test, so answers and received requests never carry over.
        server.stop();
    }

    public void answer(String path, String body) {
        server.answer(path, body);
    }

    public List<BackendServer.Received> received() {
        return server.received();
    }

    /** Runs the main looper until the condition holds or about the seconds have passed; whether it holds. */
    public static boolean idleUntil(int seconds, BooleanSupplier condition) throws InterruptedException {
        // seconds * 50 rounds of a 20 ms sleep: 10 gives 500 rounds, about 10 s plus idle time. A
        // condition already true returns at once.
        for (int i = 0; i < seconds * 50 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked again after the last round, so a reply delivered during the final idle still
        // counts.
        return condition.getAsBoolean();
    }
}
