/*
 * Stand-in for the ad SDK (com.xm.ark): loads and shows one ad. No ad network is reached:
 * the ad is a plain placeholder view with the word "Ad" in the params' banner container;
 * a worker with no container is a reward video, which is shown, rewarded and closed at once.
 * A reward video is used up once shown, as a network's would be.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {

    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final AdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private TextView adView;

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, AdListener listener) {
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        if (destroyed) {
            listener.onAdFailed("destroyed");
            return;
        }
        loaded = true;
        listener.onAdLoaded();
    }

    public void show(Activity activity) {
        if (!loaded) {
            listener.onAdFailed("not loaded");
            return;
        }
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            loaded = false;
            listener.onAdShowed();
            listener.onRewardFinish();
            listener.onAdClosed();
            return;
        }
        if (adView == null) {
            adView = new TextView(container.getContext());
            adView.setText("Ad");
            adView.setGravity(Gravity.CENTER);
            adView.setTag(request.getPosition());
            adView.setOnClickListener(v -> listener.onAdClicked());
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        listener.onAdShowed();
    }

    public void bindActivity(Activity activity) {
        show(activity);
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
