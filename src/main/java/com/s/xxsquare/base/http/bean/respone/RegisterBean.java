/*
 * Maps a response that carries an access token, a refresh token and two nested beans. Each JSON
 * key is bound by name through SerializedName.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

public class RegisterBean {

    /**
     * The keys are matched exactly and case-sensitively. A key missing from the JSON leaves its
     * field null.
     */
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("imInfo")
    private ImInfoBean imInfo;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("userInfo")
    private UserInfoBean userInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public ImInfoBean getImInfo() {
        return imInfo;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setImInfo(ImInfoBean imInfo) {
        this.imInfo = imInfo;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
