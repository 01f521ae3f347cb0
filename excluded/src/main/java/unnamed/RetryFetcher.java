package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

/**
 * RetryFetcher：带重试机制的数据获取器
 */
public class RetryFetcher implements DataFetcher {

    private final FetchCallback callback;
    /**
     * Starting at 1 and stopping at 6 allows five retries, six requests in all. The count is never
     * reset, so later fetchData calls on the same instance share it.
     */
    private int retryCount = 1;

    public RetryFetcher(Context context, FetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void fetchData() {
        ApiRequests.fetchInteger(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                callback.onResult(result);

            }

            @Override
            public void onFailure(String code, String msg) {
                retry();

            }
        });

    }

    @Override
    public void fetchAndProcess(int coins) {
        ApiRequests.fetchString(new IResponse<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty result sends nothing. An encryption error is only printed, and a failed
                // fetch is ignored.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // The signed text is coins, then the separator, then the fetched string,
                        // in that order.
                        String separator = com.book.step.StringCipher.decoder("");
                        String sign = com.renrilin.stepaward.business.utils.EncryptUtils.getInstance()
                                .encrypt(coins + separator + result, com.book.step.StringCipher.decoder(""));
                        sendRequest(sign);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });

    }

    private void retry() {
        if (retryCount < 6) {
            retryCount++;
            fetchData();
        } else if (callback != null) {
            callback.onRetryExhausted();
        }
    }

    private void sendRequest(String sign) {
        ApiRequests.fetchJson(sign, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                handleJson(result);
            }

            @Override
            public void onFailure(String code, String msg) {

            }

            public void handleJson(JSONObject result) {
                // Any non-null response writes the setting; its content is not inspected.
                if (null != result) {
                    com.xm.ark.adcore.core.AdCoreSettings.putString(com.book.step.StringCipher.decoder(""), com.book.step.StringCipher.decoder(""));
                }
            }
        });

    }
}
