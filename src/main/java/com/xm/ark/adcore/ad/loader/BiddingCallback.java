package com.xm.ark.adcore.ad.loader;

public interface BiddingCallback {

    void onBiddingDone();

    boolean canStartRequest();

    Runnable createTimeoutTask();

    void dispatchResult();

    void onRetry();
}
