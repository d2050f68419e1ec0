package com.welrora.sdk.internal

import javax.inject.Inject

internal class KycNavigationCoordinator @Inject constructor() : NavigationCoordinator3 {
    /**
     * Only Intro and Scanner are mapped. Any other effect throws IllegalArgumentException, and
     * Intro resolves to a back step.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        KycNavigation.Destination.Intro -> Step.BackStep()

        KycNavigation.Destination.Scanner -> Step.NfcStep.NfcScannerStep()
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
