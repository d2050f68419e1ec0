package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation of the signing flow's selfie scanner.
 */
internal class ActionMapper @Inject constructor() : NavigationCoordinator3 {

    /**
     * An uploaded selfie goes on to the agreements; closing the scanner returns to the selfie
     * intro. Any other effect throws IllegalArgumentException.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        is NavigationEvents.NavigationAction.Success -> Step.PolicyStep.AgreementsStep()
        NavigationEvents.NavigationAction.Cancel -> Step.BackStep()
        is NavigationEvents.NavigationAction.Failure -> Step.FinishWithErrorStep(navigationEffect.error)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
