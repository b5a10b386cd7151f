package app.lib.core.module.base.event;

/**
 * Posted on RxBus by AppsFragment after every login result. The screens of the registration flow
 * and of the settings close on it.
 */
public class FinishEvent {
}
