/*
 * Turns a finished KycEvent.Result into the next navigation Step. Cancel goes back, success opens
 * the NFC scanner step, and failure depends on the injected NfcScanner's isComplete2 flag.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationCoordinator2 @Inject constructor(
    private val repository: NfcScanner
) : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step {
        // Only the three KycEvent.Result outcomes are accepted; any other effect throws
        // IllegalArgumentException.
        return when (navigationEffect) {
            is KycEvent.Result.Cancelled -> Step.BackStep()
            is KycEvent.Result.Success -> Step.NfcStep.NfcScannerStep()
            is KycEvent.Result.Failure ->
                if (repository.isComplete2)
                    // A failure ends the whole flow when isComplete2 is true; otherwise it returns
                    // the user to the nationality step.
                    Step.FinishFlowStep()
                else
                    Step.NfcStep.NationalityStep()
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }
}
