package unnamed;

import android.content.Context;

import com.telravik.tool.network.NetRequest;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.network.response.IResponse;

/**
 * The app's backend call that reports a push channel's registration id.
 */
public class PushRepository {

    private static final PushRepository INSTANCE = new PushRepository();

    /**
     * Every caller gets the same instance, whatever context it passes.
     */
    public static PushRepository getInstance(Context context) {
        return INSTANCE;
    }

    public void report(int pushType, String regId, IResponse<Object> callback) {
        // Posts to the base URL itself (path ""), with pushType and regId as parameters.
        NetRequest.create(UrlBuilder.buildUrl("")).param("pushType", pushType).param("regId", regId)
                .execute(callback);
    }
}
