// Stand-in for the NetEase IM SDK session types; the app only chats one to one.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
