// Stand-in for the NetEase IM SDK custom (system) notification; a plain class because the app stores it with Gson.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    private String fromAccount;
    private String content;
    private String apnsText;

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    /**
     * The text a push of this notification shows.
     */
    public String getApnsText() {
        return apnsText;
    }
}
