/*
 * Navigation for standalone scanning: the flow starts at a full-screen, single-top helper scanner
 * step and maps each flow action either back to that step or to a finishing step.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Implementation of the [ContactsDetailsContract] for standalone mode.
 */
internal class StandaloneCoordinator @Inject constructor() : ContactsDetailsContract {

    /**
     * The start step is full screen and single top, and its popUpTo target is another helper
     * scanner step with the flags true and false.
     */
    private val config = NavigationConfig(
        fullScreen = true,
        singleTop = true,
        popUpToConfig = DestinationArgs(Step.HelperStep.HelperScannerStep(), true, false)
    )
    private val initialNavigation = Step.HelperStep.HelperScannerStep(config)

    override val state: Step get() = initialNavigation

    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            is ScreenAction.FlowAction -> resolveFlowAction(navigationEffect)
            else -> error("$navigationEffect is not supported by this coordinator")
        }
    }

    /**
     * Cancel restarts at the initial scanner step, Forward wraps the action's result as an NFC
     * success, Done finishes with an unknown failure, and Skip or Retry throw
     * IllegalStateException through error.
     */
    private fun resolveFlowAction(action: ScreenAction.FlowAction) = when (action) {
        is ScreenAction.FlowAction.CancelAction -> state
        is ScreenAction.FlowAction.Forward -> Step.FinishWithSuccessStep(NfcResult.Success(action.result))
        is ScreenAction.FlowAction.FinishWithError -> Step.FinishWithErrorStep(action.error)
        is ScreenAction.FlowAction.DoneAction -> Step.FinishWithErrorStep(CaptureFailure.UnknownFailure)
        is ScreenAction.FlowAction.SkipAction,
        is ScreenAction.FlowAction.RetryAction -> error("Such actions are not possible in standalone mode!")
    }
}
