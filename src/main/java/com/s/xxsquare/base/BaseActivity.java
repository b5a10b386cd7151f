/*
 * Common activity base that applies the theme, locks portrait orientation, sets up a translucent,
 * immersive status bar coloured from the theme, keeps the screen on, and can throttle repeated
 * taps. Throttling is opt-in: setTouchBlocked turns it on, and then dispatchTouchEvent consults
 * isFastClick for each ACTION_DOWN. lastTouchTime is the only state that check keeps.
 * initStatusBar runs from onCreate after setTheme, and its dark or light choice follows
 * ThemeManager's current mode.
 */
package com.s.xxsquare.base;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.s.xxsquare.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import nucleus5.presenter.Presenter;

public class BaseActivity<P extends Presenter> extends StarterActivity<P> {

    private long lastTouchTime;

    private boolean b_disableAllTouches = false;

    /**
     * Follows private framework fields by reflection: the Application's mLoadedApk, its
     * mActivityThread, that thread's mActivities map, and the activity field of each map value.
     * Any failure along this chain, such as a field missing on a given platform release, is caught
     * as an Exception and its stack trace is printed.
     */
    public static void collectActivities(Application xcpreApp) {
        new ArrayList<>();
        try {
            Field field = Application.class.getDeclaredField("mLoadedApk");//获得Application的镜像字段
            field.setAccessible(true);//访问权限
            Object loadedApk = field.get(xcpreApp);//获取mLoadedApk对象
            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");//获得mLoadedApk的镜像字段
            activityThreadField.setAccessible(true);//访问权限
            Object activityThread = activityThreadField.get(loadedApk);//获取mActivityThread对象
            Field activitiesField = activityThread.getClass().getDeclaredField("mActivities");//获得mActivityThread的镜像字段
            activitiesField.setAccessible(true);//访问权限
            Object activities = activitiesField.get(activityThread);//获取mActivities对象
            if (activities instanceof Map) {//判断是否是Map类型
                Map<Object, Object> activitiesMap = (Map<Object, Object>) activities;//强转成Map
                for (Map.Entry<Object, Object> objectObjectEntry : activitiesMap.entrySet()) {
                    Object value = objectObjectEntry.getValue();//获取mActivities的键值value
                    Class<?> aClass = value.getClass();//获得value的字节码
                    Field activity = aClass.getDeclaredField("activity");//通过字节码获得键中的字段
                    activity.setAccessible(true);//访问权限
                    activity.get(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is dropped, and only while blocking is on; because of the
        // short-circuit, isFastClick and its timestamp update run only in that case. Returning
        // true consumes the event so no child view receives it.
        if (b_disableAllTouches && ev.getAction() == MotionEvent.ACTION_DOWN && isFastClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(ThemeManager.getInstance().getBaseTheme());
        // Every activity built on this base is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initStatusBar();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 当快速点击时，将直接拦截触控事件，而不再传递到cell中，这里避免了cell实现处理快速多次点击事件。
     */
    public boolean isFastClick() {
        // The 500 ms window is measured from the last accepted tap, not the last attempt. If a tap
        // is accepted at 1000 ms, one at 1400 ms (gap 400) is rejected and the stamp stays at
        // 1000; one at 1600 ms (gap 600) is accepted and becomes the new stamp. A negative gap, as
        // after a clock change, counts as accepted.
        long currentTime = System.currentTimeMillis();
        long timeApart = currentTime - lastTouchTime;
        if (timeApart >= 0 && timeApart <= 500) {
            return true;
        }
        lastTouchTime = currentTime;
        return false;
    }

    public void setTouchBlocked(boolean b) {
        b_disableAllTouches = b;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }


    public void initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setImmersiveEnabled(this, true);
        StatusBarUtil.setStatusBarBackground(this, ThemeManager.getInstance().resolveColor(R.attr.tab_bg, this));
        //当前模式
        int currentMode = ThemeManager.getInstance().getCurrentMode();
        // Mode 1 requests the dark status bar mode; any other mode value requests the light one.
        if (currentMode == 1) {
            applyStatusBarMode(true);
        } else {
            applyStatusBarMode(false);
        }

        // Keeps the device awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Only a failed switch to dark mode gets the fallback colour; a failed switch back to light
     * mode is left as it is.
     */
    public void applyStatusBarMode(boolean isDarkMode) {
        // 无法切换状态栏深色模式时，改用半透明黑色背景
        if (!StatusBarUtil.setStatusBarDarkTheme(this, isDarkMode) && isDarkMode) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

}
