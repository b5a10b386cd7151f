// Stand-in for the NetEase Yidun quick (carrier one-tap) login: the carrier is the device's SIM line number (TelephonyManager); without one the prefetch fails, with one the user is taken to have tapped login and the token carries the number for the backend to verify.
package com.netease.nis.quicklogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import org.json.JSONObject;

import java.util.UUID;

public class QuickLogin {
    /** Prefix of the carrier token; the stand-in backend reads the number after it. */
    public static final String CARRIER_TOKEN_PREFIX = "standin-carrier:";

    private static QuickLogin instance;

    private Context context;
    private String ydToken;
    private String mobile;

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void setExtendData(JSONObject extendData) {
    }

    public void setDebugMode(boolean debug) {
    }

    /**
     * Starts a login: a new Yidun token and the masked number of the SIM, or an error without one.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        ydToken = newToken();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            mobile = telephony == null ? null : telephony.getLine1Number();
        } catch (SecurityException e) {
            mobile = null;
        }
        if (mobile != null && mobile.startsWith("+86")) {
            mobile = mobile.substring(3);
        }
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            listener.onGetMobileNumberError(ydToken, "no SIM number");
            return;
        }
        listener.onGetMobileNumberSuccess(ydToken, mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    /**
     * Where the one-tap screen would open, the user is taken to have tapped login.
     */
    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenSuccess(ydToken, CARRIER_TOKEN_PREFIX + mobile + ":" + newToken());
    }

    // There is no one-tap screen to close.
    public void quitActivity() {
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
