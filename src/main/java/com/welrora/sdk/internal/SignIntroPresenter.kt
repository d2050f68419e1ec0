package com.welrora.sdk.internal

import com.welrora.sdk.R
import kotlinx.coroutines.CoroutineScope

internal class SignIntroPresenter(
    private val analytics: Analytics2<IntroEvent>,
    coroutineScope: CoroutineScope
) : BaseViewModel<FlowEvent, IntroState, ScreenRoute>(
    coroutineScope) {
    override val viewStateProvider: () -> IntroState = {
        IntroState(
            headlineText = LocalisedText(R.string.step_qes_intro_header),
            titleText = LocalisedText(R.string.step_qes_intro_title),
            contentText = LocalisedText(R.string.step_qes_intro_message_sign),
            startButtonText = StringResource.factory.localised(R.string.shared_button_start),
            backButtonText = StringResource.factory.localised(R.string.shared_button_leave_sign),
            animation = R.raw.sign_intro
        )
    }

    private fun handleBackFromSigning() {
        analytics.track(IntroEvent.BackAction)
        // The copy keeps the rest of the state and changes only the dialog.
        stateHolder.present {
            copy(
                dialog = DialogFactory.createDialog(
                    content = StringResource.factory.localised(R.string.shared_dialog_error_back_button_leave_signing),
                    positiveAction = StringResource.factory.localised(R.string.shared_button_continue_sign),
                    negativeAction = StringResource.factory.localised(R.string.shared_button_leave_sign),
                )
            )
        }
        // LeavePopup is tracked after the dialog is presented, while BackAction is tracked before
        // it.
        analytics.track(IntroEvent.LeavePopup)
    }

    private fun handleContinueRequested() {
        analytics.track(IntroEvent.NextAction)
        setEffect { ScreenRoute.FinalRoute.Cancelled }
    }

    private fun handleLeaveRequested() {
        analytics.track(IntroEvent.StayPopup)
        // Only closes the dialog and emits no route, so the screen stays.
        stateHolder.present { copy(dialog = null) }
    }

    private fun handleStartSigning() {
        analytics.track(IntroEvent.LeaveProduct)
        // The dialog is cleared before the Done effect is emitted.
        stateHolder.present { copy(dialog = null) }
        setEffect { ScreenRoute.FinalRoute.Done }
    }

    private fun handleDismissed() {
        // Tracks analytics only and leaves both state and route unchanged.
        analytics.track(IntroEvent.EnterScreen)
    }

    /**
     * Handlers are chosen by this table, not by their names. Back emits Cancelled, Cancel closes
     * the dialog, Confirm only tracks, Dismiss closes the dialog and emits Done, and Retry opens
     * the leave dialog.
     */
    override fun handleEvent(event: FlowEvent) {
        when (event) {
            is FlowEvent.BackEvent -> handleContinueRequested()
            is FlowEvent.CancelEvent -> handleLeaveRequested()
            is FlowEvent.ConfirmEvent -> handleDismissed()
            is FlowEvent.DismissEvent -> handleStartSigning()
            is FlowEvent.RetryEvent -> handleBackFromSigning()
        }
    }
}
