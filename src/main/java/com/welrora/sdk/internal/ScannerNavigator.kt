/*
 * Defines one scanner route effect, which is also Retryable and has a single default object.
 */
package com.welrora.sdk.internal

sealed interface ScannerNavigator : ViewEffect {
    sealed interface ScannerRoute : ScannerNavigator, Retryable {
        object ScannerRouteDefault : ScannerRoute
    }
}
