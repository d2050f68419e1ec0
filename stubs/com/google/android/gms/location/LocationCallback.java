// Stands in for Google Play services' LocationCallback: receives the fixes the stand-in
// FusedLocationProviderClient passes on from Android's LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
