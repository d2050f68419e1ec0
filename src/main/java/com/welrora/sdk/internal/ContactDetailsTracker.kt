/*
 * Turns contact-details screen events into log entries: track dispatches each of the three sealed
 * event objects to a private method that passes one fixed event string to AnalyticsLogger.logInfo.
 * Adding an event to the sealed interface breaks compilation of the exhaustive when until it is
 * handled.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class ContactDetailsTracker @Inject constructor() : AnalyticsSink<ContactDetailsTracker.ContactDetailsEvent> {

    sealed interface ContactDetailsEvent : AnalyticsSink.AnalyticsEvent {
        object ScreenShownEvent : ContactDetailsEvent
        object NextClickedEvent : ContactDetailsEvent
        object BackClickedEvent : ContactDetailsEvent
    }

    private fun trackBackClicked() {
        AnalyticsLogger.logInfo("orca_enter_contact_details_action_back")
    }

    private fun trackScreenShown() {
        AnalyticsLogger.logInfo("orca_enter_contact_details")
    }

    private fun trackNextClicked() {
        AnalyticsLogger.logInfo("orca_enter_contact_details_action_next")
    }

    override fun track(event: ContactDetailsEvent) {
        when (event) {
            is ContactDetailsEvent.BackClickedEvent -> trackBackClicked()
            is ContactDetailsEvent.ScreenShownEvent -> trackScreenShown()
            is ContactDetailsEvent.NextClickedEvent -> trackNextClicked()
        }
    }
}
