// Stand-in for the NetEase IM SDK user service: the profiles the app's backend registered with the in-process IM cloud (standin.im.ImCloud).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import standin.im.ImCloud;

public class UserService {
    public NimUserInfo getUserInfo(String account) {
        return ImCloud.get().profile(account);
    }
}
