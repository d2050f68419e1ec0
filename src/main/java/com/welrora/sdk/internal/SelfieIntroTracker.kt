/*
 * Maps the three selfie-intro analytics events to logger calls, each tagged with the selfie-intro
 * screen attribute: showing the leave popup, staying after it, and leaving the product.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class SelfieIntroTracker @Inject constructor() : AnalyticsSink<SelfieIntroTracker.SelfieIntroEvent> {

    sealed interface SelfieIntroEvent : AnalyticsSink.AnalyticsEvent {
        object SelfieIntroStay : SelfieIntroEvent
        object SelfieIntroLeaveProduct : SelfieIntroEvent
        object SelfieIntroLeavePopup : SelfieIntroEvent
    }

    /**
     * This covers every object of the sealed interface, so a new event needs a branch here before
     * it compiles.
     */
    override fun track(event: SelfieIntroEvent) = when (event) {
        SelfieIntroEvent.SelfieIntroLeavePopup -> logLeavePopup()
        SelfieIntroEvent.SelfieIntroStay -> logStayOnPopup()
        SelfieIntroEvent.SelfieIntroLeaveProduct -> logLeaveProduct()
    }

    private fun logStayOnPopup() =
        AnalyticsLogger.logInfo(
            eventName = "orca_leave_popup_action_stay",
            attributes = mapOf(
                AnalyticsScreen.SELFIE_INTRO.toPair(),
            ),
        )

    private fun logLeaveProduct() =
        AnalyticsLogger.logInfo(
            eventName = "orca_leave_product",
            attributes = mapOf(
                AnalyticsScreen.SELFIE_INTRO.toPair(),
            ),
        )

    /**
     * Shares its event name with the location scanner's leave popup, and only the screen attribute
     * tells the two apart.
     */
    private fun logLeavePopup() =
        AnalyticsLogger.logInfo(
            eventName = "orca_leave_popup",
            attributes = mapOf(
                AnalyticsScreen.SELFIE_INTRO.toPair(),
            ),
        )
}
