/*
 * Fetches the device location through the fused location provider and reports each fix as a
 * Coordinate. start builds a client and a LocationCallback, delivers the last known location when
 * the provider reports it available, and then requests periodic updates. Every fix goes through
 * notifyLocationReceived, which logs telemetry, caches the coordinate in location and calls the
 * success function held by a SoftReference. stop removes the update request and clears the client
 * and callback. A second start without stop overwrites both fields, leaving the earlier callback
 * registered.
 */
package com.welrora.core.location.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.core.content.PermissionChecker
import com.welrora.core.internal.Telemetry
import com.welrora.core.location.Coordinate
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.lang.ref.SoftReference

@SuppressLint("MissingPermission")
internal class LocationFetcherImpl(
    private val context: Context,
    private val vpnConnectivityChecker: VpnConnectivityChecker
) : LocationFetcher {

    private var fusedClient: FusedLocationProviderClient? = null
    /**
     * Non-null only between start and stop; the last-location listener checks it so a late result
     * is dropped after stop.
     */
    internal var locationCallback: LocationCallback? = null
    /**
     * Keeps the most recent coordinate, even after stop.
     */
    override var location: Coordinate? = null

    override fun start(
        success: SoftReference<(Coordinate) -> Unit>,
        failure: (Throwable) -> Unit
    ) {
        try {
            fusedClient = LocationServices.getFusedLocationProviderClient(context)
            locationCallback = object : LocationCallback() {

                override fun onLocationResult(locationResult: LocationResult) {
                    notifyLocationReceived(locationResult.lastLocation, success)
                }
            }
            val locationRequest = LocationRequest.create().apply {
                // With only coarse permission granted, this picks balanced power accuracy; with
                // fine permission granted, it picks high accuracy.
                priority = when {
                    lacksFineLocationPermission() -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    else -> LocationRequest.PRIORITY_HIGH_ACCURACY
                }
                maxWaitTime = MAX_WAITING_TIME
                interval = INTERVAL
                fastestInterval = FASTEST_INTERVAL
            }
            // Asynchronous: the last known location is delivered only if the provider reports it
            // available and it is non-null, and it can arrive after the first periodic update.
            fusedClient?.let { client ->
                client.locationAvailability.addOnSuccessListener { availability ->
                    if (availability.isLocationAvailable) {
                        client.lastLocation.addOnSuccessListener { location ->
                            if (location != null && locationCallback != null) {
                                notifyLocationReceived(
                                    location = location,
                                    locationCallback = success
                                )
                            }
                        }
                    }
                }
            }
            // Updates arrive on the main looper, so success runs on the main thread.
            locationCallback?.let { callback ->
                fusedClient?.requestLocationUpdates(
                    locationRequest,
                    callback,
                    Looper.getMainLooper()
                )
            }
        } catch (e: Exception) {
            // Calling stop first clears any client or callback that was already set before failure
            // is reported.
            stop()
            failure(e)
        }
    }

    override fun stop() {
        locationCallback?.let { callback ->
            fusedClient?.removeLocationUpdates(callback)
                ?.addOnSuccessListener {
                    // Nothing to do once the updates are removed.
                }
        }
        // The fields are cleared at once rather than in the success listener, so no later result
        // reaches success.
        locationCallback = null
        fusedClient = null
    }

    // region internal

    private fun notifyLocationReceived(
        location: Location,
        locationCallback: SoftReference<(Coordinate) -> Unit>
    ) {
        // If the soft reference has been cleared, only the telemetry and the cached location are
        // updated.
        val function = locationCallback.get()
        val value = Coordinate(
            latitude = location.latitude,
            longitude = location.longitude
        )
        Telemetry.logLocation(
            isMock = location.isMockLocation(),
            vpnEnabled = vpnConnectivityChecker.isVpnEnabled,
            lowAccuracy = lacksFineLocationPermission()
        )
        this.location = value
        function?.invoke(value)
    }

    /**
     * Checked on every call, so a permission change between fixes changes the lowAccuracy flag.
     */
    private fun lacksFineLocationPermission(): Boolean = PermissionChecker.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) != PermissionChecker.PERMISSION_GRANTED

    // `Location.isMock` is only available from API 31; older versions fall back to the deprecated `isFromMockProvider`.
    @Suppress("DEPRECATION")
    private fun Location?.isMockLocation() = this != null && when {
        // A null receiver yields false.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> isMock
        else -> @Suppress("DEPRECATION") isFromMockProvider
    }

    // endregion

    // region internals

    private companion object {
        /**
         * The request fires about every 500 ms, never faster than 200 ms, and waits at most 500 ms
         * for a batch.
         */
        @Deprecated("Do not use.")
        const val MAX_WAITING_TIME: Long = 500 // ms

        @Deprecated("Do not use.")
        const val INTERVAL: Long = 500 // ms

        @Deprecated("Do not use.")
        const val FASTEST_INTERVAL: Long = 200 // ms
    }

    // endregion
}
