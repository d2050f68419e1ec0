package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationCoordinator2 @Inject constructor(
    private val repository: NfcScanner
) : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step {
        // Only the three Result2 outcomes are accepted; any other effect throws
        // IllegalArgumentException.
        return when (navigationEffect) {
            is KycEvent.Result2.Cancelled -> Step.BackStep()
            is KycEvent.Result2.Success -> Step.NfcStep.NfcScanningStep()
            is KycEvent.Result2.Failure ->
                if (repository.isComplete2)
                    // A failure ends the flow once isComplete2 is set, otherwise it returns to
                    // nationality.
                    Step.FinishFlowStep()
                else
                    Step.NfcStep.NationalityStep()
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }
}
