// Stands in for Google Play services' LocationAvailability: whether location is on and a provider
// of Android's LocationManager is enabled.
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean locationAvailable;

    LocationAvailability(boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }
}
