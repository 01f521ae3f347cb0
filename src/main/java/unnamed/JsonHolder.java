package unnamed;

import org.json.JSONObject;

public class JsonHolder {

    private static JSONObject sharedJson = new JSONObject();

    public static JSONObject getSharedJson() {
        return sharedJson;
    }
}
