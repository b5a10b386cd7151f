/*
 * Stores the per-user switches for message vibration and message sound in the default shared
 * preferences, through SharedPreferenceUtil. Both read as false until set, so MsgUtils neither
 * vibrates nor plays sound by default.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;

public class MsgSpUtil {
    /**
     * These strings are the stored key names, so changing one loses the saved setting.
     */
    private static final String KEY_CURRENT_USER_VOICE_IS_OPEN = "KEY_CURRENT_USER_VOICE_IS_OPEN";
    private static final String KEY_CURRENT_USER_SHOCK_IS_OPEN = "KEY_CURRENT_USER_SHOCK_IS_OPEN";

    public static boolean getUserMsgShockIsOpen(Context context) {
        return SharedPreferenceUtil.getBoolean(context, KEY_CURRENT_USER_SHOCK_IS_OPEN, false);
    }

    public static boolean getUserMsgVoiceIsOpen(Context context) {
        return SharedPreferenceUtil.getBoolean(context, KEY_CURRENT_USER_VOICE_IS_OPEN, false);
    }

    public static void setUserMsgShockIsOpen(Context context, boolean isOpen) {
        SharedPreferenceUtil.setBoolean(context, KEY_CURRENT_USER_SHOCK_IS_OPEN, isOpen);
    }

    public static void setUserMsgVoiceIsOpen(Context context, boolean isOpen) {
        SharedPreferenceUtil.setBoolean(context, KEY_CURRENT_USER_VOICE_IS_OPEN, isOpen);
    }
}
