package unnamed;

import android.content.Context;

import com.telravik.tool.network.NetRequest;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.network.response.IResponse;

/**
 * The app's backend call for its push settings: which push channel the server allows.
 */
public class ServerApi {

    private static final ServerApi INSTANCE = new ServerApi();

    public static ServerApi getInstance(Context context) {
        // Every caller gets the same instance, whatever context it passes.
        return INSTANCE;
    }

    /** Asks whether the push channel may be used; the reply's text goes to the callback. */
    public void requestPushConfig(int pushType, IResponse<String> callback) {
        // The same base URL as PushRepository.report, but only pushType is sent.
        NetRequest.create(UrlBuilder.buildUrl("")).param("pushType", pushType).execute(callback);
    }
}
