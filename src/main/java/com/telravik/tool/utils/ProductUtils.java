package com.telravik.tool.utils;

import com.blankj.utilcode.util.AppUtils;
import com.book.step.StepConstants;

/**
 * The app's ad SDK identity: its product id and whether it runs as a debug build.
 */
public final class ProductUtils {

    private ProductUtils() {
    }

    /** The product id. */
    public static String getProductId() {
        // The constant as decimal text, e.g. 123 gives "123".
        return String.valueOf(StepConstants.STEP_ID);
    }

    /** True for a debug build. */
    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }
}
