package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation of the document version screen: on to the scan of the chosen version, or back.
 */
internal class DocumentVersionCoordinator @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        VersionScreenEvent.NavigateEvent.Scanner -> Step.NfcStep.TypeScannerStep()
        VersionScreenEvent.NavigateEvent.Intro -> Step.BackStep()
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
