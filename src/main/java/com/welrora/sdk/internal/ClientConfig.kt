/*
 * Logs the selfie intro's two events as orca_info_shown and orca_continue_click, each through
 * AnalyticsLogger with the screen attribute added.
 */
package com.welrora.sdk.internal

/**
 * Analytics of the selfie intro screen.
 */
internal class ClientConfig : AnalyticsSink<ClientConfig.AnalyticsEvent> {

    /**
     * Both events are objects, so they carry no data of their own.
     */
    sealed interface AnalyticsEvent : AnalyticsSink.AnalyticsEvent {
        object InfoShown : AnalyticsEvent
        object ContinueClicked : AnalyticsEvent
    }

    /**
     * Every event here carries the SELFIE_INTRO screen pair.
     */
    override fun track(event: AnalyticsEvent) = when (event) {
        AnalyticsEvent.InfoShown -> AnalyticsLogger.logInfo(
            eventName = "orca_info_shown",
            attributes = mapOf(AnalyticsScreen.SELFIE_INTRO.toPair()),
        )
        AnalyticsEvent.ContinueClicked -> AnalyticsLogger.logInfo(
            eventName = "orca_continue_click",
            attributes = mapOf(AnalyticsScreen.SELFIE_INTRO.toPair()),
        )
    }
}
