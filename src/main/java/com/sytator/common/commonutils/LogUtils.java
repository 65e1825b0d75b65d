package com.sytator.common.commonutils;

/**
 * 日志工具
 */
public class LogUtils {
    /** Whether debug logging is on; set once at start-up. */
    public static boolean DEBUG_ENABLE = false;

    public static void logInit(boolean debug) {
        DEBUG_ENABLE = debug;
    }
}
