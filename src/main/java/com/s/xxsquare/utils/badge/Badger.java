/*
 * Keeps the app icon's unread badge in step with a count through ShortcutBadger. Updates are
 * debounced on one lazily created handler and clamped to 0–99, so 150 shows as 99 and -3 removes
 * the badge. A failed apply or remove turns badging off until setEnabled(true) is called.
 */
package com.s.xxsquare.utils.badge;

import android.os.Handler;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.framework.infra.Handlers;
import com.s.xxsquare.AppsApplication;

import me.leolin.shortcutbadger.ShortcutBadger;

public class Badger {

    private static final String TAG = "Badger";
    /**
     * Static initialisers run in textual order, so the support check in the static block below
     * overwrites this true before any method can read it.
     */
    private static boolean enabled = true;
    private static Handler handler;

    public static boolean setEnabled(boolean enable) {
        enabled = enable;

        return enabled;
    }

    static {
        // 判断是否支持角标
        enabled = ShortcutBadger.isBadgeCounterSupported(AppsApplication.getAppContext());
    }

    public static void updateBadge(final int count) {
        if (!enabled) {
            return;
        }

        if (handler == null) {
            handler = Handlers.sharedInstance().newHandler(TAG);
        }

        // Dropping pending posts debounces bursts: of several calls within 200 ms, only the last
        // count is applied.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int number = count;
                if (number < 0) {
                    number = 0;
                } else if (number > 99) {
                    number = 99;
                }
                boolean success = number == 0 ? ShortcutBadger.removeCount(NimUIKit.getContext()) :
                        ShortcutBadger.applyCount(NimUIKit.getContext(), number);
                if (!success) {
                    setEnabled(false);
                }

                final String msg = "update badger count " + (success ? "success" : "failed");
            }
        }, 200);
    }
}
