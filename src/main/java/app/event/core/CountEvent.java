/*
 * Carries an int count to subscribers of the default EventBus; post() sends this same object, not
 * a copy.
 */
package app.event.core;

import org.greenrobot.eventbus.EventBus;

public class CountEvent {
    private int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setCount(int count) {
        this.count = count;
    }

}
