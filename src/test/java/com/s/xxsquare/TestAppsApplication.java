package com.s.xxsquare;

import android.app.NotificationManager;

import com.blankj.utilcode.util.SPUtils;
import com.s.xxsquare.base.RxBus;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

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
        // SPUtils keeps the preferences an earlier test opened (with its values) in a static map
        try {
            Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        AppTestSupport.closeAll();
        notificationsAsTheShadowSays();
    }

    private static Object notificationService; // Robolectric's, as the first test found it

    /**
     * The app asks the notification service by reflection whether its notifications are on
     * (NotificationUtils), which Robolectric's answers "off" while NotificationManager says "on":
     * that question goes to NotificationManager here, which a test turns off through its shadow.
     */
    private void notificationsAsTheShadowSays() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationService == null) {
            notificationService = ReflectionHelpers.callStaticMethod(NotificationManager.class, "getService");
        }
        Object service = notificationService;
        Class<?> type = ReflectionHelpers.loadClass(getClassLoader(), "android.app.INotificationManager");
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("areNotificationsEnabledForPackage") ? manager.areNotificationsEnabled() : method.invoke(service, args)));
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
