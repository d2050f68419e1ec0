package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Navigation of the document scan inside the document step: a scanned document goes on to its
 * details, a scan left (Done) or retried goes back to the type choice, a skipped one finishes the
 * step, and a cancelled one (the camera's permission just given) starts again on a new scanner
 * screen.
 */
internal class ReportSink @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        is ScreenAction.FlowAction.Forward -> Step.NfcStep.NfcDetailsStep()
        is ScreenAction.FlowAction.CancelAction -> Step.NfcStep.TypeScannerStep(
            NavigationConfig(fullScreen = true, singleTop = true, popUpToConfig = DestinationArgs(Step.NfcStep.TypeScannerStep(), true))
        )
        is ScreenAction.FlowAction.DoneAction,
        is ScreenAction.FlowAction.RetryAction -> Step.BackStep()
        // The document's issuing country or nationality is not supported: the flow goes on
        // without it.
        is ScreenAction.FlowAction.SkipAction -> Step.FinishFlowStep()
        is ScreenAction.FlowAction.FinishWithError -> Step.FinishWithErrorStep(navigationEffect.error)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
