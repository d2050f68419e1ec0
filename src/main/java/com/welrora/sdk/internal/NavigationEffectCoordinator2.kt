package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Maps each supported navigation effect to a single Step. The NFC screen is reached only through
 * ConditionalEffect.
 */
internal class NavigationEffectCoordinator2 @Inject constructor(private val repository: DocumentTypeRepository) : NavigationCoordinator {

    /**
     * Any effect other than the three handled kinds throws IllegalArgumentException.
     */
    override fun handle(navigationEffect: NavigationEffect): Step {
        return when (navigationEffect) {
            is NavigationEffects.BackEffect -> {
                Step.BackStep()
            }
            is NavigationEffects.ConditionalEffect -> {
                navigateToNfcScanScreen()
            }
            is NavigationEffects.RouteEffect -> {
                Step.FinishWithErrorStep(navigationEffect.error)
            }
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }

    /**
     * Shows the loading step until the repository reports it is ready.
     */
    private fun navigateToNfcScanScreen() = if (repository.isReady) {
        Step.NfcStep.NfcScannerStep()
    } else {
        Step.NfcStep.NfcLoadingStep
    }
}
