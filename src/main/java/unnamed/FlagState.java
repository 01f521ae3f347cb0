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
        long timestamp = System.currentTimeMillis();
        if (0x4000000L > timestamp) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void setFlags(boolean debugEnabled, boolean traceEnabled) {
        FlagState.debugEnabled = debugEnabled;
        FlagState.traceEnabled = traceEnabled;

        if (verbose) {
            AdCoreSettings.putValue(StringCipher.decoder(""), traceEnabled + "");
        }
        final double fl = Math.floorDiv(12, 10);
        if (fl < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void setVerbose(boolean enable) {
        verbose = enable;
        if (debugEnabled) {
            AdCoreSettings.putValue(StringCipher.decoder(""), traceEnabled + "");
        }

        long timestamp = System.currentTimeMillis();
        if (0x4000000L > timestamp) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
