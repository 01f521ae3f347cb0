/*
 * Stand-in for the ad SDK (com.xm.ark): the coin unit's name, the same as RewardUnitUtils'.
 */
package com.xm.ark.adcore.utils.common;

public final class CoinUnitUtils {

    private CoinUnitUtils() {
    }

    public static String getRewardUnit() {
        return RewardUnitUtils.getDefaultRewardUnit();
    }
}
