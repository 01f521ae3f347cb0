package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The extra headers the ad SDK adds to its requests.
 */
public final class InterceptorFactory {

    private InterceptorFactory() {
    }

    public static Map<String, String> create() {
        // A new, empty, mutable map on each call, so no extra headers are added.
        return new HashMap<>();
    }
}
