/*
 * Wraps the default SharedPreferences in static read, write and remove helpers for String, int,
 * boolean, float and long values. Each typed operation comes in two forms: one takes a Context,
 * and one ending in App passes AppsApplication.getAppContext(). Both forms reach the same default
 * preference file. Reads return the given default when the key is absent. Writes open a fresh
 * editor per call and persist with apply(), which updates the in-memory values at once and writes
 * to disk in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.s.xxsquare.AppsApplication;

/**
 * SharedPreferences 简易通用访问帮助类
 */

public class PrefsHelper {

    /**
     * 获取参数
     */
    public static String getString(Context context, String key, String defaultValue) {
        // PreferenceManager resolves the same default file for any Context of the package, so
        // values are shared between activities and the application context.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return preferences.getString(key, defaultValue);
    }
    public static String getStringApp(String key, String defaultValue) {
        // The App variants keep no state of their own; they only supply the application context to
        // the Context form.
        return getString(AppsApplication.getAppContext(), key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(key, defaultValue);
    }
    public static int getIntApp(String key, int defaultValue) {
        return getInt(AppsApplication.getAppContext(), key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanApp(String key, boolean defaultValue) {
        return getBoolean(AppsApplication.getAppContext(), key, defaultValue);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getFloat(key, defaultValue);
    }
    public static float getFloatApp(String key, float defaultValue) {
        return getFloat(AppsApplication.getAppContext(), key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getLong(key, defaultValue);
    }
    public static long getLongApp(String key, long defaultValue) {
        return getLong(AppsApplication.getAppContext(), key, defaultValue);
    }



    /**
     * 移除某个key值已经对应的值
     */
    public static void removeKey(Context context, String key) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Removing a key that is not present changes nothing. apply() returns before the removal
        // reaches disk.
        preferences.edit().remove(key).apply();
    }

    public static void removeKeyApp(String key) {
        removeKey(AppsApplication.getAppContext(), key);
    }

    public static void putString(Context context, String key, String value) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Each call is a single-entry edit, so writing several values this way queues one apply()
        // per value rather than batching them in one editor.
        preferences.edit().putString(key, value).apply();
    }

    public static void putStringApp(String key, String value) {
        putString(AppsApplication.getAppContext(), key, value);
    }

    public static void putInt(Context context, String key, int value) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putInt(key, value).apply();
    }

    public static void putIntApp(String key, int value) {
        putInt(AppsApplication.getAppContext(), key, value);
    }


    public static void putBoolean(Context context, String key, boolean value) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putBooleanApp(String key, boolean value) {
        putBoolean(AppsApplication.getAppContext(), key, value);
    }

    public static void putFloat(Context context, String key, float value) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putFloat(key, value).apply();
    }

    public static void putFloatApp(String key, float value) {
        putFloat(AppsApplication.getAppContext(), key, value);
    }

    public static void putLong(Context context, String key, long value) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putLong(key, value).apply();
    }

    public static void putLongApp(String key, long value) {
        putLong(AppsApplication.getAppContext(), key, value);
    }


    /**
     * Clears all preferences in SharedPreferences.
     */
    public static void clearPreferences(SharedPreferences sharedPreferences) {
        // Works on whatever SharedPreferences instance is passed, which need not be the default
        // file used by the other methods.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // Drops every key in that file. When the default file is passed, that includes the tokens
        // and flags kept by AppPrefs.
        editor.clear();
        editor.apply();
    }

}
