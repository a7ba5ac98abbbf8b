package com.syviza.prayerTimesW;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Reads the device's location from one provider: it listens to the provider so that the system
 * keeps its fix fresh, and hands back the provider's last known location.
 */
public class AppLocationService implements LocationListener {
    /**
     * Updates come at most every two minutes (2 × 60 × 1000 = 120000 ms) and 10 metres apart. The
     * listener ignores them; they only keep the provider working.
     */
    private static final long MIN_TIME_MS = 1000 * 60 * 2;
    private static final float MIN_DISTANCE_M = 10;
    private final LocationManager locationManager;

    public AppLocationService(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The provider's last known location, or null when the provider is off or has no fix. */
    public Location getLocation(String provider) {
        if (!locationManager.isProviderEnabled(provider))
            return null;
        // Android delivers updates on the calling thread's Looper, so this throws on a thread
        // without one. Updates arrive later, so the fix returned below may be old or null.
        locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
        return locationManager.getLastKnownLocation(provider);
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    // Android before 11 calls these three as well.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
