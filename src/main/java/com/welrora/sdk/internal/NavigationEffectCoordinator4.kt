/*
 * Maps completion outcomes to the next step: dismissed and confirmed lead to two different policy
 * steps, retry gives an empty step, and an error is passed into the finish step. Any other marker
 * throws IllegalArgumentException.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationEffectCoordinator4 @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        Outcome.Completion.Dismissed -> Step.PolicyStep.PolicyFourStep
        Outcome.Completion.Confirmed -> Step.PolicyStep.PolicyThreeStep
        Outcome.Completion.Retry -> Step.EmptyStep
        is Outcome.Completion.FinishWithError -> Step.FinishWithErrorStep(navigationEffect.error)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
