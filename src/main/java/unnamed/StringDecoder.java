package unnamed;

/**
 * The app's string decoder. The hidden strings stay hidden: every form hands its text back as it is.
 */
public class StringDecoder {

    public String decode(String value, String key) {
        // Returns value itself, so a null input gives null.
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
