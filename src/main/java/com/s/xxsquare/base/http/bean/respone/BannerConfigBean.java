/*
 * Groups banner lists under six fields, channel, dynamic, nearbyUsers, poster, suspendWindows and
 * tips, each a list of BannerBean with plain getters and setters; any list stays null if never
 * set.
 */
package com.s.xxsquare.base.http.bean.respone;

import java.util.ArrayList;
import java.util.List;

public class BannerConfigBean {


    private List<BannerBean> channel;

    private List<BannerBean> dynamic;

    private List<BannerBean> nearbyUsers;

    private List<BannerBean> poster;

    private List<BannerBean> suspendWindows;

    private List<BannerBean> tips;


    // Currently returns the given list unchanged.
    public static List<BannerBean> getMyCanUserBanner(List<BannerBean> list) {

        List<BannerBean> bannerBeans = new ArrayList<>();

        if (list != null) {

            for (int i = 0; i < list.size(); i++) {

                BannerBean bean = list.get(i);

            }

        }
        // A null input gives null rather than the empty bannerBeans list; for non-null input the
        // caller's own list object comes back, so changes to the result change that list.
        return list;
    }


    public List<BannerBean> getChannel() {
        return channel;
    }

    public void setChannel(List<BannerBean> channel) {
        this.channel = channel;
    }

    public List<BannerBean> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<BannerBean> dynamic) {
        this.dynamic = dynamic;
    }

    public List<BannerBean> getNearbyUsers() {
        return nearbyUsers;
    }

    public void setNearbyUsers(List<BannerBean> nearbyUsers) {
        this.nearbyUsers = nearbyUsers;
    }

    public List<BannerBean> getPoster() {
        return poster;
    }

    public void setPoster(List<BannerBean> poster) {
        this.poster = poster;
    }

    public List<BannerBean> getSuspendWindows() {
        return suspendWindows;
    }

    public void setSuspendWindows(List<BannerBean> suspendWindows) {
        this.suspendWindows = suspendWindows;
    }

    public List<BannerBean> getTips() {
        return tips;
    }

    public void setTips(List<BannerBean> tips) {
        this.tips = tips;
    }
}
