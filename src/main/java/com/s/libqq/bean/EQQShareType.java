package com.s.libqq.bean;

/**
 * Where QQModel shares to: a QQ chat, or (any other value) the Qzone.
 */
public enum EQQShareType {
    E_SHARE_SESSION(0);

    private final int value;

    EQQShareType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
