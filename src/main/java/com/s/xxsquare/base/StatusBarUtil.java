package com.s.xxsquare.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Status bar helpers for activities and dialog fragments.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * The height of the system status bar in px, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Lets the content of the activity's layout draw under the status bar (false) or keeps it
     * below (true).
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    public static void setFitsSystemWindows(View view, boolean fitSystemWindows) {
        view.setFitsSystemWindows(fitSystemWindows);
    }

    /**
     * A transparent status bar with the content laid out under it.
     */
    public static void setTranslucentStatus(Activity activity) {
        setTranslucentStatus(activity.getWindow());
    }

    public static void setTranslucentStatus(DialogFragment fragment) {
        setTranslucentStatus(fragment.getDialog().getWindow());
    }

    private static void setTranslucentStatus(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setImmersiveEnabled(window, true);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Whether the content is laid out under the status bar.
     */
    public static void setImmersiveEnabled(Activity activity, boolean enabled) {
        setImmersiveEnabled(activity.getWindow(), enabled);
    }

    private static void setImmersiveEnabled(Window window, boolean enabled) {
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(enabled ? visibility | flags : visibility & ~flags);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarBackground(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * Dark status bar icons and text when dark is true, light ones otherwise. Returns false where
     * the system cannot switch them (before Android 6).
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        return setStatusBarDarkTheme(activity.getWindow(), dark);
    }

    public static boolean setStatusBarDarkTheme(DialogFragment fragment, boolean dark) {
        return setStatusBarDarkTheme(fragment.getDialog().getWindow(), dark);
    }

    private static boolean setStatusBarDarkTheme(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
