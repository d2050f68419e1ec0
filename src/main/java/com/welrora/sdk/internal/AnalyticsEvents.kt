/*
 * Maps each SMS code screen event to one info log through AnalyticsLogger; the two length events
 * attach the code length as a string.
 */
package com.welrora.sdk.internal

/**
 * Logs the events of the SMS code screen of the signing flow.
 */
class AnalyticsEvents : AnalyticsSink<AnalyticsEvents.Event> {

    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        object ShowCodeEntry : Event
        /**
         * Each object logs what track assigns it: ShowCodeEntry the sign action, ScanStarted the
         * code reset, LocationScanEvent the leave action and CodeCompleted the leave popup.
         */
        object ScanStarted : Event
        object LocationScanEvent : Event
        object CodeCompleted : Event
        object ResendRequested : Event
        data class CodeCleared(val length: Int) : Event
        data class CodeLengthChanged(val length: Int) : Event
    }

    override fun track(event: Event) {
        when (event) {
            is Event.ShowCodeEntry -> AnalyticsLogger.logInfo("orca_sign_action_sign")
            is Event.ScanStarted -> AnalyticsLogger.logInfo("orca_sign_code_reset")
            is Event.LocationScanEvent -> AnalyticsLogger.logInfo("orca_sign_action_leave")
            is Event.CodeCompleted -> AnalyticsLogger.logInfo("orca_sign_leave_popup")
            is Event.ResendRequested -> AnalyticsLogger.logInfo("orca_sign_action_send_again")
            is Event.CodeCleared -> AnalyticsLogger.logInfo("orca_sign_code_cleared", mapOf("length" to event.length.toString()))
            is Event.CodeLengthChanged -> AnalyticsLogger.logInfo("orca_sign_code_entered", mapOf("length" to event.length.toString()))
        }
    }
}
