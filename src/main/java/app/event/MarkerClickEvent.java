/*
 * Holds no fields; its class alone is what receivers can match.
 */
package app.event;

public class MarkerClickEvent {

    public MarkerClickEvent() {
    }
}
