package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation of the personal details screen: its continue button ends the document step, its back
 * button goes back.
 */
internal class Uploader @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        ScanEffect.ScanResultEffect.ScanSuccessEffect -> Step.FinishFlowStep()
        ScanEffect.ScanResultEffect.ScanRetryEffect -> Step.BackStep()
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
