/*
 * Stand-in for the ad SDK (com.xm.ark): the name of the unit rewards are counted in.
 */
package com.xm.ark.adcore.utils.common;

public final class RewardUnitUtils {

    private static final String DEFAULT_REWARD_UNIT = "金币";

    private RewardUnitUtils() {
    }

    public static String getDefaultRewardUnit() {
        return DEFAULT_REWARD_UNIT;
    }
}
