package com.renrilin.stepaward.module.sign;

import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;
import com.telravik.tool.network.NetRequest;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.Logger;

import unnamed.BasePresenter;

/**
 * The sign-in page's backend calls: its sign data, and the sign-in reminder switch.
 */
public class SignPresenter extends BasePresenter {

    private static final String TAG = "SignPresenter";

    private final SignView view;

    /**
     * activity is not kept; replies go to the view only.
     */
    public SignPresenter(SignActivity activity, SignView view) {
        this.view = view;
    }

    public void init(String fromSource) {
        // A null fromSource is left out of the body, since fastjson writes no null values by
        // default.
        NetRequest.create(UrlBuilder.buildUrl("sign/info")).param("fromSource", fromSource)
                .execute(new IResponse<SignResponseData>() {
                    @Override
                    public void onSuccess(SignResponseData data) {
                        // The page hears only of a success; a failure is just logged.
                        view.onSignDataLoaded(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        Logger.log(TAG, "sign data: " + code + " " + msg);
                    }
                });
    }

    /** Turns the reminder on or off; the page is told once the backend has done it. */
    public void setNoticeEnabled(boolean enabled) {
        NetRequest.create(UrlBuilder.buildUrl("sign/reminder")).param("enabled", enabled)
                .execute(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object reply) {
                        // Reports the value asked for, not one read from the reply; on failure the
                        // page is not told.
                        view.onNoticeSwitched(enabled);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        Logger.log(TAG, "reminder switch: " + code + " " + msg);
                    }
                });
    }
}
