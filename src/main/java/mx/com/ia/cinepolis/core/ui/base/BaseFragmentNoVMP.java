/*
 * Base fragment without a presenter. onCreate caches the activity and the app preferences and
 * creates a GPSTracker with this fragment as its callback. Each location it reports lands in a
 * static field that detectCurrentLocation falls back on.
 */
package mx.com.ia.cinepolis.core.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.GPSTracker;

public class BaseFragmentNoVMP extends Fragment implements GPSTracker.onLocationHasChanged{
    /**
     * Static, so it is shared by every instance and subclass: it holds the last location reported
     * to any of them, and is null until one arrives.
     */
    private static Location newLocation;

    protected Activity context;
    protected PreferencesHelper preferences;
    public AlertDialog progressDialog;
    public GPSTracker gpsTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        preferences = CoreApplication.getInstance().getPreferences();
        gpsTracker = new GPSTracker(getActivity(), this);
    }

    @Override
    public void locationHasChanged(Location newLocation) {
        BaseFragmentNoVMP.newLocation = newLocation;
    }

    /**
     * Prefers the application's location and uses the last reported one only when that is null;
     * the result may still be null.
     */
    public Location detectCurrentLocation(){
        Location location= CoreApplication.getInstance().getLocation();
        if(location == null){
            location = getLocation();
        }
        return location;
    }

    private Location getLocation(){
        return newLocation;
    }
}
