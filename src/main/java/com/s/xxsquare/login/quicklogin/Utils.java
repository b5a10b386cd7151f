/*
 * Static helpers for the quick-login code. They cover dp and px conversion, screen size from the
 * default display, random alphanumeric strings, and showing a long toast from any thread. The
 * screen-size-in-dp methods combine the pixel readers with pxToDp.
 */
package com.s.xxsquare.login.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Map;

public class Utils {

    /**
     * Scales by display density and adds 0.5 before truncating, which rounds to nearest: 16 dp at
     * density 2.75 gives 44.5, so 44 px. If reading the metrics throws, the dp value is returned
     * unscaled and truncated.
     */
    public static int dpToPx(Context context, float f) {
        try {
            return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
        } catch (Exception unused) {
            return (int) f;
        }
    }


    // The concatenated string is built but discarded; the result is always empty.
    public static String buildSignString(String secretKey, Map<String, String> param) {
        if(TextUtils.isEmpty(secretKey)||param.size() == 0) {
            return "";
        }
        try {
            String[] keys = param.keySet().toArray(new String[0]);
            Arrays.sort(keys);
            StringBuilder sb = new StringBuilder();
            for (String key : keys) {
                sb.append(key).append(param.get(key) == null ? "" : param.get(key));
            }
            sb.append(secretKey);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return "";
    }

    /**
     * Each character is drawn from the 62 letters and digits in base; a length of zero or less
     * gives an empty string.
     */
    public static String randomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = (int) Math.round(Math.random() * (base.length() - 1));
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }


    public static int getScreenHeightDp(Context context) {
        int height = (int) pxToDp(context, getScreenHeightPx(context));
        return height;
    }

    public static int getScreenWidthDp(Context context) {
        int width = (int) pxToDp(context, getScreenWidthPx(context));
        return width;
    }

    public static int getScreenHeightPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }

    public static int getScreenWidthPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * The added 0.5 makes the int cast in the callers round to nearest: 1080 px at density 3 gives
     * 360.5, cast to 360.
     */
    public static float pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale + 0.5f;
    }
    /**
     * Posting to the UI thread lets callers on background threads show the toast; the toast itself
     * is built with the application context.
     */
    public static void showToast(final Activity activity, final String message){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

}
