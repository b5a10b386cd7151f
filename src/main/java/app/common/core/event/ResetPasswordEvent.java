package app.common.core.event;

/**
 * Posted on RxBus by ForgetPwdActivity once the password has been reset; ChangePwdPresenter closes
 * its screen on it.
 */
public class ResetPasswordEvent {
}
