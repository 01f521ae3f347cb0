package unnamed;

import com.telravik.tool.utils.Prefs;

/**
 * The widgets' store of the hot-news list (the JSON array as the backend sends it).
 */
public final class NewsStore {

    private static final String KEY_NEWS = "hot_news_json";

    private NewsStore() {
    }

    /** The stored news JSON, or null when there is none. */
    public static String getNewsJson() {
        return Prefs.getString(KEY_NEWS);
    }

    public static void saveNewsJson(String json) {
        // Replaces the whole list. A null json removes the key, so getNewsJson then reads null.
        Prefs.putString(KEY_NEWS, json);
    }
}
