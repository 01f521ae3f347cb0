package com.telravik.tool.utils;

import com.blankj.utilcode.util.AppUtils;
import com.book.step.StepConstants;

/**
 * The app's ad SDK identity: its product id and whether it runs as a debug build.
 */
public final class oO0oOOOO {

    private oO0oOOOO() {
    }

    /** The product id. */
    public static String o0O0OOOO() {
        return String.valueOf(StepConstants.STEP_ID);
    }

    /** True for a debug build. */
    public static boolean oo00oO() {
        return AppUtils.isAppDebug();
    }
}
