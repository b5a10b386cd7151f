// Stand-in for the NetEase IM SDK user service: returns the profiles put into it.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    private final Map<String, NimUserInfo> infos = new HashMap<>();

    public NimUserInfo getUserInfo(String account) {
        return infos.get(account);
    }

    /**
     * Where the IM server would sync a profile, the stand-in takes it from whoever has it.
     */
    public void putUserInfo(NimUserInfo info) {
        infos.put(info.getAccount(), info);
    }
}
