/*
 * Pairs an uploaded image URL with its sort position; both are fixed at construction, since the
 * class has no accessors.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 发布动态图片对象类
 */
public class DynamicImgBean {

    private String imgUrl;
    private int sortNum;

    public DynamicImgBean(String imgUrl, int sortNum) {
        this.imgUrl = imgUrl;
        this.sortNum = sortNum;
    }
}
