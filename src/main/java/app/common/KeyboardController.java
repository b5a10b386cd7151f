/*
 * Wraps a single activity so callers can hide, toggle or query its soft keyboard through
 * KeyboardUtils2.
 */
package app.common;

import android.app.Activity;

/**
 * A utility component to hide soft keyboard
 */
public class KeyboardController {
    private Activity activity;

    private KeyboardController(Activity activity) {
        // A null activity throws a NullPointerException with the message "activity == null".
        this.activity = NullChecks.requireNonNullWithMessage(activity, "activity == null");
    }

    public static KeyboardController create(Activity activity) {
        return new KeyboardController(activity);
    }

    private boolean isActivityGone() {
        return activity == null || activity.isFinishing();
    }

    public void hideKeyboard() {
        try {
            // Hides only when some view has focus, using that view's window token.
            if (activity.getCurrentFocus() != null) {
                KeyboardUtils2.hideSoftInput(activity, activity.getCurrentFocus().getWindowToken());
            }
        } catch (Exception ignored) {
        }
    }

    public boolean isKeyboardActive() {
        return KeyboardUtils2.isSoftInputActive(activity);
    }

    /**
     * After this call, hideKeyboard and toggleKeyboard quietly do nothing, while isKeyboardActive
     * throws on the null activity.
     */
    public void releaseActivity() {
        this.activity = null;
    }

    public void toggleKeyboard() {
        try {
            KeyboardUtils2.toggleSoftInput(activity);
        } catch (Exception ignored) {
        }
    }
}
