package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationCoordinator6 @Inject constructor() : NavigationCoordinator3 {

    /**
     * Only Back and Next are mapped; any other effect throws IllegalArgumentException.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            Navigation.Event.Back -> Step.BackStep()
            Navigation.Event.Next -> Step.FinishFlowStep()
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }
}
