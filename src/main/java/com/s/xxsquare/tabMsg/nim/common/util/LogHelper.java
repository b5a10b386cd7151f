package com.s.xxsquare.tabMsg.nim.common.util;

/**
 * Sets up the IM kit's logging.
 */
public class LogHelper {

    /**
     * The IM stand-in keeps no log files, so there is no log directory to prepare.
     */
    public static void init() {
    }
}
