package com.s.xxsquare;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Robolectric takes this in place of AppsApplication: the stand-in server is up, and the app
 * pointed at it, before the app starts.
 */
public class TestAppsApplication extends AppsApplication {
    @Override
    public void onCreate() {
        StandInServer.start();
        forgetCachedPreferences();
        super.onCreate();
    }

    /**
     * Each test starts with empty preferences, but SPUtils keeps the instances an earlier test
     * opened (with that test's values) in a static map: drop them.
     */
    private static void forgetCachedPreferences() {
        try {
            Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
