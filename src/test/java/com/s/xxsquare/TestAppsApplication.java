package com.s.xxsquare;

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
        super.onCreate();
        AppTestSupport.closeAll();
    }
}
