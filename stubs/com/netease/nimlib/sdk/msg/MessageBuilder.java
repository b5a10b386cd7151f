// Stand-in for the NetEase IM SDK message factory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import standin.im.ImCloud;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(sessionId, sessionType, ImCloud.get().online(), text, System.currentTimeMillis());
    }

    /**
     * Shown in the conversation as "[位置] " and the address.
     */
    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        IMMessage message = createTextMessage(sessionId, sessionType, "[位置] " + address);
        message.setAttachment(new LocationAttachment(latitude, longitude, address));
        return message;
    }
}
