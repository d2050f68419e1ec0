package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation of the chip read inside the document step: a read chip goes on to its summary, the
 * others go back.
 */
internal class NfcScannerCoordinator @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        is NfcScanEvent.NavigationEvent.Forward -> Step.NfcStep.NfcSummaryStep()
        is NfcScanEvent.NavigationEvent -> Step.BackStep()
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
