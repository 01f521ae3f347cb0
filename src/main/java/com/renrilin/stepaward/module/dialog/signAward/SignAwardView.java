package com.renrilin.stepaward.module.dialog.signAward;

import com.xm.ark.base.beans.sign.SignInShowAdBean;

/**
 * What the sign reward dialog shows for its presenter.
 */
public interface SignAwardView {

    /** Whether to show the ad on closing; {@code adSwitchOn} asks the dialog to act on it now. */
    void onSignShowAd(SignInShowAdBean showAdBean, boolean adSwitchOn);

    /**
     * Called only when the double-reward request succeeds; a failure calls nothing.
     */
    void onShowDoubleReward();
}
