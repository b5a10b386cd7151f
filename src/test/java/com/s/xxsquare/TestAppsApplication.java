package com.s.xxsquare;

import com.s.xxsquare.base.RxBus;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import standin.server.StandInServer;

/**
 * Robolectric takes this in place of AppsApplication: the stand-in server is up, and the app
 * pointed at it, before the app starts; what an earlier test left (its screens on the event
 * bus, its saved login) is gone.
 */
public class TestAppsApplication extends AppsApplication {
    @Override
    public void onCreate() {
        StandInServer.start();
        // each test is a new process: screens a previous test left open hear none of its events
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(RxBus.class, "instance");
        super.onCreate();
        AppTestSupport.closeAll();
    }

    private static void clearStatic(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
