package unnamed;

import com.telravik.tool.utils.Logger;

/**
 * Debug log lines.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        // Goes to Logger's default "step" tag at debug level.
        Logger.debug(message);
    }
}
