package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation of the signing flow's loading screen.
 */
internal class Registry @Inject constructor() : NavigationCoordinator3 {

    /**
     * A pending signature goes on to the intro; leaving the loading screen leaves the flow. Any
     * other effect throws IllegalArgumentException.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        FinishEffect.FinishResultEffect.FinishSuccess -> Step.PolicyStep.PolicyIdleStep
        FinishEffect.FinishResultEffect.FinishCancel -> Step.EmptyStep
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
