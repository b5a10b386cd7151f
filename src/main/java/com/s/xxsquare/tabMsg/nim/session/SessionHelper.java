package com.s.xxsquare.tabMsg.nim.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens the UI kit's chat screens.
 */
public class SessionHelper {

    /**
     * The UI kit's chat screen needs no customisation before use, so there is nothing to register.
     */
    public static void init() {
    }

    /**
     * Opens the one-to-one chat with the IM account accId.
     */
    public static void startP2PSession(Context context, String accId) {
        NimUIKit.startP2PSession(context, accId);
    }
}
