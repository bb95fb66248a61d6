package com.ralrelor.util;

/**
 * Log的工具类，当前不输出任何日志
 */
public final class LogUtil {
    /**
     * Debug 级别的log
     */
    public static void debugObject(Object obj) {
    }

    /**
     * Debug 级别的log
     */
    public static void debugMessage(String tag, String msg) {
    }

    /**
     * Info级别的log
     */
    public static void infoObject(Object obj) {
    }

    /**
     * Info级别的log
     */
    public static void infoMessage(String tag, String msg) {
    }

    /**
     * Error 级别的log
     */
    public static void errorMessage(String tag, String msg) {
    }
}
