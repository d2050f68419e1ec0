package com.welrora.sdk.internal

import javax.inject.Inject

internal class DefaultNavigationCoordinator @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step {
        // Next goes on to the NFC type step instead of ending the flow. Any other command throws
        // IllegalArgumentException.
        return when (navigationEffect) {
            is FinishAction.Back -> Step.BackStep()
            is FinishAction.Next -> Step.NfcStep.TypeDetailsStep()
            is FinishAction.FinishWithError -> Step.FinishWithErrorStep(navigationEffect.error)
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }
}
