/*
 * Converts between px, dp and sp and reports screen and text sizes. Most methods read one
 * DisplayMetrics from the application context, fetched on first use and then reused. The Context
 * overloads read that context's metrics on each call instead. Real screen size comes from a
 * reflective getRealMetrics call, and status bar height from the window's visible frame.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.s.xxsquare.AppsApplication;

import java.lang.reflect.Method;

/**
 * 计算屏幕dp,px用
 */
public final class ScreenUtils
{
    /**
     * 缓存的应用 DisplayMetrics，首次使用时获取
     */
    private static DisplayMetrics displayMetrics;
    public static int dpToPx(float dp)
    {

        if (displayMetrics == null)
        {
            getDisplayMetrics();
        }
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number; for
        // example, 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (0.5f + dp * displayMetrics.density);
    }

    public static int dipToPx(Context context ,float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding, but with this context's density rather than the cached one.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }


    public static float getDensity()
    {
        if (displayMetrics == null)
        {
            getDisplayMetrics();
        }
        return displayMetrics.density;

    }

    /**
     * Filled once from the application context and returned on every later call; the other static
     * helpers call this while the field is still null.
     */
    public static DisplayMetrics getDisplayMetrics()
    {
        if (displayMetrics == null)
            displayMetrics = AppsApplication.getAppContext().getResources().getDisplayMetrics();
        return displayMetrics;
    }

    public static int[] getRealScreenSize(Activity context)
    {
        int[] size = new int[2];
        int screenWidth = 0, screenHeight = 0;
        WindowManager wm = context.getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        try
        {
            // getRealMetrics includes system decoration areas. It is looked up by reflection, and
            // any failure leaves both values at 0.
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Index 0 holds the width and index 1 the height, in pixels.
        size[0] = screenWidth;
        size[1] = screenHeight;
        return size;
    }

    public static float getScaledDensity()
    {
        if (displayMetrics == null)
        {
            getDisplayMetrics();
        }
        return displayMetrics.scaledDensity;
    }

    public static int getScreenHeight()
    {
        if (displayMetrics == null)
        {
            getDisplayMetrics();
        }
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth()
    {
        if (displayMetrics == null)
        {
            getDisplayMetrics();
        }
        return displayMetrics.widthPixels;
    }

    /**
     * The width in px by the metrics of the given context.
     */
    public static int getScreenWidth(Context context)
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthPx(Context context)
    {
        return getScreenWidth(context);
    }

    public static int getStatusBarHeight(Activity activity)
    {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }

    /**
     * Get the width of given text (pixel).
     *
     * @param textSize size of text (pixel)
     * @param text     given text
     * @return width
     */
    public static float measureTextWidth(float textSize, String text)
    {
        // Uses a fresh default Paint, so only the size is applied and not a typeface; the width is
        // in pixels.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    public static int pxToDp(float pxValue)
    {
        if (displayMetrics == null)
        {
            getDisplayMetrics();
        }
        // Rounds like dpToPx; for example, 28 px at density 2.75 gives 10.18 + 0.5, which is 10
        // dp.
        return (int) (0.5F + pxValue / displayMetrics.density);
    }

    public static int pxToSp(float pxValue)
    {
        if (displayMetrics == null)
        {
            getDisplayMetrics();
        }
        // scaledDensity includes the user's font scale, so sp values follow the system text size
        // setting.
        return (int) (0.5F + pxValue / displayMetrics.scaledDensity);
    }

    public static int spToPx(float spValue)
    {
        if (displayMetrics == null)
        {
            getDisplayMetrics();
        }
        return (int) (0.5F + spValue * displayMetrics.scaledDensity);
    }
}
