/*
 * Empty of data; a receiver recognises it solely by its class.
 */
package app.event;

public class MarkerSelectEvent {

    public MarkerSelectEvent() {
    }
}
