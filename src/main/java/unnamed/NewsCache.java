package unnamed;

/**
 * The hot-news widget's name for {@link NewsStore}.
 */
public final class NewsCache {

    private NewsCache() {
    }

    public static String cachedNewsJson() {
        // The same value as NewsStore.getNewsJson: null when nothing is stored.
        return NewsStore.getNewsJson();
    }
}
