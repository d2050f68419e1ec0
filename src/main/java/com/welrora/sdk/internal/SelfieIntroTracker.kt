package com.welrora.sdk.internal

import javax.inject.Inject

internal class SelfieIntroTracker @Inject constructor() : Analytics<SelfieIntroTracker.SelfieIntroEvent> {

    sealed interface SelfieIntroEvent : AnalyticsEvent {
        object SelfieIntroStay : SelfieIntroEvent
        object SelfieIntroLeaveProduct : SelfieIntroEvent
        object SelfieIntroLeavePopup : SelfieIntroEvent
    }

    /**
     * The when is exhaustive over the sealed events, so a new event needs a branch here.
     */
    override fun trackActivityEvent(event: SelfieIntroEvent) = when (event) {
        SelfieIntroEvent.SelfieIntroLeavePopup -> logLeavePopup()
        SelfieIntroEvent.SelfieIntroStay -> logStayOnPopup()
        SelfieIntroEvent.SelfieIntroLeaveProduct -> logLeaveProduct()
    }

    /**
     * Every event here carries the SELFIE_INTRO screen pair.
     */
    private fun logStayOnPopup() =
        AnalyticsLogger.logInfo(
            eventName = "orca_leave_popup_action_stay",
            params = mapOf(
                AnalyticsScreen.SELFIE_INTRO.toPair(),
            ),
        )

    private fun logLeaveProduct() =
        AnalyticsLogger.logInfo(
            eventName = "orca_leave_product",
            params = mapOf(
                AnalyticsScreen.SELFIE_INTRO.toPair(),
            ),
        )

    /**
     * This name matches the location scanner's leave-popup event; only the screen parameter
     * differs.
     */
    private fun logLeavePopup() =
        AnalyticsLogger.logInfo(
            eventName = "orca_leave_popup",
            params = mapOf(
                AnalyticsScreen.SELFIE_INTRO.toPair(),
            ),
        )
}
