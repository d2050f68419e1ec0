/*
 * Turns navigation markers into steps; only the default scanner route is handled, and it becomes a
 * back step.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationCoordinator5 @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            // Any other marker throws, so only this route may be sent here.
            ScannerNavigator.ScannerRoute.ScannerRouteDefault -> Step.BackStep()
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }
}
