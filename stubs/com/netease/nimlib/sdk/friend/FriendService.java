// Stand-in for the NetEase IM SDK friend service: friends and their aliases kept in memory.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResultFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.HashMap;
import java.util.Map;

public class FriendService {
    private static final int NOT_FRIEND = 404;

    private final Map<String, Friend> friends = new HashMap<>();

    public boolean isMyFriend(String account) {
        return friends.containsKey(account);
    }

    /**
     * DIRECT_ADD, the only verify type, needs no answer from the other side.
     */
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        // Unlike the SDK, which sends the request to its server and can fail, this stub adds any
        // account at once and always reports success.
        if (!friends.containsKey(data.getAccount())) {
            friends.put(data.getAccount(), new Friend(data.getAccount(), null));
        }
        return new ResultFuture<>(ResultFuture.SUCCESS, null);
    }

    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        if (!friends.containsKey(account)) {
            return new ResultFuture<>(NOT_FRIEND, null);
        }
        if (fields.containsKey(FriendFieldEnum.ALIAS)) {
            friends.put(account, new Friend(account, (String) fields.get(FriendFieldEnum.ALIAS)));
        }
        return new ResultFuture<>(ResultFuture.SUCCESS, null);
    }

    public Friend getFriendByAccount(String account) {
        return friends.get(account);
    }
}
