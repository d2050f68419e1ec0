package com.welrora.sdk.internal

/**
 * Events of the errors the flows show.
 */
internal object ErrorTracker {

    sealed interface ErrorAnalyticsEvent : ErrorPopupEvent.Trackable {
        data class ErrorShown(val error: Throwable, val source: String) : ErrorAnalyticsEvent
    }
}
