// Stand-in for the NetEase IM SDK third-party push handler; no push arrives in-process, so nothing is called on it.
package com.netease.nimlib.sdk.mixpush;

public interface MixPushMessageHandler {
}
