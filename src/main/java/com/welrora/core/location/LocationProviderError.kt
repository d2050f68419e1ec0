package com.welrora.core.location

/**
 * Describes the troubles that could happen during receiving geolocation.
 */
sealed class LocationProviderError : IllegalStateException {

    /**
     * Private constructors mean only the nested cases below can extend this error; this one
     * carries a fixed message.
     */
    private constructor(description: String) : super(description)

    /**
     * Wraps an underlying failure; the cause may be null when none is available.
     */
    private constructor(cause: Throwable?) : super(cause)

    /**
     * Happens when tried to start receiving geolocation while location services are not enabled.
     */
    object LocationServicesNotEnabled :
        LocationProviderError("Location services are not enabled.")

    /**
     * Happens when tried to start receiving geolocation without the location permissions.
     */
    object LocationPermissionsNotGranted :
        LocationProviderError("Location permissions are not granted.")

    /**
     * Happens when tried to do another geolocation request while another is in progress.
     */
    class AnotherRequestInProgress(requestName: String) :
        LocationProviderError("$requestName is in progress.")

    /**
     * Indicates any other reason why couldn't receive geolocation.
     */
    data class Unknown(override val cause: Throwable?) : LocationProviderError(cause)
}
