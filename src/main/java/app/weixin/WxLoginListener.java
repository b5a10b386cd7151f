/*
 * Callback receiving WXUserInfo on login success, or an EWXErrCode and a message on failure.
 */
package app.weixin;

import com.s.libweixin.bean.EWXErrCode;
import com.s.libweixin.bean.WXUserInfo;

public interface WxLoginListener {

    void loginSuccess(WXUserInfo wxUserInfo);
    void loginFailed(EWXErrCode eWXErrCode, String errorMsg);
}
