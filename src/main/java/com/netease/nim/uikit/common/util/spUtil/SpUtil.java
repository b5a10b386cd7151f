/*
 * Reads and writes single typed values in the private SharedPreferences file named by SP_NAME.
 * Each call looks the file up again, so no state is kept here. Getters return the caller's
 * default, or a fixed one (false, 0, ""), when the key is missing. Savers commit one value with
 * apply(): readers in this process see it at once, and the disk write happens later in the
 * background.
 */
package com.netease.nim.uikit.common.util.spUtil;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SpUtil {
    /**
     * Every method opens the store by this name, so renaming it switches to an empty store and
     * leaves the old values orphaned on disk.
     */
    private static final String SP_NAME = "ExpectManager";

    /**
     * Every String key is kept but its value becomes an empty string; other keys are removed.
     * Afterwards getString returns "" and contains() still finds a String key. The batch is
     * written asynchronously by apply().
     */
    public static void clearAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // getAll() gives a snapshot, so queuing edits in the loop does not disturb the iteration,
        // and nothing is applied until the loop ends.
        Map<String, ?> allData = preferences.getAll();
        SharedPreferences.Editor edit = preferences.edit();
        for (String key : allData.keySet()) {
            if (allData.get(key) instanceof String) {
                edit.putString(key, "");
            } else {
                edit.remove(key);
            }
        }
        edit.apply();
    }

    /**
     * Treats a missing key as false through the three-argument overload further down.
     */
    public static final boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static final int getInt(Context context, String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    /**
     * A missing key reads as 0, so a stored 0 and an absent key look the same to callers.
     */
    public static final long getLong(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key, 0l);
    }

    /**
     * Reading a key that holds a non-String value throws ClassCastException rather than returning
     * "".
     */
    public static final String getString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static final void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();
    }

    public static final void saveInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, value).apply();
    }

    public static final void saveLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        preferences.edit().putLong(key, value).apply();
    }

    public static final void saveString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).apply();
    }

    public static final boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }
}
