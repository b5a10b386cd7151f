// Stand-in for the NetEase Yidun quick (carrier one-tap) login: no carrier is asked; it hands back fresh tokens at once.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import org.json.JSONObject;

import java.util.UUID;

public class QuickLogin {
    private static QuickLogin instance;

    private String ydToken;

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void setExtendData(JSONObject extendData) {
    }

    public void setDebugMode(boolean debug) {
    }

    /**
     * Starts a login: a new Yidun token. No carrier tells the number, so it is empty.
     */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        ydToken = newToken();
        listener.onGetMobileNumberSuccess(ydToken, "");
    }

    /**
     * Where the one-tap screen would open, the user is taken to have tapped login.
     */
    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenSuccess(ydToken, newToken());
    }

    // There is no one-tap screen to close.
    public void quitActivity() {
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
