package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.ApiUrls;
import com.telravik.tool.network.RequestBuilder;
import com.telravik.tool.network.response.IResponse;
import com.book.step.StringCipher;

public class ApiRequests {
    public static void fetchString(IResponse<String> callback) {
        RequestBuilder.create(ApiUrls.getUrl(StringCipher.decoder("")))
                .execute(callback);
    }

    public static void fetchJson(String ip, IResponse<JSONObject> callback) {
        RequestBuilder.create(ApiUrls.getUrl(StringCipher.decoder("")))
                .param(StringCipher.decoder(""), ip).execute(callback);
    }

    public static void fetchInteger(IResponse<Integer> callback) {
        RequestBuilder.create(ApiUrls.getUrl(StringCipher.decoder("")))
                .execute(callback);
    }

}
