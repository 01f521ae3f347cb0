/*
 * Stand-in for the ad SDK (com.xm.ark): the callbacks an AdWorker tells its listener.
 * Each does nothing unless the app overrides it.
 */
package com.xm.ark.adcore.ad.listener;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(String message) {
    }

    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onRewardFinish() {
    }

    public void onAdClosed() {
    }
}
