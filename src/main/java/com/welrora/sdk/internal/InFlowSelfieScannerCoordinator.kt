package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation of the KYC flow's selfie scanner.
 */
internal class InFlowSelfieScannerCoordinator @Inject constructor() : NavigationCoordinator3 {

    /**
     * A scanned selfie ends the step, so the flow goes on to its next step; closing the scanner
     * returns to the selfie intro; leaving from the scanner's error popup leaves the flow as
     * canceled.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        is NavigationEvents.NavigationAction.Success -> Step.FinishFlowStep()
        NavigationEvents.NavigationAction.Cancel -> Step.EmptyStep
        is NavigationEvents.NavigationAction.Failure -> Step.FinishWithErrorStep(SdkException.UnknownError)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
