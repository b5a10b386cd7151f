// Stand-in for the NetEase IM SDK message observers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {
    private final List<Observer<List<RecentContact>>> recentContactObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveMessageObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> customNotificationObservers = new ArrayList<>();

    /**
     * Gets the recent contacts that changed.
     */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        update(recentContactObservers, observer, register);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        update(receiveMessageObservers, observer, register);
    }

    /**
     * Gets the custom (system) notifications the IM delivers.
     */
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        update(customNotificationObservers, observer, register);
    }

    /**
     * Delivers a custom notification as the IM server would.
     */
    public void notifyCustomNotification(CustomNotification notification) {
        notify(customNotificationObservers, notification);
    }

    void notifyRecentContact(List<RecentContact> changed) {
        notify(recentContactObservers, changed);
    }

    void notifyReceiveMessage(List<IMMessage> messages) {
        notify(receiveMessageObservers, messages);
    }

    private static <T> void update(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    private static <T> void notify(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }
}
