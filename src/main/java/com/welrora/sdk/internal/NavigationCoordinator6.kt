package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationCoordinator6 @Inject constructor() : NavigationCoordinator3 {

    /**
     * Only Back and Finish are mapped; any other effect throws IllegalArgumentException.
     */
    override fun mapNavigationEffect(navigationEffect: NavigationEffect): Step {
        return when (navigationEffect) {
            Navigation.Command.Back -> Step.BackStep()
            Navigation.Command.Finish -> Step.FinishFlowStep()
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }
}
