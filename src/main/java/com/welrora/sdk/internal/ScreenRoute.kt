/*
 * Final routes, Done and Cancelled, are both retryable markers and screen events.
 */
package com.welrora.sdk.internal

internal sealed interface ScreenRoute : EventBase {

    sealed interface FinalRoute : ScreenRoute, Retryable, Marker {
        object Done : FinalRoute
        object Cancelled : FinalRoute
    }
}
