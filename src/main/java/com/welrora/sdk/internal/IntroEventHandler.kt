/*
 * Turns what the user does on the signing intro screen into analytics. Each IntroEvent object goes
 * to IntroEventHandler.track, which logs one fixed event name through AnalyticsLogger.logInfo. The
 * handler has no state, so events can be tracked in any order.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * What the user does on the signing intro screen.
 */
internal sealed interface IntroEvent : AnalyticsSink.AnalyticsEvent {
    object EnterScreen : IntroEvent
    object NextAction : IntroEvent
    object BackAction : IntroEvent
    object LeavePopup : IntroEvent
    object StayPopup : IntroEvent
    object LeaveProduct : IntroEvent
}

/**
 * Analytics of the signing intro screen.
 */
internal class IntroEventHandler @Inject constructor() : AnalyticsSink<IntroEvent> {

    /**
     * Because the when is used as an expression, it must cover every IntroEvent, so a new event
     * object won't compile until it gets a log name here.
     */
    override fun track(event: IntroEvent) = when (event) {
        IntroEvent.EnterScreen -> AnalyticsLogger.logInfo("orca_enter_sign_intro")
        IntroEvent.NextAction -> AnalyticsLogger.logInfo("orca_sign_intro_action_next")
        IntroEvent.BackAction -> AnalyticsLogger.logInfo("orca_sign_intro_action_back")
        IntroEvent.LeavePopup -> AnalyticsLogger.logInfo("orca_leave_popup")
        IntroEvent.StayPopup -> AnalyticsLogger.logInfo("orca_leave_popup_action_stay")
        IntroEvent.LeaveProduct -> AnalyticsLogger.logInfo("orca_leave_product")
    }
}
