package com.renrilin.stepaward.business.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;

import unnamed.ThreadHelper;

/**
 * The sign reward pop-up: shown a moment after a page starts, unless the page is paused first.
 */
public final class SignRewardHelper {

    public static final String TAG = "SignRewardHelper";

    /** The page that asked for the pop-up is the home page / the sign page. */
    public static boolean fromMain;
    public static boolean fromSign;
    /** A show was asked for and has not run yet. */
    public static boolean pending;
    /** The pop-up or the reward it leads to is on screen. */
    public static boolean rewardShowing;

    private static final String SIGN_AWARD_DIALOG = "/main/Dialog/SignAwardDialog";
    private static final long SHOW_DELAY_MS = 500L;

    private static Runnable pendingShow;

    private SignRewardHelper() {
    }

    public static void show(Activity activity) {
        // Runs only after a caller set pending, and never while a reward is on screen;
        // finishReward lifts that.
        if (!pending || rewardShowing) {
            return;
        }
        // Drops an earlier show still waiting, so only the latest page's show runs.
        ThreadHelper.cancelMainThread(pendingShow);
        // Weak, so the delayed task does not hold a closed page.
        WeakReference<Activity> page = new WeakReference<>(activity);
        pendingShow = () -> {
            pendingShow = null;
            Activity current = page.get();
            // Rechecked, since cancel may have cleared pending during the delay.
            if (!pending || current == null || current.isFinishing()) {
                return;
            }
            // Cleared before navigating, so a later show cannot open a second pop-up.
            pending = false;
            rewardShowing = true;
            ARouter.getInstance().build(SIGN_AWARD_DIALOG).navigation(current);
        };
        ThreadHelper.runOnMainThreadDelayed(pendingShow, SHOW_DELAY_MS);
    }

    public static void cancel() {
        pending = false;
        ThreadHelper.cancelMainThread(pendingShow);
        pendingShow = null;
    }

    public static void finishReward() {
        rewardShowing = false;
    }
}
