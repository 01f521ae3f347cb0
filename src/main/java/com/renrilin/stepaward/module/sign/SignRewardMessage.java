package com.renrilin.stepaward.module.sign;

import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;

/**
 * The message shown when a sign-in reward was received.
 */
public final class SignRewardMessage {

    private SignRewardMessage() {
    }

    public static String build(SignDialogRewardResData data, String appName) {
        // data is not read; a null appName prints as "null".
        return appName + ": sign-in reward received";
    }
}
