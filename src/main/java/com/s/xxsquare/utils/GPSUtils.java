package com.s.xxsquare.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Tells where the device is: the newest last known fix of the enabled location providers, and
 * the address the platform geocoder gives for it (empty when it gives none).
 */
public class GPSUtils {
    private Context context;

    public GPSUtils(Context context) {
        this.context = context;
    }

    /**
     * Answers at once through the callback: the fix, or isSuccess false with zero coordinates
     * when there is none (no provider enabled, no fix yet, or no location permission).
     */
    public void startLocation(Callback callback) {
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            callback.upGps(false, 0, 0, "");
            return;
        }
        callback.upGps(true, best.getLatitude(), best.getLongitude(), getAddress(best));
    }

    private String getAddress(Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()
                    || addresses.get(0).getMaxAddressLineIndex() < 0) {
                return "";
            }
            return addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            return "";
        }
    }

    public interface Callback {
        void upGps(boolean isSuccess, double latitude, double longitude, String address);
    }
}
