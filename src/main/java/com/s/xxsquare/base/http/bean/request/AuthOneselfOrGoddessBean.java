/*
 * Carries the verification avatar URL and, optionally, a comparison capture URL. Gson
 * @SerializedName ties each JSON key to the field of the same name.
 */
package com.s.xxsquare.base.http.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * 用户自认证 女神认证请求参数
 */
public class AuthOneselfOrGoddessBean {

    @SerializedName("authUrl")
    private String authUrl;//是  头像验证地址
    @SerializedName("captureUrl")
    private String captureUrl;//是  头像比较地址

    /**
     * The one-argument form leaves captureUrl null, so callers that need the comparison address
     * use the two-argument constructor or setCaptureUrl.
     */
    public AuthOneselfOrGoddessBean(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getCaptureUrl() {
        return captureUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setCaptureUrl(String captureUrl) {
        this.captureUrl = captureUrl;
    }

    public AuthOneselfOrGoddessBean(String authUrl, String captureUrl) {
        this.authUrl = authUrl;
        this.captureUrl = captureUrl;
    }
}
