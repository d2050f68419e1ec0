/*
 * Logs each loading-screen event once, under its own fixed info name on AnalyticsLogger; track
 * picks the private helper by event type.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

class LoadingScreenTracker @Inject constructor() : AnalyticsSink<LoadingScreenTracker.LoadingEvent> {
    sealed interface LoadingEvent : AnalyticsSink.AnalyticsEvent {
        object EnterLoading : LoadingEvent
        object BackAction : LoadingEvent
    }

    /**
     * The when is exhaustive over the sealed interface, so a new event won't compile until it gets
     * a branch.
     */
    override fun track(event: LoadingEvent) =
        when (event) {
            is LoadingEvent.EnterLoading -> { logEnterLoadingScreen() }
            is LoadingEvent.BackAction -> { logBackAction() }
        }

    private fun logEnterLoadingScreen() {
        AnalyticsLogger.logInfo("orca_enter_loading_screen")
    }

    private fun logBackAction() {
        AnalyticsLogger.logInfo("orca_loading_screen_action_back")
    }
}
