/*
 * Plain response model for one banner: string fields for action, position, url, show type and
 * title, int banner and jump types, a long id and a long show time. It has no constructor
 * arguments and no logic, only getters and setters, so every value comes from whatever fills it.
 * BannerConfigBean keeps lists of these under six named fields. Unset strings stay null and unset
 * numbers stay zero.
 */
package com.s.xxsquare.base.http.bean.respone;

public class BannerBean {


    private String bannerAction;

    private String bannerPosition;

    private int bannerType;

    private String bannerUrl;

    private long id;

    private int jumpType;

    private long showTime;

    private String showType;

    private String title;


    public String getBannerAction() {
        return bannerAction;
    }

    public void setBannerAction(String bannerAction) {
        this.bannerAction = bannerAction;
    }

    public String getBannerPosition() {
        return bannerPosition;
    }

    public void setBannerPosition(String bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }


    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
