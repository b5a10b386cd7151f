package com.s.xxsquare.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short messages, one at a time; a new one replaces the one showing. Call on the main
 * thread.
 */
public final class Hud {
    /**
     * How long Toast.LENGTH_SHORT stays on screen.
     */
    private static final long SHORT_DURATION_MS = 2000;
    private static final Hud INSTANCE = new Hud();

    public interface HudCallback {
        /**
         * Called once the message has been shown.
         */
        void onHudFinished();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private Hud() {
    }

    public static Hud getInstance() {
        return INSTANCE;
    }

    public void showMessage(Context context, String message) {
        hide();
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showMessageWithCallback(Context context, String message, final HudCallback callback) {
        showMessage(context, message);
        if (callback != null) {
            handler.postDelayed(callback::onHudFinished, SHORT_DURATION_MS);
        }
    }

    public void hide() {
        handler.removeCallbacksAndMessages(null);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
