/*
 * Carries no data; subscribers tell it apart only by its class.
 */
package app.event;

public class MarkerCancelEvent {

    public MarkerCancelEvent() {
    }
}
