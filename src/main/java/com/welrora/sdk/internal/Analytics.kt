/*
 * Turns error popup events into info logs named for their kind, each with the error's toString and
 * the source as attributes.
 */
package com.welrora.sdk.internal

/**
 * Logs the error popups' events: each error shown and each button clicked on its popup.
 */
internal class Analytics : AnalyticsSink<ErrorPopupEvent.Trackable> {

    override fun track(event: ErrorPopupEvent.Trackable) {
        // Any Trackable event other than shown, primary click or secondary click returns early and
        // logs nothing.
        val (eventName, error, source) = when (event) {
            is ErrorTracker.ErrorAnalyticsEvent.ErrorShown -> Triple("orca_error_shown", event.error, event.source)
            is ErrorPopupEvent.PrimaryClick -> Triple("orca_error_primary_click", event.error, event.source)
            is ErrorPopupEvent.SecondaryClick -> Triple("orca_error_secondary_click", event.error, event.source)
            else -> return
        }
        AnalyticsLogger.logInfo(
            eventName = eventName,
            attributes = mapOf("orca_error" to error.toString(), "source" to source)
        )
    }
}
