/*
 * Public entry point for geolocation: it wires a LocationProviderImpl to a LocationFetcherImpl,
 * and the fetcher gets a VpnConnectivityChecker on the same context. Each call builds new
 * instances of all three.
 */
package com.welrora.core.location

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import com.welrora.core.location.internal.LocationFetcherImpl
import com.welrora.core.location.internal.LocationProviderImpl
import com.welrora.core.location.internal.VpnConnectivityChecker

object FourthlineLocationHelper {

    /**
     * Builds a [LocationProvider] that asks for the location permission through
     * [activityResultRegistry].
     */
    fun getLocationProvider(
        context: Context,
        activityResultRegistry: ActivityResultRegistry
    ): LocationProvider = LocationProviderImpl(
        context = context,
        activityResultRegistry = activityResultRegistry,
        locationFetcher = LocationFetcherImpl(context, VpnConnectivityChecker(context))
    )
}
