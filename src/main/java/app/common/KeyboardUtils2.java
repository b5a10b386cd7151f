/*
 * Static helpers that get the InputMethodManager from a context, then show, hide, toggle or query
 * the soft keyboard, or set a window's soft input mode. The private constructor keeps the class
 * from being instantiated.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils2 {

    private KeyboardUtils2() {
    }

    private static InputMethodManager getInputMethodManager(final Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInput(final Context context, final IBinder windowToken) {
        final InputMethodManager inputMethodManager = getInputMethodManager(context);
        // Returns early when the manager reports no active input, so no hide request is sent.
        if (!inputMethodManager.isActive()) {
            return;
        }

        // A flags value of 0 adds no extra conditions to the hide.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    public static boolean isSoftInputActive(final Context context) {
        return getInputMethodManager(context).isActive();
    }

    public static boolean isViewSoftInputActive(Context context, View sourceView) {
        return getInputMethodManager(context).isActive(sourceView);
    }

    public static void setSoftInputMode(Activity activity, int windowSoftInputFlag) {
        activity.getWindow().setSoftInputMode(windowSoftInputFlag);
    }

    public static void toggleSoftInput(final Context context) {
        try {
            // Passes 0 as show flags and HIDE_NOT_ALWAYS as hide flags. Unlike the other helpers
            // here, it swallows any exception.
            getInputMethodManager(context).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignore) {
        }
    }

    public static void showSoftInput(final Context context, final View sourceView) {
        // A flags value of 0 asks for a plain show for the given view.
        getInputMethodManager(context).showSoftInput(sourceView, 0);
    }
}
