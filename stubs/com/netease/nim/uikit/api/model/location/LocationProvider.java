// Stand-in for the NIM UI kit location provider; the stand-in chat sends no locations, so only the callback the app's map screen answers remains (it carries the map snapshot URL too: a customised kit).
package com.netease.nim.uikit.api.model.location;

public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address, String url);
    }
}
