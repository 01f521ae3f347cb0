package com.renrilin.stepaward.module.sign;

import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;

/**
 * What the sign-in page shows for its presenter.
 */
public interface SignView {

    /**
     * open is the value sent to the backend, reported only after the backend accepted the change.
     */
    void onNoticeSwitched(boolean open);

    void onRewardDismissed();

    void onRewardReceived(SignDialogRewardResData data);

    void onSignDataLoaded(SignResponseData result);
}
