/*
 * Fieldless signal: post() puts this object on the default EventBus.
 */
package app.event.core;

import org.greenrobot.eventbus.EventBus;

public class RefreshEvent {

    public void post() {
        EventBus.getDefault().post(this);
    }


}
