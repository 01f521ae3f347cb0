/*
 * Stand-in for the ad SDK (com.xm.ark): asks the backend, through the app's network layer, for the
 * signed-in user's account (its coin balance), sending the login token the SDK holds.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.telravik.tool.network.NetRequest;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.network.response.IResponse;
import com.xm.ark.adcore.core.TokenHolder;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;

public final class CoinController {

    /** The backend path of the user's account. */
    public static final String USER_INFO_PATH = "coin/userInfo";

    private static final CoinController INSTANCE = new CoinController();

    private CoinController() {
    }

    public static CoinController getInstance(Context context) {
        return INSTANCE;
    }

    /** The listener gets the {@link UserInfoBean}, or the failure's message. */
    public void requestUserInfo(ICommonRequestListener listener) {
        NetRequest.create(UrlBuilder.buildUrl(USER_INFO_PATH)).param("token", TokenHolder.getToken())
                .execute(new IResponse<UserInfoBean>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(UserInfoBean bean) {
                        listener.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        listener.onFail(msg);
                    }
                });
    }
}
