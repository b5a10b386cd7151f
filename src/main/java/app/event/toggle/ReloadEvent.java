/*
 * Fieldless signal; each post() sends this instance on the default EventBus.
 */
package app.event.toggle;

import org.greenrobot.eventbus.EventBus;

public class ReloadEvent {

    public void post() {
        EventBus.getDefault().post(this);
    }


}
