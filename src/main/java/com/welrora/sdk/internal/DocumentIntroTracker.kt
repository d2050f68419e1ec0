/*
 * Maps each document-intro analytics event to a fixed log name sent through
 * AnalyticsLogger.logInfo. track dispatches on the sealed event type, and each private helper logs
 * exactly one name, so every event produces a single log call.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class DocumentIntroTracker @Inject constructor() : AnalyticsSink<DocumentIntroTracker.DocumentIntroEvent> {

    /**
     * The when is exhaustive over the sealed interface, so adding an event without a branch fails
     * to compile.
     */
    override fun track(event: DocumentIntroEvent) = when (event) {
        DocumentIntroEvent.BackActionEvent -> trackBackClicked()
        is DocumentIntroEvent.EnterIntroEvent -> trackEnterIntro()
        DocumentIntroEvent.NextActionEvent -> trackNextClicked()
    }

    private fun trackEnterIntro() {
        AnalyticsLogger.logInfo(
            "orca_enter_document_intro"
        )
    }

    private fun trackNextClicked() {
        AnalyticsLogger.logInfo(
            "orca_document_intro_action_next",
        )
    }

    private fun trackBackClicked() {
        AnalyticsLogger.logInfo(
            "orca_document_intro_action_back"
        )
    }

    /**
     * The events carry no data, so each is a singleton object matched by identity.
     */
    sealed interface DocumentIntroEvent : AnalyticsSink.AnalyticsEvent {
        object EnterIntroEvent : DocumentIntroEvent
        object NextActionEvent : DocumentIntroEvent
        object BackActionEvent : DocumentIntroEvent
    }
}
