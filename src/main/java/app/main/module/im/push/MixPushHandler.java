package app.main.module.im.push;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

/**
 * Takes the taps on phone-maker pushes of the IM. No such push reaches the app: a tapped
 * notification opens the entrance screen set in NotificationConfig.
 */
public class MixPushHandler implements MixPushMessageHandler {
}
