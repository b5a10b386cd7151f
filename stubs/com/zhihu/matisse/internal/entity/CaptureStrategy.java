// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse is not on Maven Central): where a photo taken in the picker is stored and its FileProvider authority.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
