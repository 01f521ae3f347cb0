package unnamed;

import com.book.step.StringCipher;
import com.xm.ark.adcore.core.AdCoreSettings;

public class FlagState {

    private static boolean debugEnabled = false;
    private static boolean traceEnabled = false;
    private static boolean verbose = false;

    public static void reset() {
        debugEnabled = false;
        verbose = false;
        traceEnabled = false;
    }

    public static void setFlags(boolean debugEnabled, boolean traceEnabled) {
        FlagState.debugEnabled = debugEnabled;
        FlagState.traceEnabled = traceEnabled;

        if (verbose) {
            AdCoreSettings.putValue(StringCipher.decoder(""), traceEnabled + "");
        }
    }

    public static void setVerbose(boolean enable) {
        verbose = enable;
        if (debugEnabled) {
            AdCoreSettings.putValue(StringCipher.decoder(""), traceEnabled + "");
        }
    }
}
