/*
 * Carries one VipInfoBean over the default EventBus; the field is public as well as behind
 * accessors, so subscribers can read or replace the bean directly.
 */
package app.event.vip;

import com.s.xxsquare.base.http.bean.respone.VipInfoBean;

import org.greenrobot.eventbus.EventBus;

public class VipInfoEvent {
    public VipInfoBean vipInfo;

    public VipInfoEvent(VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setVipInfo(VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }
}
