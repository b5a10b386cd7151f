/*
 * Carries just the nested VipInfoBean.VipPagesDTO over the default EventBus; since EventBus routes
 * by event class, its subscribers are separate from those of VipInfoEvent, which carries the whole
 * bean.
 */
package app.event.vip;

import com.s.xxsquare.base.http.bean.respone.VipInfoBean;

import org.greenrobot.eventbus.EventBus;

public class VipPagesEvent {
    private VipInfoBean.VipPagesDTO vipPages;

    public VipPagesEvent(VipInfoBean.VipPagesDTO vipPages) {
        this.vipPages = vipPages;
    }

    public VipInfoBean.VipPagesDTO getVipPages() {
        return vipPages;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setVipPages(VipInfoBean.VipPagesDTO vipPages) {
        this.vipPages = vipPages;
    }

}
