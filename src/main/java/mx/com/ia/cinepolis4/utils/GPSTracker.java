/*
 * Keeps the latest device position and hands it out on request. When a listener is given and
 * location can be read, the constructor registers this object with the LocationManager for the
 * network and GPS providers. Fixes then arrive on the main thread in onLocationChanged, which
 * caches them in location and forwards them. getLocation returns that cache, or fills it once from
 * the providers' last known fixes. stopUsingGPS removes both registrations, so it should be called
 * when the caller no longer needs updates.
 */
package mx.com.ia.cinepolis4.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Device position from the GPS and network providers. With a listener it also keeps receiving
 * updates until {@link #stopUsingGPS()}. Without the location permission it gives no position.
 */
public class GPSTracker implements LocationListener {

    /**
     * Told of every new position.
     */
    public interface onLocationHasChanged {
        void locationHasChanged(Location newLocation);
    }

    /**
     * Minimum time between updates in milliseconds: 60 * 1000 = 60000, one minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 60 * 1000;
    /**
     * Minimum movement, in metres, before the LocationManager delivers another update.
     */
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context context;
    private final onLocationHasChanged listener;
    /**
     * May be null when the service is unavailable; canGetLocation and stopUsingGPS check for that
     * before using it.
     */
    private final LocationManager locationManager;
    /**
     * Cached fix, written both by onLocationChanged and by the fallback in getLocation.
     */
    private Location location;

    public GPSTracker(Context context, onLocationHasChanged listener) {
        this.context = context;
        this.listener = listener;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a listener no updates are requested, so getLocation can only return a last known
        // fix; each provider is registered only if it is enabled at this moment.
        if (listener != null && canGetLocation()) {
            requestUpdates(LocationManager.NETWORK_PROVIDER);
            requestUpdates(LocationManager.GPS_PROVIDER);
        }
    }

    private boolean hasPermission() {
        // Either permission is enough, so coarse location alone also lets this class read
        // positions.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the permission is granted and a provider is on.
     */
    public boolean canGetLocation() {
        return locationManager != null && hasPermission()
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @SuppressWarnings("MissingPermission")
    private void requestUpdates(String provider) {
        // A provider that is off now is skipped, and it is not registered later because
        // onProviderEnabled does nothing.
        if (locationManager.isProviderEnabled(provider)) {
            // Passing this as the listener lets removeUpdates(this) drop both registrations at
            // once, and the main looper makes onLocationChanged run on the UI thread.
            locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES,
                    this, Looper.getMainLooper());
        }
    }

    /**
     * The last position received, or else the last one the providers know (GPS first); null when
     * there is none.
     */
    @SuppressWarnings("MissingPermission")
    public Location getLocation() {
        // Once location is set, the providers are not asked again; only onLocationChanged replaces
        // it with a newer fix.
        if (location == null && canGetLocation()) {
            // GPS is tried before network, so a GPS fix wins when both providers have one.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        location = last;
                        break;
                    }
                }
            }
        }
        return location;
    }

    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored before the listener is called, so a listener that calls getLocation already gets
        // this fix.
        this.location = location;
        if (listener != null) {
            listener.locationHasChanged(location);
        }
    }

    /**
     * Status, enabling and disabling of providers are ignored; registrations stay as the
     * constructor made them.
     */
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
