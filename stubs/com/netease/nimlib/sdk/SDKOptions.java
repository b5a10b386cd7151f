// Stand-in for the NetEase IM SDK init options; the in-process IM reads none of them.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
