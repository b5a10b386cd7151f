// Stand-in for the customised NIM UI kit's membership-result event.
package com.netease.nim.uikit.business.recent;

import org.greenrobot.eventbus.EventBus;

public class HuiYuanJieGuoEvent {
    public void post() {
        EventBus.getDefault().post(this);
    }
}
