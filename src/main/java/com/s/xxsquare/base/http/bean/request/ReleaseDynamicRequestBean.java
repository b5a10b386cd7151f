package com.s.xxsquare.base.http.bean.request;

import java.util.List;

/**
 * 发布动态参数
 */
public class ReleaseDynamicRequestBean {

    private String dynamicContent;//否 动态内容
    private List<DynamicImgBean> list;//否数组  动态图片参数列表
    /**
     * closeComment and isVisible are 0/1 flags, while coinPayState takes 0, 1 or 2.
     */
    private int closeComment;//	是	是否关闭评论 0否 1是
    private int isVisible;//	是	是否可见 0否 1是
    private String latitude;//	是	位置定位纬度
    private String longitude;//	是	位置定位经度
    private String position;//否 	位置地址
    private int coinPayState;//	是	定价评论，0打赏，1金币，2打赏金币都可以

    /**
     * There are no accessors, so every value, including the optional content, list and position,
     * comes only from this constructor.
     */
    public ReleaseDynamicRequestBean(String dynamicContent, List<DynamicImgBean> list, int closeComment, int isVisible, String latitude, String longitude, String position, int coinPayState) {
        this.dynamicContent = dynamicContent;
        this.list = list;
        this.closeComment = closeComment;
        this.isVisible = isVisible;
        this.latitude = latitude;
        this.longitude = longitude;
        this.position = position;
        this.coinPayState = coinPayState;
    }
}
