// Stand-in for the NetEase IM SDK online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED,
    KICKOUT;

    /**
     * True when the SDK gives up logging in by itself, as after being kicked out.
     */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
