package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation of the KYC flow's selfie intro: Start opens the scanner, back leaves the step.
 */
internal class SelfieIntroCoordinator @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        SelfieFlowState.IdleState -> Step.EmptyStep
        SelfieFlowState.ReadyState -> Step.ScanStep.ScannerStep()
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
