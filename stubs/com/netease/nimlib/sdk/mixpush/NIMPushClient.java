// Stand-in for the NetEase IM SDK third-party push client; no push arrives in-process.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
    }
}
