package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation of the signing flow's intro screen.
 */
internal class QesIntroCoordinator @Inject constructor() : NavigationCoordinator3 {

    /**
     * Continuing opens the location scanner; leaving the product leaves the flow. Any other effect
     * throws IllegalArgumentException.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        ScreenRoute.FinalRoute.Cancelled -> Step.PolicyStep.PolicyOneStep
        ScreenRoute.FinalRoute.Done -> Step.EmptyStep
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
