package app.shared.core.bus.event;

/**
 * Posted on RxBus when the moment lists are out of date (a moment published or deleted, a user
 * blocked); the moment lists reload from their first page.
 */
public class DynamicRefreshEvent {
}
