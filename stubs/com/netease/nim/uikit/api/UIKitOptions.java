// Stand-in for the NIM UI kit options.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
