/*
 * Wraps a banner config bean and publishes itself on the default EventBus through post.
 */
package app.model;

import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;

import org.greenrobot.eventbus.EventBus;

public class BannerHolder {

    public com.s.xxsquare.base.http.bean.respone.BannerConfigBean banner;

    public BannerHolder(BannerConfigBean banner) {
        this.banner = banner;
    }

    public com.s.xxsquare.base.http.bean.respone.BannerConfigBean getBanner() {
        return banner;
    }

    /**
     * Subscribers get this same object, so a later setBanner changes what they read if they keep
     * it.
     */
    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setBanner(com.s.xxsquare.base.http.bean.respone.BannerConfigBean banner) {
        this.banner = banner;
    }
}
