package app.gift.event;

import com.s.xxsquare.base.http.bean.respone.GiftBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields are public and mutable. The constructor stores sendType, gift and count unchecked.
 */
public class GiftEvent {
    public int sendType;
    public GiftBean.GiftDto gift;
    public int count;

    public GiftEvent(int sendType, GiftBean.GiftDto gift, int count) {
        this.sendType = sendType;
        this.gift = gift;
        this.count = count;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
