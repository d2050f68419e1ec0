package com.welrora.sdk.internal

import javax.inject.Inject

internal class KycNavigationCoordinator @Inject constructor() : NavigationCoordinator3 {
    /**
     * The document version screen's navigation: only Intro and Scanner are mapped. Any other effect
     * throws IllegalArgumentException, and Intro resolves to a back step.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        VersionScreenEvent.NavigateEvent.Intro -> Step.BackStep()

        VersionScreenEvent.NavigateEvent.Scanner -> Step.NfcStep.TypeScannerStep()
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
