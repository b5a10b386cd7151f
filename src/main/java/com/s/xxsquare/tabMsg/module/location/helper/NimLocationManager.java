/*
 * Wraps the platform LocationManager: getLastLocation picks the freshest cached fix, and start and
 * stop register and remove this object as the updates listener. Each fix is handed on to the
 * NimLocationListener as a NimLocation without POIs. Call stop after start to end the updates.
 */
package com.s.xxsquare.tabMsg.module.location.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.s.xxsquare.tabMsg.module.location.model.NimLocation;

/**
 * The device's own position from the platform's network and GPS providers. Without the location
 * permission there is no last position and no updates.
 */
public class NimLocationManager implements LocationListener {

    public interface NimLocationListener {
        void onLocationChanged(NimLocation location);
    }

    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 10;

    private final LocationManager locationManager;
    private final NimLocationListener listener;

    public NimLocationManager(Context context, NimLocationListener listener) {
        // The application context is used so the manager holds no reference to a short-lived
        // screen.
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    /**
     * The newest position any provider still knows, or null.
     */
    public Location getLastLocation() {
        Location last = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the largest timestamp; e.g. a network fix at 1000 ms and a
                // GPS fix at 4000 ms gives the GPS one.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return last;
    }

    /**
     * Updates arrive on the main thread, at most every 5 s or 10 m.
     */
    public void start() {
        try {
            // Both providers report to this same listener, so the callback may get fixes from
            // either in any order; a disabled provider is skipped, not switched on.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        // Removes this listener from every provider it was registered with.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (listener != null) {
            listener.onLocationChanged(new NimLocation(location.getLatitude(), location.getLongitude()));
        }
    }
}
