/*
 * Maps only the exit action to a step that finishes the flow; any other marker throws
 * IllegalArgumentException naming that marker.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation coordinator that only handles the exit navigation.
 */
internal class SimpleNavigationCoordinator @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        SummaryNavigation.NavigationAction.ExitNavigation -> Step.FinishFlowStep()
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
