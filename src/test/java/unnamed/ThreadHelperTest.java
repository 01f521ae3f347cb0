package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreadHelperTest {

    @Test
    public void mainThreadWorkRunsInlineOnlyWhenAskedElsePosted() throws Exception {
        List<String> ran = new ArrayList<>();
        // The test runs on Robolectric's main thread, so this runs at once.
        ThreadHelper.runOnMainThread(() -> ran.add("inline"), false);
        ThreadHelper.runOnMainThread(() -> ran.add("posted"));
        // From a worker the same call is posted and waits for the main looper.
        Thread worker = new Thread(() -> ThreadHelper.runOnMainThread(() -> ran.add("from worker"), false));
        worker.start();
        worker.join();
        Runnable cancelled = () -> ran.add("cancelled");
        ThreadHelper.runOnMainThreadDelayed(() -> ran.add("delayed"), 1000);
        ThreadHelper.runOnMainThreadDelayed(cancelled, 1000);
        ThreadHelper.cancelMainThread(cancelled);
        // Before the looper is idled, only the inline run has happened.
        assertEquals(List.of("inline"), ran);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("inline", "posted", "from worker"), ran);
        // One second reaches the 1000 ms delay. The cancelled task never runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("inline", "posted", "from worker", "delayed"), ran);
    }
}
