// Stand-in for the NetEase IM SDK auth service: there is no IM server, so every login succeeds.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResultFuture;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {
    private String account;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        NIMClient.getService(AuthServiceObserver.class).notifyOnlineStatus(StatusCode.LOGINED);
        return new ResultFuture<>(ResultFuture.SUCCESS, info);
    }

    public void logout() {
        account = null;
        NIMClient.getService(AuthServiceObserver.class).notifyOnlineStatus(StatusCode.UNLOGIN);
    }

    /**
     * The logged-in account, or null.
     */
    public String getAccount() {
        return account;
    }
}
