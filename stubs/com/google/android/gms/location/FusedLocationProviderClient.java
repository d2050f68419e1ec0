// Stands in for Google Play services' FusedLocationProviderClient: answers from Android's LocationManager
// (GPS and network providers; balanced power accuracy uses the network provider only).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationAvailability> getLocationAvailability() {
        return Tasks.forResult(new LocationAvailability(!providers(LocationRequest.PRIORITY_HIGH_ACCURACY).isEmpty()));
    }

    /** The newest fix any enabled provider knows, or null. */
    public Task<Location> getLastLocation() {
        Location last = null;
        // Picks the newest last known fix of GPS and network by time, not the fused provider's own
        // last location as Play services does.
        for (String provider : providers(LocationRequest.PRIORITY_HIGH_ACCURACY)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return Tasks.forResult(last);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(location));
        listeners.put(callback, listener);
        for (String provider : providers(request.getPriority())) {
            // Only the interval reaches LocationManager in this stub; fastestInterval and
            // maxWaitTime are ignored, whereas Play services uses them to limit and batch updates.
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private List<String> providers(int priority) {
        List<String> providers = new ArrayList<>();
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            return providers;
        }
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }
}
