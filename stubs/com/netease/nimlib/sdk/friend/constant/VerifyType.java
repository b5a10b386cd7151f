// Stand-in for the NetEase IM SDK friend request type.
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    DIRECT_ADD
}
