/*
 * Turns confirmation screen analytics events into info entries in AnalyticsLogger. track
 * dispatches on the sealed event type, and each of the two events writes one fixed event name.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class ConfirmationScreenEventHandler @Inject constructor() :
    AnalyticsSink<ConfirmationScreenEventHandler.ConfirmationScreenEvent> {

    /**
     * Both events are singleton objects with no data, so each track call logs only a fixed name.
     */
    sealed interface ConfirmationScreenEvent : AnalyticsSink.AnalyticsEvent {

        object EnterScreenEvent : ConfirmationScreenEvent

        object NextActionEvent : ConfirmationScreenEvent
    }

    override fun track(event: ConfirmationScreenEvent) {
        when (event) {
            is ConfirmationScreenEvent.EnterScreenEvent -> logEnterScreen()
            is ConfirmationScreenEvent.NextActionEvent -> logNextAction()
        }
    }

    private fun logEnterScreen() {
        AnalyticsLogger.logInfo("orca_enter_confirmation_screen")
    }

    private fun logNextAction() {
        AnalyticsLogger.logInfo("orca_confirmation_screen_action_next")
    }
}
