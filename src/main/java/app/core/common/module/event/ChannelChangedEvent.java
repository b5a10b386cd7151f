package app.core.common.module.event;

/**
 * Posted on RxBus by CircleInfoActivity after the user joined or left a circle; the circle lists
 * reload.
 */
public class ChannelChangedEvent {
}
