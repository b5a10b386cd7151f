// Stand-in for the NetEase IM SDK auth service: logs in to the in-process IM cloud (standin.im.ImCloud), which knows the accounts the app's backend registered.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResultFuture;
import com.netease.nimlib.sdk.StatusCode;

import standin.im.ImCloud;

public class AuthService {
    /** The SDK's code for an unknown account or a wrong token. */
    private static final int WRONG_ACCOUNT_OR_TOKEN = 302;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (!ImCloud.get().login(info.getAccount(), info.getToken())) {
            return new ResultFuture<>(WRONG_ACCOUNT_OR_TOKEN, null);
        }
        NIMClient.getService(AuthServiceObserver.class).notifyOnlineStatus(StatusCode.LOGINED);
        return new ResultFuture<>(ResultFuture.SUCCESS, info);
    }

    public void logout() {
        ImCloud.get().logout();
        NIMClient.getService(AuthServiceObserver.class).notifyOnlineStatus(StatusCode.UNLOGIN);
    }

    /**
     * The logged-in account, or null.
     */
    public String getAccount() {
        return ImCloud.get().online();
    }
}
