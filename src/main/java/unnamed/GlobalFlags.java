/*
 * Process-wide flag read through isEnabled. It is volatile so every thread sees the latest value.
 */
package unnamed;

public class GlobalFlags {
    private static volatile boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

}
