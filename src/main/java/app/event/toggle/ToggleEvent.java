/*
 * Carries an enabled flag over the default EventBus; the sole constructor overwrites the field's
 * initial true, so its argument decides the value.
 */
package app.event.toggle;

import org.greenrobot.eventbus.EventBus;

public class ToggleEvent {

    private boolean enabled = true;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
