package app.gift.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Two public int fields, stored as given, posted on the default EventBus.
 */
public class PairEvent {
    public int first;
    public int second;

    public PairEvent(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
