package com.s.libweixin.bean;

/**
 * The signed-in WeChat user.
 */
public class WXUserInfo {
    public String nickname;
}
