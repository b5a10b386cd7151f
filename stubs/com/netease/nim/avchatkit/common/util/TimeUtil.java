// Stand-in for the NIM audio/video call kit time helper.
package com.netease.nim.avchatkit.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * The local date as yyyyMMdd, e.g. "20240105".
     */
    public static String getDateString(long milliseconds) {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(milliseconds));
    }
}
