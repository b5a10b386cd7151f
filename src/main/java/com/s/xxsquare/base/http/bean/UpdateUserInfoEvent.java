/*
 * Marker event with no data that posts itself to the default EventBus.
 */
package com.s.xxsquare.base.http.bean;

import org.greenrobot.eventbus.EventBus;

/**
 * des:更新用户信息 成功之后 发送此事件
 */
public class UpdateUserInfoEvent {

    public void post(){
      EventBus.getDefault().post(this);
    }

}
