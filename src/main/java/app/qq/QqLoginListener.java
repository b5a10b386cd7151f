/*
 * Callback receiving the filled QQUserInfo on login success, or an error message on failure.
 */
package app.qq;

import com.s.libqq.bean.QQUserInfo;

public interface QqLoginListener {

    void loginSuccess(QQUserInfo userInfo);

    void loginFailed(String errorMsg);
}
