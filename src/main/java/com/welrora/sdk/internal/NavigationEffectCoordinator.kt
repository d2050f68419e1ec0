/*
 * Maps contacts step markers to steps: Start gives Step.EmptyStep, Finish a new FinishFlowStep,
 * and any other marker throws IllegalArgumentException.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationEffectCoordinator @Inject constructor() :
    ContactsDetailsCoordinator {

    override fun resolveNavigation(navigationEffect: Marker): Step =
        when (navigationEffect) {
            ContactsScreenState.StepState.Start -> Step.EmptyStep
            ContactsScreenState.StepState.Finish -> Step.FinishFlowStep()
            else -> throw IllegalArgumentException(
                "$navigationEffect is not supported by this coordinator"
            )
        }
}
