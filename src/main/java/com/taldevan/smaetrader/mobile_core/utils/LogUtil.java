/*
 * Wraps one java.util.logging logger named mobile_core. Each public method picks a level and hands
 * the message to log, which puts the tag in front, so tag Quote with message up is logged as
 * "Quote: up".
 */
package com.taldevan.smaetrader.mobile_core.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tagged logging over java.util.logging; debug is at FINE, hidden by default.
 */
public final class LogUtil {
    private static final Logger logger = Logger.getLogger("mobile_core");

    /**
     * Same SEVERE level as error, so either name can be used.
     */
    public static void e(String tag, String message) {
        log(Level.SEVERE, tag, message);
    }

    public static void error(String tag, String message) {
        log(Level.SEVERE, tag, message);
    }

    public static void info(String tag, String message) {
        log(Level.INFO, tag, message);
    }

    public static void debug(String tag, String message) {
        log(Level.FINE, tag, message);
    }

    private static void log(Level level, String tag, String message) {
        logger.log(level, tag + ": " + message);
    }
}
