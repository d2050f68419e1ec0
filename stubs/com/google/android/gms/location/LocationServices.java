// Stands in for Google Play services' LocationServices: the fused location provider can't run on this
// host, so the client handed out here reads Android's LocationManager instead.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
