package com.welrora.sdk.internal

import javax.inject.Inject

class NavigationEffectMapper2 @Inject constructor() : NavigationCoordinator {
    override fun toStep(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            Effect.Dismiss -> Step.EmptyStep
            Effect.Confirm -> Step.AuxStep.AuxFirstStep
            else -> {
                throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
            }
        }
    }
}
