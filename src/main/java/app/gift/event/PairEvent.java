/*
 * Posts a kind and an unread count, both public ints stored unchecked, on the default EventBus.
 */
package app.gift.event;

import org.greenrobot.eventbus.EventBus;

public class PairEvent {
    public int kind;
    public int unreadCount;

    public PairEvent(int kind, int unreadCount) {
        this.kind = kind;
        this.unreadCount = unreadCount;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
