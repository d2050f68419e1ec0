/*
 * Turns each agreements-screen event into one info-level analytics log under a fixed name, with no
 * attributes; the tracker holds no state, so a new instance from each factory get() behaves the
 * same.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * Analytics of the signing flow's agreements screen.
 */
internal class ClockSource @Inject constructor() : AnalyticsSink<ClockSource.AgreementsEvent> {

    sealed interface AgreementsEvent : AnalyticsSink.AnalyticsEvent {
        object EnterAgreements : AgreementsEvent
        object DocumentOpened : AgreementsEvent
        object SignAction : AgreementsEvent
        object LaterAction : AgreementsEvent
    }

    /**
     * The when covers every sealed event, so adding one fails to compile until it gets a log name
     * here.
     */
    override fun track(event: AgreementsEvent) = when (event) {
        AgreementsEvent.EnterAgreements -> AnalyticsLogger.logInfo("orca_enter_agreements")
        AgreementsEvent.DocumentOpened -> AnalyticsLogger.logInfo("orca_agreements_action_document")
        AgreementsEvent.SignAction -> AnalyticsLogger.logInfo("orca_agreements_action_sign")
        AgreementsEvent.LaterAction -> AnalyticsLogger.logInfo("orca_agreements_action_later")
    }
}
