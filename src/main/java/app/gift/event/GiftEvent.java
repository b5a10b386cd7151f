package app.gift.event;

import com.s.xxsquare.base.http.bean.respone.GiftBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields are public and mutable. The constructor stores index, gift and count unchecked.
 */
public class GiftEvent {
    public int index;
    public GiftBean.GiftDto gift;
    public int count;

    public GiftEvent(int index, GiftBean.GiftDto gift, int count) {
        this.index = index;
        this.gift = gift;
        this.count = count;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
