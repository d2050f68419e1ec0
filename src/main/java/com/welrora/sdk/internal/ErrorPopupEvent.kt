package com.welrora.sdk.internal

/**
 * Events of the error popups that analytics records: the clicks on their buttons.
 */
internal sealed interface ErrorPopupEvent {

    /**
     * Common supertype of the events [Analytics] records.
     */
    interface Trackable : AnalyticsSink.AnalyticsEvent

    data class PrimaryClick(val error: Throwable, val source: String) : ErrorPopupEvent, Trackable

    data class SecondaryClick(val error: Throwable, val source: String) : ErrorPopupEvent, Trackable
}
