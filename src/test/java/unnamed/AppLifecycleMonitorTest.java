package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrilin.stepaward.module.main.MainActivity;
import com.telravik.tool.utils.AppStateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleMonitorTest {

    @Test
    public void foregroundFlipsAfterAllStopAndOneStartsAgain() {
        // Only flips are expected: the first activity's start adds nothing to seen, its stop adds
        // "background" and the second start adds "foreground".
        List<String> seen = new ArrayList<>();
        AppLifecycleMonitor.addListener(new AppLifecycleMonitor.ActivityListener() {
            @Override public void onBackground(Activity activity) { seen.add("background"); }
            @Override public void onForeground(Activity activity) { seen.add("foreground"); }
            @Override public void onCreated(Activity activity) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppStateUtils.isForeground());
        // The app counts as background only once its last started activity has stopped.
        first.pause().stop();
        assertFalse(AppStateUtils.isForeground());

        // A second activity brings the app back while the first stays stopped.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppStateUtils.isForeground());
        assertEquals(Arrays.asList("background", "foreground"), seen);
    }
}
