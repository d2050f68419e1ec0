/*
 * Logs one fixed TIN-details analytics key per event object, with no parameters.
 */
package com.welrora.sdk.internal

/**
 * Analytics of the TIN details screen: each event logs one fixed key.
 */
internal class TinAnalytics : AnalyticsSink<TinAnalytics.Event> {

    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        object Clear : Event
        object Continue : Event
        object Submit : Event
        object Back : Event
    }

    /**
     * Clear logs the screen-entry key and Continue the input-focus key; Submit and Back log the
     * next and back actions.
     */
    override fun track(event: Event) = when (event) {
        Event.Clear -> AnalyticsLogger.logInfo("orca_enter_tin_details")
        Event.Continue -> AnalyticsLogger.logInfo("orca_tin_details_input_focus")
        Event.Submit -> AnalyticsLogger.logInfo("orca_tin_details_action_next")
        Event.Back -> AnalyticsLogger.logInfo("orca_tin_details_action_back")
    }
}
