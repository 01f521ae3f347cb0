/*
 * Stand-in for the ad SDK (com.xm.ark): what a page holding the SDK's web view does for the web page.
 */
package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

public interface IBaseWebViewContainer {

    void setActionButtons(String buttonParams);

    void enableOnResumeOnPause(boolean enable);

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showExitRewardView(AdModuleExcitationBean bean);

    void showRewardView(AdModuleExcitationBean bean);

    void enablePullToRefresh(boolean enable);

    void onRefreshComplete();

    void pullToRefresh();

    void reload();

    void enableReloadWhenLogin(boolean enable);

    void enableOnBackPressed(boolean enable);

    Activity getActivity();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void updateTipStatus(int visible);

    void close();
}
