/*
 * Sets up the QuickLogin instance for a context: it sets the static appId, fetches the instance
 * with it, then applies the UI config built with the click listener, the extend data and debug
 * mode.
 */
package app.quicklogin;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.QuickLogin;
import com.s.xxsquare.login.quicklogin.QuickLoginUiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickLoginHelper {

    private Context context;
    private View.OnClickListener clickListener;
    public QuickLogin quickLogin;

    /**
     * Static, so every helper shares it; each constructor reassigns the same value.
     */
    private static String appId;
    private static String extraId;
    private static String extraKey;
    private static String extraSecret;
    private static String extraChannel;
    private static String extraName;

    public QuickLoginHelper(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        // initAppId must run first, since initQuickLogin passes appId to QuickLogin.getInstance.
        initAppId();
        initQuickLogin();
    }

    private void initAppId() {
        appId = "YOUR_QUICKLOGIN_BUSINESS_ID";
    }

    private void initQuickLogin() {
        quickLogin = QuickLogin.getInstance(context, appId);
        JSONObject extendJson = new JSONObject();
        try {
            // 扩展参数
            extendJson.put("parameter1", "param1");
            extendJson.put("parameter2", "param2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 设置动态ui
        quickLogin.setUnifyUiConfig(QuickLoginUiConfig.createUiConfig(context, clickListener));
        quickLogin.setExtendData(extendJson);
        quickLogin.setDebugMode(true);
    }
}
