package com.renrilin.stepaward.module.dialog.signAward;

import com.telravik.tool.network.NetRequest;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.Logger;
import com.xm.ark.base.beans.sign.SignInShowAdBean;

import unnamed.BasePresenter;

/**
 * The sign reward dialog's backend calls: whether to show the ad on closing, and the double reward.
 */
public class SignPresenter extends BasePresenter {

    private static final String TAG = "SignAwardPresenter";

    private final SignAwardView view;

    /**
     * activity is not kept; only the view gets the replies.
     */
    public SignPresenter(SignAwardDialogActivity activity, SignAwardView view) {
        this.view = view;
    }

    /** Asks whether to show the ad; with no answer the dialog gets null (no ad). */
    public void requestShowAd(boolean showNow) {
        NetRequest.create(UrlBuilder.buildUrl("sign/showAd")).execute(new IResponse<SignInShowAdBean>() {
            @Override
            public void onSuccess(SignInShowAdBean bean) {
                // showNow goes back unchanged on both paths.
                view.onSignShowAd(bean, showNow);
            }

            @Override
            public void onFailure(String code, String msg) {
                Logger.log(TAG, "show ad: " + code + " " + msg);
                // The view is answered on failure too, so the dialog gets an answer either way.
                view.onSignShowAd(null, showNow);
            }
        });
    }

    public void loadDoubleAwardInfo() {
        NetRequest.create(UrlBuilder.buildUrl("sign/double")).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object reply) {
                // The reply is not read; success alone shows the double reward.
                view.onShowDoubleReward();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only logged: the view is not told of the failure.
                Logger.log(TAG, "double reward: " + code + " " + msg);
            }
        });
    }
}
