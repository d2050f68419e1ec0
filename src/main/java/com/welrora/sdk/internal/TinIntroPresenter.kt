/*
 * Turns the three intro analytics events into fixed info log keys sent to AnalyticsLogger. track
 * dispatches each event to one private method that logs its own key. The presenter keeps no state,
 * so its events can be tracked in any order and any number of times.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class TinIntroPresenter @Inject constructor() :
    AnalyticsSink<TinIntroPresenter.TinIntroEvent> {

    sealed interface TinIntroEvent : AnalyticsSink.AnalyticsEvent {
        object EnterTinIntro : TinIntroEvent
        object TinIntroNext : TinIntroEvent
        object TinIntroBack : TinIntroEvent
    }

    private fun logEnterTinIntro() {
        AnalyticsLogger
            .logInfo("orca_enter_tin_intro")
    }

    private fun logTinIntroNext() {
        AnalyticsLogger
            .logInfo("orca_tin_intro_action_next")
    }

    private fun logTinIntroBack() {
        AnalyticsLogger
            .logInfo("orca_tin_intro_action_back")
    }

    override fun track(event: TinIntroEvent) {
        // Each event object maps to exactly one log call.
        when (event) {
            is TinIntroEvent.EnterTinIntro -> logEnterTinIntro()
            is TinIntroEvent.TinIntroNext -> logTinIntroNext()
            is TinIntroEvent.TinIntroBack -> logTinIntroBack()
        }
    }
}
