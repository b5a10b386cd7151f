/*
 * Read-only holder of the access and refresh tokens returned at login; nothing in this class sets
 * them.
 */
package com.s.xxsquare.base.http.bean.respone;

/**
 * Tokens returned by /login/mobile.
 */
public class TokenBean {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
