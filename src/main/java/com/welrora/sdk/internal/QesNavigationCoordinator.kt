/*
 * Maps selfie flow states to steps: idle goes to an empty step, ready goes to the selfie scanner
 * step, and any other marker throws IllegalArgumentException.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class QesNavigationCoordinator @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            SelfieFlowState.IdleState -> Step.EmptyStep
            SelfieFlowState.ReadyState -> Step.PolicyStep.SelfieScannerStep()
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }
}
