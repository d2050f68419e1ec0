/*
 * Injectable, stateless mapper from the three DialogState.Confirming outcomes to destination
 * steps. Any other Marker raises IllegalArgumentException, so callers must pass only those three.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Maps the supported navigation effects to the [Step] to navigate to.
 */
internal class NavigationEffectMapper3 @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            DialogState.Confirming.Confirmed -> Step.EmptyStep
            DialogState.Confirming.Cancelled -> Step.PolicyStep.PolicyFiveStep
            // Retried builds a fresh AgreementsStep on every call.
            DialogState.Confirming.Retried -> Step.PolicyStep.AgreementsStep()
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }
}
