/*
 * Stand-in for the ad SDK (com.xm.ark): dp to px, handed on to utilcode's SizeUtils.
 */
package com.xm.ark.adcore.utils.graphics;

import com.blankj.utilcode.util.SizeUtils;

public final class PxUtils {

    private PxUtils() {
    }

    public static int dip2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
