package com.renrilin.stepaward.module.withdraw;

import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * 提现页: what the withdraw page's JS bridge asks of the page holding it.
 */
public interface WithdrawView extends IBaseWebViewContainer {

    void onPhoneCall(String mobileNumber);

    String getWithdrawParams();

    void login();

    /**
     * amount is a float, so a value like 0.3 may not be exact.
     */
    void onWithdrawSuccess(float amount, String orderId, long time);

    void openSignPage();
}
