package com.telravik.stepaward.push;

import android.content.Context;

import com.telravik.tool.utils.Logger;
import com.book.step.StringCipher;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.push.TokenResp;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

/**
 * @Package com.telravik.stepaward.push
 * @fileName HuaweiPushManager
 */
public class HuaweiPushManager {

    private static final String logTag = StringCipher.decoder("");
    private static HuaweiApiClient apiClient;

    /**
     * Package-private entry point that only starts the background token fetch.
     */
    static void requestToken() {
        fetchToken();
    }

    /**
     * 启动推送服务
     */
    public static void start2(Context context) {
        // Each call replaces the stored client, so later token requests always use the most
        // recently built one.
        apiClient = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .build();
        // Both listeners are attached before connect() so that the first connection result reaches
        // them.
        apiClient.setConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {

            @Override
            public void onConnected() {

                Logger.i(StringCipher.decoder(""), StringCipher.decoder(""));
                // HMS连接成功，获取Token
                requestToken();
            }

            @Override
            public void onConnectionSuspended(int errorCode) {
                //HMS连接中断
            }
        });
        apiClient.setConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                // HMS连接失败，记录错误码
                Logger.i(StringCipher.decoder(""), StringCipher.decoder("") + result.getErrorCode());
            }
        });
        apiClient.connect();
        HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(apiClient, true);
    }

    /**
     * 获取Token
     */
    private static void fetchToken() {
        // A new thread is started on every call, so the caller returns at once and overlapping
        // requests are possible.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An existing but disconnected client is only reconnected here, and the token is
                // not requested. The token request runs again from onConnected once the connection
                // succeeds.
                if (apiClient != null && !apiClient.isConnected()) {
                    Logger.i(StringCipher.decoder(""), StringCipher.decoder(""));
                    apiClient.connect();
                    return;
                }
                Logger.i(StringCipher.decoder(""), StringCipher.decoder(""));
                HuaweiPush.HuaweiPushApi.getToken(apiClient)
                        .setResultCallback(new ResultCallback<TokenResult>() {
                    @Override
                    public void onResult(TokenResult result) {
                        // A null result or a null TokenResp ends the callback quietly, and nothing
                        // retries the request.
                        if (result == null) {
                            return;
                        }
                        TokenResp tokenResp = result.getTokenRes();
                        if (tokenResp == null) {
                            return;
                        }
                        Logger.i(StringCipher.decoder(""), StringCipher.decoder("") + tokenResp.getToken() + StringCipher.decoder("") + tokenResp.getRetCode());
                    }
                });
            }
        }).start();
    }
}
