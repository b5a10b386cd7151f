// Stand-in for the NetEase IM SDK message observers; the in-process IM cloud (standin.im.ImCloud) delivers through the notify methods.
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
     * The IM cloud's deliveries to this device.
     */
    public void notifyCustomNotification(CustomNotification notification) {
        notify(customNotificationObservers, notification);
    }

    public void notifyRecentContact(List<RecentContact> changed) {
        notify(recentContactObservers, changed);
    }

    public void notifyReceiveMessage(List<IMMessage> messages) {
        notify(receiveMessageObservers, messages);
    }

    /**
     * An observer registered twice is kept once.
     */
    private static <T> void update(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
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
