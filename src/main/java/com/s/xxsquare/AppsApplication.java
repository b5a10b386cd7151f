package com.s.xxsquare;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.s.xxsquare.tabMsg.nim.NimHelper;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.UMUtilsEx;

import app.common.ActivityStack;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application: keeps the app context and the signed-in user's info, and starts the SDKs.
 */
public class AppsApplication extends Application {
    private static Context appContext;
    private static HttpConstants3.UserInfoAllBean userInfo;

    public static Context getAppContext() {
        return appContext;
    }

    public static HttpConstants3.UserInfoAllBean getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(HttpConstants3.UserInfoAllBean info) {
        userInfo = info;
    }

    /**
     * Ends with a slash: AppConstants appends page paths to it.
     */
    public static String getBaseUrl() {
        return HttpConstants3.getBaseUrl() + "/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Utils.init(this);
        // An error that reaches no subscriber (a disposed request) is only printed.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.pushActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.finishActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        NimHelper.getInstance().init(this);
        UMUtilsEx.initAccs(this);
    }
}
