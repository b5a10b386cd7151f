package com.s.xxsquare.tabMsg.nim.session;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.s.xxsquare.tabMsg.module.location.activity.LocationAmapActivity;

/**
 * Lets the chat pick a location on the map screen, which answers through the callback.
 */
public class NimDemoLocationProvider implements LocationProvider {

    public void requestLocation(Context context, Callback callback) {
        LocationAmapActivity.start(context, callback);
    }
}
