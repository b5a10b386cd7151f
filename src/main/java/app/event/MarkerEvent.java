/*
 * Has no state; only its type distinguishes it from other events.
 */
package app.event;

public class MarkerEvent {

    public MarkerEvent() {
    }
}
