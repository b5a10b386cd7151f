/*
 * Carries an upload response: whatever APIResult holds, plus a returned url string and an int
 * imgViolation value, with plain getters and setters.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.s.xxsquare.base.http.bean.APIResult;

public class UpLoadBean extends APIResult {
    private String url;
    private int imgViolation;

    public int getImgViolation() {
        return imgViolation;
    }

    public String getUrl() {
        return url;
    }

    public void setImgViolation(int imgViolation) {
        this.imgViolation = imgViolation;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
