package com.renrilin.stepaward.base.utils

import com.blankj.utilcode.util.NetworkUtils

object NetUtil {

    /** Calls [onFailed] at once when the device has no connected network. */
    fun checkNetwork(onFailed: () -> Unit) {
        // A one-time check: nothing is called when connected, and no later change is watched.
        if (!NetworkUtils.isConnected()) {
            onFailed()
        }
    }
}
