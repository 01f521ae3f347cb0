package unnamed;

import android.os.Build;

import com.telravik.tool.utils.Prefs;

/**
 * Checks on the device and on the app's restricted (review) mode.
 */
public final class DeviceChecks {

    private static final String KEY_RESTRICTED = "restricted_mode";

    private DeviceChecks() {
    }

    public static boolean isEmulator() {
        // A match on any one check counts, so a real device whose build strings match also counts
        // as an emulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("Emulator")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    /** True while the app runs in restricted mode: rewards and their pop-ups are held back. */
    public static boolean isRestricted() {
        // False until "restricted_mode" is stored as true in the boolean store.
        return Prefs.getBoolean(KEY_RESTRICTED);
    }

    /**
     * isFrozen and isBlocked are this same check under other names.
     */
    public static boolean isFrozen() {
        return isRestricted();
    }

    public static boolean isBlocked() {
        return isRestricted();
    }

    /** The news the widgets show: the stored hot-news list, null when there is none. */
    public static String getNewsConfig() {
        return NewsStore.getNewsJson();
    }

    /**
     * Null when no news is stored, even though the type is CharSequence.
     */
    public static CharSequence rawStepText() {
        return getNewsConfig();
    }
}
