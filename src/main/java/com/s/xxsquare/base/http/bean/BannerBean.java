/*
 * Holds one carousel entry: an image path and an action string, both plain fields that Gson or
 * callers fill through the accessors without any checks.
 */
package com.s.xxsquare.base.http.bean;

/**
 * @Description: 轮播数据
 **/
public class BannerBean {


    /**
     * imUrl : 图片路径
     */

    private String action;
    private String imUrl;

    public String getAction() {
        return action;
    }

    public String getImUrl() {
        return imUrl;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }
}
