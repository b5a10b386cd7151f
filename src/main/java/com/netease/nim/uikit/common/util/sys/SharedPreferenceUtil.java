/*
 * Static getters and setters for the app's default SharedPreferences. Each operation comes in two
 * overloads that differ only in argument order. The (Context, key) form forwards to the (key,
 * Context) form, which does the work, so both give the same result. Getters return def when the
 * key is missing and throw ClassCastException when it holds another type. Writes use apply(), so
 * they are visible in memory at once and reach disk later.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferenceUtil {
    /**
     * Same result as the key-first overload; it only reorders the arguments.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        return getBoolean(key, context, def);
    }

    /**
     * The default store is looked up on every call, and this works with any Context of the app.
     */
    public static boolean getBoolean(String key, Context context, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }

    public static float getFloat(Context context, String key, float def) {
        return getFloat(key, context, def);
    }

    public static float getFloat(String key, Context context, float def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return getInt(key, context, def);
    }

    public static int getInt(String key, Context context, int def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return getLong(key, context, def);
    }

    public static long getLong(String key, Context context, long def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, def);
    }

    public static String getString(Context context, String key, String def) {
        return getString(key, context, def);
    }

    /**
     * Returns def unchanged for a missing key, so passing null as def can give null.
     */
    public static String getString(String key, Context context, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    public static void remove(Context context, String key) {
        remove(key, context);
    }

    /**
     * Removing a key that is not present changes nothing.
     */
    public static void remove(String key, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().remove(key).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        setBoolean(key, context, value);
    }

    /**
     * When several setters write the same key, the last apply() decides the value in memory and on
     * disk.
     */
    public static void setBoolean(String key, Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(key, value).apply();
    }

    public static void setFloat(Context context, String key, float value) {
        setFloat(key, context, value);
    }

    /**
     * A float stored under a key cannot later be read with getInt or getLong; the store keeps the
     * type.
     */
    public static void setFloat(String key, Context context, float value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putFloat(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        setInt(key, context, value);
    }

    public static void setInt(String key, Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putInt(key, value).apply();
    }

    public static void setLong(Context context, String key, long value) {
        setLong(key, context, value);
    }

    public static void setLong(String key, Context context, long value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putLong(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        setString(key, context, value);
    }

    public static void setString(String key, Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString(key, value).apply();
    }

    /**
     * Unlike the other methods, this empties whatever store it is given, not only the default one,
     * and every key in it is removed.
     */
    public static void clear(SharedPreferences sharedPreference) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.clear();
        editor.apply();
    }
}
