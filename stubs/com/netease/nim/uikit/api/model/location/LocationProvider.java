// Stand-in for the NIM UI kit location provider: the chat asks it for a place and sends what the callback gets (this customised kit's callback carries the map snapshot URL too).
package com.netease.nim.uikit.api.model.location;

import android.content.Context;

public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address, String url);
    }

    void requestLocation(Context context, Callback callback);
}
