/*
 * Sends the document version screen's four events to AnalyticsLogger as info logs, each under its
 * own fixed name; only a chosen version adds a parameter.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import javax.inject.Inject

/**
 * Analytics of the document version screen.
 */
internal class DateOfBirthAnalytics @Inject constructor() : AnalyticsSink<DateOfBirthAnalytics.Event> {

    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        object Shown : Event
        data class VersionChosen(val documentType: DocumentType) : Event
        object Next : Event
        object Back : Event
    }

    /**
     * The when is an expression over a sealed interface, so a new Event will not compile until it
     * is given a log name here.
     */
    override fun track(event: Event) = when (event) {
        Event.Shown -> AnalyticsLogger.logInfo("orca_enter_document_version")
        is Event.VersionChosen -> AnalyticsLogger.logInfo(
            "orca_document_version_chosen",
            mapOf("document_type" to event.documentType.toLowerName())
        )
        Event.Next -> AnalyticsLogger.logInfo("orca_document_version_action_next")
        Event.Back -> AnalyticsLogger.logInfo("orca_document_version_action_back")
    }
}
