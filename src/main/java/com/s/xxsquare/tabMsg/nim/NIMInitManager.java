package com.s.xxsquare.tabMsg.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.s.xxsquare.tabMsg.module.newSys.CustomNotificationCache;

/**
 * Hooks the app onto the IM: the system notifications the IM delivers go to
 * CustomNotificationCache, which stores them and shows them.
 */
public class NIMInitManager {

    private static NIMInitManager instance;

    private final Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            CustomNotificationCache.getInstance().addNotification(notification);
        }
    };

    public static synchronized NIMInitManager getInstance() {
        if (instance == null) {
            instance = new NIMInitManager();
        }
        return instance;
    }

    /**
     * true starts taking the notifications, false stops.
     */
    public void init(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }
}
