// Stand-in for a bean of the maker's WeChat library (com.s.libweixin, not in the sources).
package com.s.libweixin.bean;

/**
 * The signed-in WeChat user.
 */
public class WXUserInfo {
    public String nickname;
}
