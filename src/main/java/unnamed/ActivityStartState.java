package unnamed;

/**
 * Whether any activity of the app has been started since the process began.
 */
public final class ActivityStartState {

    /**
     * Volatile, so a value set on one thread is seen on all the others.
     */
    private static volatile boolean started;

    private ActivityStartState() {
    }

    public static void setStarted(boolean value) {
        started = value;
    }
}
