/*
 * Drives the static summary screen, which shows a header, texts, a checkmark animation and a
 * continue button. ProcessState events come in through handleEvent: Pending logs that the screen
 * was entered, while Running or Finished logs the next action and emits an exit-navigation effect.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R
import com.welrora.sdk.internal.StringResource.LocalisedText
import kotlinx.coroutines.CoroutineScope

internal class SummaryStepViewModel(
    private val analytics: AnalyticsSink<in ConfirmationScreenEventHandler.ConfirmationScreenEvent>,
    coroutineScope: CoroutineScope
) : BaseViewModel<ProcessState, LottieInfoState, SummaryNavigation>(coroutineScope) {
    /**
     * A lambda rather than a value, so every call to viewStateProvider builds a fresh
     * LottieInfoState.
     */
    private val initialState = {
        LottieInfoState(
            title = LocalisedText(R.string.step_summary_header),
            subtitle = LocalisedText(R.string.step_summary_title),
            description = LocalisedText(R.string.step_summary_message_app),
            primaryButtonText = LocalisedText(R.string.shared_button_continue),
            lottieRawRes = R.raw.summary_checkmark
        )
    }

    override val viewStateProvider: () -> LottieInfoState = initialState

    override fun handleEvent(event: ProcessState) {
        // Running is matched by type and Finished by equality, so both lead to the continue path.
        when (event) {
            is ProcessState.Running, ProcessState.Finished -> onContinueClicked()
            is ProcessState.Pending -> trackSummaryShown()
        }
    }

    private fun onContinueClicked() {
        analytics.track(ConfirmationScreenEventHandler.ConfirmationScreenEvent.NextActionEvent)
        // Tracking comes first, so the event is recorded before the exit effect is emitted.
        setEffect { SummaryNavigation.NavigationAction.ExitNavigation }
    }

    private fun trackSummaryShown() {
        analytics.track(ConfirmationScreenEventHandler.ConfirmationScreenEvent.EnterScreenEvent)
    }
}
