package com.welrora.adapters.location

import androidx.activity.ComponentActivity
import com.welrora.core.location.Coordinate
import com.welrora.core.location.FourthlineLocationHelper
import com.welrora.core.location.LocationProvider
import com.welrora.core.location.LocationProviderError

/**
 * Runs the plugin's location requests: one at a time, for the activity that asked last.
 */
object FourthlineLocationProviderProcessor {

    private var activity: ComponentActivity? = null
    private var locationProvider: LocationProvider? = null

    /**
     * Asks for the location permission when needed and answers with the first fix, or with an
     * error code and message. Both callbacks are called on the main thread.
     * @param activity The activity whose ActivityResultRegistry asks for the permission.
     * @param onSuccess Receives the coordinate.
     * @param onFailure Receives the code and message of the LocationProviderError.
     */
    fun requestAuthorizationAndLocation(
        activity: ComponentActivity,
        onSuccess: (Coordinate) -> Unit,
        onFailure: (Int, String) -> Unit
    ) {
        activity.runOnUiThread {
            val provider = locationProvider?.takeIf { this.activity === activity }
                ?: FourthlineLocationHelper.getLocationProvider(activity, activity.activityResultRegistry)
            this.activity = activity
            locationProvider = provider
            provider.requestLocation(onSuccess) { error ->
                onFailure(error.code, error.message ?: error.javaClass.simpleName)
            }
        }
    }

    /**
     * Stops the pending request; its callbacks are not called afterwards.
     */
    fun cancelLocationRequest() {
        activity?.runOnUiThread { locationProvider?.cancel() }
    }

    /**
     * Codes follow the document (900–905), QES (1000–1004) and NFC (1100–1101) ones.
     */
    private val LocationProviderError.code: Int
        get() = when (this) {
            LocationProviderError.LocationServicesNotEnabled -> 1200
            LocationProviderError.LocationPermissionsNotGranted -> 1201
            is LocationProviderError.AnotherRequestInProgress -> 1202
            is LocationProviderError.Unknown -> 1203
        }
}
