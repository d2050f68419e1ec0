/*
 * Turns navigation markers into the next flow step, starting from and resetting to one fixed
 * review-scanner step. Only NavigationAction markers are accepted; anything else throws
 * IllegalStateException. Success, Failure and Cancel end the flow, and Reset goes back to the
 * initial step.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class FlowCoordinator @Inject constructor() : ContactsDetailsContract {

    /**
     * Opens full screen and single-top, and pops the back stack up to and including the
     * review-scanner step so that the step does not stack on itself.
     */
    private val navigationConfig = NavigationConfig(
        fullScreen = true,
        singleTop = true,
        popUpToConfig = DestinationArgs(
            destination = Step.ReviewStep.ReviewScannerStep(),
            inclusive = true,
        )
    )

    /**
     * One instance is created per coordinator, so state and Reset always return this same object.
     */
    private val initialState: Step = Step.ReviewStep.ReviewScannerStep(navigationConfig)

    override val state: Step get() = initialState

    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            is NavigationEvents.NavigationAction -> mapEffect(navigationEffect)
            else -> error("$navigationEffect is not supported by this coordinator")
        }
    }

    /**
     * The when has no else branch, so adding a new NavigationAction subtype will not compile until
     * it is mapped here.
     */
    private fun mapEffect(effect: NavigationEvents.NavigationAction): Step = when (effect) {
        is NavigationEvents.NavigationAction.Success -> Step.FinishWithSuccessStep(NfcResult.Success(effect.result))
        is NavigationEvents.NavigationAction.Failure -> Step.FinishWithErrorStep(effect.error)
        is NavigationEvents.NavigationAction.Cancel -> Step.FinishWithErrorStep(VerificationError.CancelledError)
        is NavigationEvents.NavigationAction.Reset -> state
    }
}
