package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Maps [DocumentSessionState] navigation effects to the [Step] to navigate to.
 *
 * Any other navigation effect is rejected with an [IllegalArgumentException].
 */
internal class NavigationEffectMapper @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(
        navigationEffect: Marker
    ): Step =
        when (navigationEffect) {
            // Branches match by equality with these values; any other Marker falls through to the
            // exception.
            DocumentSessionState.Active -> Step.EmptyStep
            DocumentSessionState.Closed -> Step.NfcStep.NfcIdleStep
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
}
