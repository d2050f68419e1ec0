/*
 * Maps a navigation effect to the next Step: Dismiss yields EmptyStep, and Confirm yields
 * AuxFirstStep.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationEffectMapper2 @Inject constructor() : NavigationCoordinator3 {
    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            ConfirmationEffect.Dismiss -> Step.EmptyStep
            ConfirmationEffect.Confirm -> Step.AuxStep.AuxFirstStep
            else -> {
                throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
            }
        }
    }
}
