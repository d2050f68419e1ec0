/*
 * Presenter for the signing intro screen. Its initial state is a fixed set of localized texts and
 * an animation resource. FlowEvents are routed to handlers that log analytics and then change the
 * dialog in state or emit a final route. RetryEvent opens a leave-signing dialog, CancelEvent
 * clears it, and DismissEvent clears it and finishes with Done. BackEvent finishes with Cancelled
 * without touching the dialog.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R
import kotlinx.coroutines.CoroutineScope

internal class SignIntroPresenter(
    private val analytics: AnalyticsSink<IntroEvent>,
    coroutineScope: CoroutineScope
) : BaseViewModel<FlowEvent, IntroState, ScreenRoute>(
    coroutineScope) {
    override val viewStateProvider: () -> IntroState = {
        IntroState(
            title = StringResource.localised(R.string.step_qes_intro_header),
            subtitle = StringResource.localised(R.string.step_qes_intro_title),
            description = StringResource.localised(R.string.step_qes_intro_message_sign),
            primaryButtonText = StringResource.localised(R.string.shared_button_start),
            secondaryButtonText = StringResource.localised(R.string.shared_button_leave_sign),
            lottieRawRes = R.raw.sign_intro
        )
    }

    /**
     * Reached on RetryEvent; logs BackAction before the dialog is placed in state and LeavePopup
     * after it.
     */
    private fun handleBackFromSigning() {
        analytics.track(IntroEvent.BackAction)
        setState {
            copy(
                dialog = DialogFactory.create(
                    title = TextResource.localised(R.string.shared_dialog_error_back_button_leave_signing),
                    primaryButtonTitle = TextResource.localised(R.string.shared_button_continue_sign),
                    secondaryButtonTitle = TextResource.localised(R.string.shared_button_leave_sign),
                )
            )
        }
        analytics.track(IntroEvent.LeavePopup)
    }

    /**
     * Reached on BackEvent: emits Cancelled as a one-off effect and leaves state unchanged.
     */
    private fun handleContinueRequested() {
        analytics.track(IntroEvent.NextAction)
        setEffect { ScreenRoute.FinalRoute.Cancelled }
    }

    /**
     * Reached on CancelEvent: setting dialog to null removes it from state while the screen stays
     * open.
     */
    private fun handleLeaveRequested() {
        analytics.track(IntroEvent.StayPopup)
        setState { copy(dialog = null) }
    }

    /**
     * Reached on DismissEvent: the dialog is cleared before the Done effect is sent.
     */
    private fun handleStartSigning() {
        analytics.track(IntroEvent.LeaveProduct)
        setState { copy(dialog = null) }
        setEffect { ScreenRoute.FinalRoute.Done }
    }

    /**
     * Reached on ConfirmEvent; it only records analytics.
     */
    private fun handleDismissed() {
        analytics.track(IntroEvent.EnterScreen)
    }

    override fun handleEvent(event: FlowEvent) {
        when (event) {
            is FlowEvent.BackEvent -> handleContinueRequested()
            is FlowEvent.CancelEvent -> handleLeaveRequested()
            is FlowEvent.ConfirmEvent -> handleDismissed()
            is FlowEvent.DismissEvent -> handleStartSigning()
            is FlowEvent.RetryEvent -> handleBackFromSigning()
            is FlowEvent.Destination -> Unit
        }
    }
}
