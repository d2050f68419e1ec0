/*
 * Implements LocationProvider as a one-shot request. requestLocation stores the callbacks, then
 * starts the fetcher at once or first asks for location permissions through the activity result
 * registry. The first fix or the first failure ends the request: firstFix and fail both call
 * cancel before invoking the stored callback. cancel unregisters the launcher, stops the fetcher
 * and clears the callbacks. A non-null onSuccess marks a request in progress, so a second request
 * is rejected until the first one ends.
 */
package com.welrora.core.location.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.welrora.core.location.Coordinate
import com.welrora.core.location.LocationProvider
import com.welrora.core.location.LocationProviderError
import java.lang.ref.SoftReference

/**
 * Must be called on the main thread: the permission result and the fixes arrive on it.
 */
internal class LocationProviderImpl(
    private val context: Context,
    private val activityResultRegistry: ActivityResultRegistry,
    private val locationFetcher: LocationFetcher
) : LocationProvider {

    /**
     * Non-null exactly while a request is in progress; requestLocation and firstFix rely on this.
     */
    private var onSuccess: ((Coordinate) -> Unit)? = null
    private var onFailure: ((LocationProviderError) -> Unit)? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    // Held here because the fetcher keeps only a soft reference; reports the first fix and stops.
    private val firstFix: (Coordinate) -> Unit = { coordinate ->
        onSuccess?.let { callback ->
            cancel()
            // cancel has already cleared onSuccess, so any fix that arrives later finds it null
            // and is ignored.
            callback(coordinate)
        }
    }

    override fun requestLocation(
        onSuccess: (Coordinate) -> Unit,
        onFailure: (LocationProviderError) -> Unit
    ) {
        // The new caller's own onFailure gets the error; the running request's stored callbacks
        // stay untouched.
        if (this.onSuccess != null) {
            onFailure(LocationProviderError.AnotherRequestInProgress(REQUEST_NAME))
            return
        }
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        // Either permission already granted skips the dialog, the same any-grant rule that
        // requestPermission applies to the dialog's result.
        if (hasLocationPermission()) startFetching() else requestPermission()
    }

    override fun cancel() {
        // Unregistering releases PERMISSION_KEY in the registry, so the next requestPermission can
        // register it again.
        permissionLauncher?.unregister()
        permissionLauncher = null
        locationFetcher.stop()
        onSuccess = null
        onFailure = null
    }

    // region internal

    private fun requestPermission() {
        permissionLauncher = activityResultRegistry.register(
            PERMISSION_KEY,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            // Either permission is enough; coarse only gives balanced accuracy.
            if (grants.values.any { it }) {
                startFetching()
            } else {
                fail(LocationProviderError.LocationPermissionsNotGranted)
            }
        }.also { it.launch(PERMISSIONS) }
    }

    private fun startFetching() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            fail(LocationProviderError.LocationServicesNotEnabled)
            return
        }
        // The fetcher holds firstFix only through a SoftReference; the field keeps the lambda
        // reachable for as long as this provider is.
        locationFetcher.start(SoftReference(firstFix)) { fail(LocationProviderError.Unknown(it)) }
    }

    private fun fail(error: LocationProviderError) {
        // The callback is read before cancel clears it; in the other order the error would never
        // reach the caller.
        val callback = onFailure
        cancel()
        callback?.invoke(error)
    }

    private fun hasLocationPermission(): Boolean = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    // endregion

    private companion object {
        const val REQUEST_NAME = "Location request"
        const val PERMISSION_KEY = "com.welrora.core.location.permission"
        val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
