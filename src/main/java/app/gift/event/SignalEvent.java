/*
 * Fieldless event; post() publishes this instance on the default EventBus.
 */
package app.gift.event;

import org.greenrobot.eventbus.EventBus;

public class SignalEvent {

    public void post() {
        EventBus.getDefault().post(this);
    }
}
