/*
 * Turns document-type navigation effects into flow steps. Back goes back. The conditional effect
 * goes to an NFC step chosen by how many document versions the repository holds. The route effect
 * finishes the flow with its error.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationEffectCoordinator2 @Inject constructor(private val repository: DocumentTypeRepository) : NavigationCoordinator3 {

    /**
     * Any other Marker throws IllegalArgumentException, so only these three effect types may be
     * routed here.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            is DocumentTypeEffect.BackEffect -> {
                Step.BackStep()
            }
            is DocumentTypeEffect.ConditionalEffect -> {
                navigateToNfcScanScreen()
            }
            is DocumentTypeEffect.RouteEffect -> {
                Step.FinishWithErrorStep(navigationEffect.error)
            }
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }

    /**
     * Goes to the document's scan when it has at most one version, else to the version choice
     * (NfcLoadingStep).
     */
    private fun navigateToNfcScanScreen() = if (repository.hasAtMostOneDocumentVersion()) {
        Step.NfcStep.TypeScannerStep()
    } else {
        Step.NfcStep.NfcLoadingStep
    }
}
