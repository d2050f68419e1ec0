// Stands in for Google Play services' LocationResult: one fix from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    private final Location lastLocation;

    LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
