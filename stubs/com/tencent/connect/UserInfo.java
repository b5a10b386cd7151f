// Stand-in for the Tencent QQ open SDK profile request: the profile of the signed-in openid.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Completes with the JSON QQ returns: ret and nickname ("QQ" and the first six openid
     * characters).
     */
    public void getUserInfo(IUiListener listener) {
        try {
            listener.onComplete(new JSONObject()
                    .put("ret", 0)
                    .put("nickname", "QQ" + token.getOpenId().substring(0, 6)));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), e.toString()));
        }
    }
}
