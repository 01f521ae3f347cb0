package com.telravik.tool.utils;

import com.blankj.utilcode.util.RomUtils;

/**
 * The push channel for this phone: 5 Meizu, 6 vivo, else 1 (Getui; PushProvider takes OPPO phones
 * to 4 itself). 2 (PushRegister) and 3 (Xiaomi) have no SDK in this build and are not chosen.
 */
public final class PushChannelUtils {

    private PushChannelUtils() {
    }

    public static int getPushType() {
        // Meizu is tested before vivo. Any other phone gets 1, including those PushProvider later
        // moves to 4.
        if (RomUtils.isMeizu()) {
            return 5;
        }
        if (RomUtils.isVivo()) {
            return 6;
        }
        return 1;
    }
}
