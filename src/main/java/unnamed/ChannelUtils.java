package unnamed;

import android.content.Context;

import com.renrilin.stepaward.business.utils.ConfigUtils;

/**
 * The app's distribution channel, from the manifest's meta-data.
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        // Read on every call; RequestHeader sends this value as "channel".
        return ConfigUtils.getString("CHANNEL", context);
    }
}
