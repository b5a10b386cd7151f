// Stand-in for the NetEase IM SDK message attachment; the in-process IM carries text only.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
