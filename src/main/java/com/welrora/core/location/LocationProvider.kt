package com.welrora.core.location

/**
 * Provides the device's geolocation: asks for the location permission when it is missing, checks
 * that location services are on, and reports the first fix once.
 */
interface LocationProvider {

    /**
     * Starts a request. Exactly one of [onSuccess] and [onFailure] is called, on the main thread,
     * unless the request is cancelled first.
     */
    fun requestLocation(onSuccess: (Coordinate) -> Unit, onFailure: (LocationProviderError) -> Unit)

    /**
     * Stops the pending request, if any; its callbacks are not called afterwards.
     */
    fun cancel()
}
