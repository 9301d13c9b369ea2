/*
 * Starts location updates from one provider and hands each Location to the PositionCallback's
 * onPosition.
 */
package geolocator;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import positions.PositionCallback;

/** Passes each location of the provider it follows to its callback. */
public class LocationTracker {
    public final LocationManager locationManager;
    public final PositionCallback callback;
    public String pendingRequest;

    public LocationTracker(LocationManager locationManager, PositionCallback callback) {
        this.locationManager = locationManager;
        this.callback = callback;
    }

    public void requestUpdates(String provider) {
        // Each call builds a new listener from the callback. A 0 ms interval and a 0 m distance
        // ask for every update, and updates are delivered on the main looper. Without location
        // permission, requestLocationUpdates throws SecurityException, which is not caught here.
        LocationListener listener = callback::onPosition;
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
    }
}
