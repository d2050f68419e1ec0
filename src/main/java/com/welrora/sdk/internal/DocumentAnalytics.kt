/*
 * Logs each document details event under the name its subclass passes to Event, always with the
 * event's document type, lowered by toLowerName, as the single document_type parameter.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import javax.inject.Inject

/**
 * Analytics of the document details screen; each event carries the document's type.
 */
internal class DocumentAnalytics @Inject constructor() : AnalyticsSink<DocumentAnalytics.Event> {

    /**
     * The log name comes from the constructor argument, not the subclass name, so Confirmed logs
     * orca_enter_document_details.
     */
    sealed class Event(val name: String) : AnalyticsSink.AnalyticsEvent {
        abstract val documentType: DocumentType

        data class Confirmed(override val documentType: DocumentType) : Event("orca_enter_document_details")
        data class Cancelled(override val documentType: DocumentType) : Event("orca_document_details_action_next")
        data class Opened(override val documentType: DocumentType) : Event("orca_document_details_action_back")
        data class Closed(override val documentType: DocumentType) : Event("orca_document_details_action_edit_number")
        data class EndOpened(override val documentType: DocumentType) : Event("orca_document_details_action_edit_expiry_date")
        data class StartOpened(override val documentType: DocumentType) : Event("orca_document_details_action_edit_birth_date")
    }

    /**
     * Every subclass supplies both name and documentType, so no when is needed and a new subclass
     * is logged with no change here.
     */
    override fun track(event: Event) =
        AnalyticsLogger.logInfo(event.name, mapOf("document_type" to event.documentType.toLowerName()))
}
