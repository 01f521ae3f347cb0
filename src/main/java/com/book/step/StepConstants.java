package com.book.step;

/**
 * StepConstants
 * 配置常量
 */
public final class StepConstants {
    public static final Integer STEP_ID = 94;
}
