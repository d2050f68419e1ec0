package com.welrora.sdk.internal

import com.welrora.sdk.R
import kotlinx.coroutines.CoroutineScope

internal class SummaryStepViewModel(
    private val analytics: Analytics2<in ConfirmationScreenEventHandler.ConfirmationScreenEvent>,
    coroutineScope: CoroutineScope
) : BaseViewModel<ProcessState, LottieInfoState, SummaryNavigation>(coroutineScope) {
    /**
     * A lambda, so each call builds a fresh state.
     */
    private val initialState = {
        LottieInfoState(
            header = TextResource.ResourceText(R.string.step_summary_header),
            title = TextResource.ResourceText(R.string.step_summary_title),
            message = TextResource.ResourceText(R.string.step_summary_message_app),
            actionLabel = TextResource.ResourceText(R.string.shared_button_continue),
            rawRes = R.raw.summary_checkmark
        )
    }

    override val viewStateProvider: () -> LottieInfoState = initialState

    override fun handleEvent(event: ProcessState) {
        // Running and Finished both act as the continue action. Pending only records that the
        // screen was shown.
        when (event) {
            is ProcessState.Running, ProcessState.Finished -> onContinueClicked()
            is ProcessState.Pending -> trackSummaryShown()
        }
    }

    private fun onContinueClicked() {
        // Tracked before the exit effect is emitted.
        analytics.track(ConfirmationScreenEventHandler.ConfirmationScreenEvent.NextActionEvent)
        setEffect { SummaryNavigation.NavigationAction.ExitNavigation }
    }

    private fun trackSummaryShown() {
        analytics.track(ConfirmationScreenEventHandler.ConfirmationScreenEvent.EnterScreenEvent)
    }
}
